/*
 * Looks up each view the fragment needs in source, casts it to its field's type and assigns it. It
 * also wires the Next button's clicks to onClickNextStep, and the checkbox's changes to
 * onAllCheckChanged with the new checked state. unbind later nulls the same ten fields, and bind
 * must run before the fragment touches any of them.
 */
package com.obtavex.user.pcenter.fragment;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.user.R;

// Generated code from Butter Knife. Do not modify!
public class InvoiceListChoiceFragment$$ViewBinder<T extends com.obtavex.user.pcenter.fragment.InvoiceListChoiceFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails when its id is absent from source, so every listed id must exist
   * in the inflated layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_message, "field 'mTopMessageTv'");
    target.mTopMessageTv = finder.castView(view, R.id.top_message, "field 'mTopMessageTv'");
    view = finder.findRequiredView(source, R.id.bottom_layout, "field 'mBottomLayout'");
    // No cast is needed because the field's declared type is View.
    target.mBottomLayout = view;
    view = finder.findRequiredView(source, R.id.list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.message, "field 'mMessageTv'");
    target.mMessageTv = finder.castView(view, R.id.message, "field 'mMessageTv'");
    view = finder.findRequiredView(source, R.id.next, "field 'mNextBtn' and method 'onClickNextStep'");
    target.mNextBtn = finder.castView(view, R.id.next, "field 'mNextBtn'");
    // Clicks pass through DebouncingOnClickListener, which filters out rapid repeats before
    // onClickNextStep runs.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickNextStep();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.rl_refresh, "field 'mRefreshLayout'");
    // This listener also fires when setChecked is called in code, not only on taps. That is why
    // the fragment guards onAllCheckChanged with ignoreCheckChange.
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox' and method 'onAllCheckChanged'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          CompoundButton p0,
          boolean p1
        ) {
          target.onAllCheckChanged(p1);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_checkbox, "field 'tvCheckbox'");
    target.tvCheckbox = finder.castView(view, R.id.tv_checkbox, "field 'tvCheckbox'");
    view = finder.findRequiredView(source, R.id.tv_message_count, "field 'tvMessageCount'");
    target.tvMessageCount = finder.castView(view, R.id.tv_message_count, "field 'tvMessageCount'");
    view = finder.findRequiredView(source, R.id.tv_message_money, "field 'tvMessageMoney'");
    target.tvMessageMoney = finder.castView(view, R.id.tv_message_money, "field 'tvMessageMoney'");
  }

  /**
   * Only the fields are cleared here; the click and check listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mTopMessageTv = null;
    target.mBottomLayout = null;
    target.mListView = null;
    target.mMessageTv = null;
    target.mNextBtn = null;
    target.mRefreshLayout = null;
    target.checkbox = null;
    target.tvCheckbox = null;
    target.tvMessageCount = null;
    target.tvMessageMoney = null;
  }
}
