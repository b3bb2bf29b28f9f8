/*
 * Wires InvoiceDetailActivity's view fields and its journey click handler to views in the inflated
 * layout through ButterKnife's Finder, then clears those fields again. bind lets the BaseActivity
 * binder handle the inherited fields first. It then looks up each id with findRequiredView, which
 * fails with the quoted field description if the id is absent, and casts typed widgets with
 * castView. unbind undoes this, so the activity holds no view references afterwards.
 */
package com.obtavex.user.pcenter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class InvoiceDetailActivity$$ViewBinder<T extends InvoiceDetailActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * Must run after the activity's layout is in place, because every lookup is required; a layout
   * missing any of these ids stops binding at that id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The two container fields are plain View, so they are assigned directly without a castView
    // step.
    view = finder.findRequiredView(source, R.id.content, "field 'mContentLayout'");
    target.mContentLayout = view;
    view = finder.findRequiredView(source, R.id.bottom_layout, "field 'mBottomLayout'");
    target.mBottomLayout = view;
    view = finder.findRequiredView(source, R.id.status, "field 'mStatusIv'");
    target.mStatusIv = finder.castView(view, R.id.status, "field 'mStatusIv'");
    view = finder.findRequiredView(source, R.id.status_detail, "field 'mStatusDetailTv'");
    target.mStatusDetailTv = finder.castView(view, R.id.status_detail, "field 'mStatusDetailTv'");
    view = finder.findRequiredView(source, R.id.status_time, "field 'mStatusTimeTv'");
    target.mStatusTimeTv = finder.castView(view, R.id.status_time, "field 'mStatusTimeTv'");
    view = finder.findRequiredView(source, R.id.receive_address, "field 'mReceiveAddressTv'");
    target.mReceiveAddressTv = finder.castView(view, R.id.receive_address, "field 'mReceiveAddressTv'");
    view = finder.findRequiredView(source, R.id.receive_people, "field 'mReceivePeopleTv'");
    target.mReceivePeopleTv = finder.castView(view, R.id.receive_people, "field 'mReceivePeopleTv'");
    view = finder.findRequiredView(source, R.id.receive_people_mobile, "field 'mReceivePeopleMobileTv'");
    target.mReceivePeopleMobileTv = finder.castView(view, R.id.receive_people_mobile, "field 'mReceivePeopleMobileTv'");
    view = finder.findRequiredView(source, R.id.invoice_title, "field 'mInvoiceTitleTv'");
    target.mInvoiceTitleTv = finder.castView(view, R.id.invoice_title, "field 'mInvoiceTitleTv'");
    view = finder.findRequiredView(source, R.id.invoice_value, "field 'mInvoiceValueTv'");
    target.mInvoiceValueTv = finder.castView(view, R.id.invoice_value, "field 'mInvoiceValueTv'");
    view = finder.findRequiredView(source, R.id.invoice_time, "field 'mInvoiceTimeTv'");
    target.mInvoiceTimeTv = finder.castView(view, R.id.invoice_time, "field 'mInvoiceTimeTv'");
    view = finder.findRequiredView(source, R.id.journey_info, "field 'mJourneyInfoTv'");
    target.mJourneyInfoTv = finder.castView(view, R.id.journey_info, "field 'mJourneyInfoTv'");
    view = finder.findRequiredView(source, R.id.journey_time, "field 'mJourneyTimeTv'");
    target.mJourneyTimeTv = finder.castView(view, R.id.journey_time, "field 'mJourneyTimeTv'");
    // journey_layout has no field. It is looked up only to attach the click handler, so its
    // description names the method rather than a field.
    view = finder.findRequiredView(source, R.id.journey_layout, "method 'onJourneyClick'");
    // The debouncing listener filters out repeated clicks fired in quick succession, so one tap
    // opens one journey screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onJourneyClick();
      }
    });
  }

  @Override public void unbind(T target) {
    // Releases the base class fields first, matching the order in bind, then nulls every field
    // assigned above.
    super.unbind(target);

    target.mContentLayout = null;
    target.mBottomLayout = null;
    target.mStatusIv = null;
    target.mStatusDetailTv = null;
    target.mStatusTimeTv = null;
    target.mReceiveAddressTv = null;
    target.mReceivePeopleTv = null;
    target.mReceivePeopleMobileTv = null;
    target.mInvoiceTitleTv = null;
    target.mInvoiceValueTv = null;
    target.mInvoiceTimeTv = null;
    target.mJourneyInfoTv = null;
    target.mJourneyTimeTv = null;
  }
}
