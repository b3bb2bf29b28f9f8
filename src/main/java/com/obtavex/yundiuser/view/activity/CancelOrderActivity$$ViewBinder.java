/*
 * Looks up each view of CancelOrderActivity by resource id, casts it to the type of the matching
 * field and stores it on the target. The two rule links and the other-reason row also get a click
 * listener that forwards to the target's single onClick method. bind must run after the activity's
 * layout exists so the lookups succeed, and unbind reverses it by clearing the same fields.
 */
package com.obtavex.yundiuser.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;
import com.obtavex.user.base.widget.EditTextUtils;

public class CancelOrderActivity$$ViewBinder<T extends com.obtavex.yundiuser.view.activity.CancelOrderActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * Runs the base binder first so fields bound by BaseActivity are set before this activity's own
   * views; each description string is what the error message names when a lookup fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the given description when the id is absent, and castView
    // converts the found view to the field's declared type, so a layout with the wrong widget type
    // breaks here rather than later.
    view = finder.findRequiredView(source, R.id.rg_cancel, "field 'rgCancel'");
    target.rgCancel = finder.castView(view, R.id.rg_cancel, "field 'rgCancel'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    view = finder.findRequiredView(source, R.id.reason_one, "field 'reasonOne'");
    target.reasonOne = finder.castView(view, R.id.reason_one, "field 'reasonOne'");
    view = finder.findRequiredView(source, R.id.reason_two, "field 'reasonTwo'");
    target.reasonTwo = finder.castView(view, R.id.reason_two, "field 'reasonTwo'");
    view = finder.findRequiredView(source, R.id.reason_three, "field 'reasonThree'");
    target.reasonThree = finder.castView(view, R.id.reason_three, "field 'reasonThree'");
    view = finder.findRequiredView(source, R.id.reason_four, "field 'reasonFour'");
    target.reasonFour = finder.castView(view, R.id.reason_four, "field 'reasonFour'");
    view = finder.findRequiredView(source, R.id.reason_five, "field 'reasonFive'");
    target.reasonFive = finder.castView(view, R.id.reason_five, "field 'reasonFive'");
    view = finder.findRequiredView(source, R.id.et_reason, "field 'etReason'");
    target.etReason = finder.castView(view, R.id.et_reason, "field 'etReason'");
    view = finder.findRequiredView(source, R.id.rl_reason, "field 'rlReason'");
    target.rlReason = finder.castView(view, R.id.rl_reason, "field 'rlReason'");
    view = finder.findRequiredView(source, R.id.tx_cancle_reason, "field 'txCancleReason'");
    target.txCancleReason = finder.castView(view, R.id.tx_cancle_reason, "field 'txCancleReason'");
    view = finder.findRequiredView(source, R.id.ll_cancle_reason, "field 'llCancleReason'");
    target.llCancleReason = finder.castView(view, R.id.ll_cancle_reason, "field 'llCancleReason'");
    view = finder.findRequiredView(source, R.id.vw_line_other, "field 'vwLineOther'");
    // The field is declared as a plain View, so the found view is stored without a cast.
    target.vwLineOther = view;
    view = finder.findRequiredView(source, R.id.tx_go_rule1, "field 'txGoRule1' and method 'onClick'");
    target.txGoRule1 = finder.castView(view, R.id.tx_go_rule1, "field 'txGoRule1'");
    // The debouncing listener drops taps that come too close together, so a quick double tap opens
    // only one rule page.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // The clicked view is passed through so target.onClick can tell the three clickable views
        // apart by id.
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tx_go_rule2, "field 'txGoRule2' and method 'onClick'");
    target.txGoRule2 = finder.castView(view, R.id.tx_go_rule2, "field 'txGoRule2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // This row shares the same onClick as the rule links; its id selects the customer-service
    // dialog branch there.
    view = finder.findRequiredView(source, R.id.rl_other_reason, "field 'rlOtherReason' and method 'onClick'");
    target.rlOtherReason = finder.castView(view, R.id.rl_other_reason, "field 'rlOtherReason'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tx_count_reason, "field 'txCountReason'");
    target.txCountReason = finder.castView(view, R.id.tx_count_reason, "field 'txCountReason'");
  }

  /**
   * Clears every field assigned in bind so the target no longer holds its views; the click
   * listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.rgCancel = null;
    target.tvConfirm = null;
    target.reasonOne = null;
    target.reasonTwo = null;
    target.reasonThree = null;
    target.reasonFour = null;
    target.reasonFive = null;
    target.etReason = null;
    target.rlReason = null;
    target.txCancleReason = null;
    target.llCancleReason = null;
    target.vwLineOther = null;
    target.txGoRule1 = null;
    target.txGoRule2 = null;
    target.rlOtherReason = null;
    target.txCountReason = null;
  }
}
