/*
 * Wires the four TextViews of a journey row to the view holder's fields and clears them again.
 * bind looks up each id in the source view and casts it to the field's type. findRequiredView
 * fails with the quoted field name when the layout lacks that id. unbind sets every field back to
 * null, so the holder no longer references the views.
 */
package com.obtavex.user.pcenter.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.obtavex.user.R;

public class InvoiceJourneyAdapter$InvoiceJourneyViewHolder$$ViewBinder<T extends com.obtavex.user.pcenter.adapter.InvoiceJourneyAdapter.InvoiceJourneyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description is used only in the failure message. The cast on the next line
    // takes the field's declared type from the target.
    view = finder.findRequiredView(source, R.id.journey_time, "field 'mJourneyTimeTv'");
    target.mJourneyTimeTv = finder.castView(view, R.id.journey_time, "field 'mJourneyTimeTv'");
    view = finder.findRequiredView(source, R.id.journey_start_address, "field 'mJourneyStartAddressTv'");
    target.mJourneyStartAddressTv = finder.castView(view, R.id.journey_start_address, "field 'mJourneyStartAddressTv'");
    view = finder.findRequiredView(source, R.id.journey_end_address, "field 'mJourneyEndAddressTv'");
    target.mJourneyEndAddressTv = finder.castView(view, R.id.journey_end_address, "field 'mJourneyEndAddressTv'");
    view = finder.findRequiredView(source, R.id.money_tv, "field 'mMoneyTv'");
    target.mMoneyTv = finder.castView(view, R.id.money_tv, "field 'mMoneyTv'");
  }

  @Override
  public void unbind(T target) {
    target.mJourneyTimeTv = null;
    target.mJourneyStartAddressTv = null;
    target.mJourneyEndAddressTv = null;
    target.mMoneyTv = null;
  }
}
