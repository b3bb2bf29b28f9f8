/*
 * Connects the order-info fragment to its inflated layout. bind finds each view by resource id
 * inside source, casts it to the type of the matching field and stores it on the target. It also
 * puts click handlers on the two explanation labels. unbind clears the same 24 fields.
 * ButterKnife.bind and ButterKnife.unbind in the fragment drive these two calls, so bind needs the
 * layout to exist and unbind belongs to the point where the views go away.
 */
package com.obtavex.yundiuser.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.yundiuser.R;

/**
 * T is bounded to the fragment type so the binder can write its package-private fields directly.
 */
public class COrderInfoStartFragment$$ViewBinder<T extends COrderInfoStartFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The single view local is reused for every lookup, so each cast or listener step must run
    // right after its own lookup, before the next reassignment.
    View view;
    // findRequiredView throws with the quoted field description when the id is absent under
    // source. A layout edit that drops any of these ids therefore fails at bind time instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.tx_take_time, "field 'txTakeTime'");
    // castView converts the found view to the field's declared type, here TextView. A layout view
    // of an incompatible type fails here with the same field description.
    target.txTakeTime = finder.castView(view, R.id.tx_take_time, "field 'txTakeTime'");
    view = finder.findRequiredView(source, R.id.rl_take_time, "field 'rlTakeTime'");
    target.rlTakeTime = finder.castView(view, R.id.rl_take_time, "field 'rlTakeTime'");
    view = finder.findRequiredView(source, R.id.tx_return_time, "field 'txReturnTime'");
    target.txReturnTime = finder.castView(view, R.id.tx_return_time, "field 'txReturnTime'");
    view = finder.findRequiredView(source, R.id.rl_return_time, "field 'rlReturnTime'");
    target.rlReturnTime = finder.castView(view, R.id.rl_return_time, "field 'rlReturnTime'");
    view = finder.findRequiredView(source, R.id.tx_take_point, "field 'txTakePoint'");
    target.txTakePoint = finder.castView(view, R.id.tx_take_point, "field 'txTakePoint'");
    view = finder.findRequiredView(source, R.id.rl_take_point, "field 'rlTakePoint'");
    // The fragment declares rlTakePoint as a LinearLayout, so the layout view with this id must be
    // a LinearLayout despite the rl prefix.
    target.rlTakePoint = finder.castView(view, R.id.rl_take_point, "field 'rlTakePoint'");
    view = finder.findRequiredView(source, R.id.ll_journey_info, "field 'llJourneyInfo'");
    target.llJourneyInfo = finder.castView(view, R.id.ll_journey_info, "field 'llJourneyInfo'");
    view = finder.findRequiredView(source, R.id.tx_deposit, "field 'txDeposit'");
    target.txDeposit = finder.castView(view, R.id.tx_deposit, "field 'txDeposit'");
    view = finder.findRequiredView(source, R.id.rl_deposit, "field 'rlDeposit'");
    target.rlDeposit = finder.castView(view, R.id.rl_deposit, "field 'rlDeposit'");
    view = finder.findRequiredView(source, R.id.tx_insurance, "field 'txInsurance'");
    target.txInsurance = finder.castView(view, R.id.tx_insurance, "field 'txInsurance'");
    view = finder.findRequiredView(source, R.id.rl_insurance, "field 'rlInsurance'");
    target.rlInsurance = finder.castView(view, R.id.rl_insurance, "field 'rlInsurance'");
    view = finder.findRequiredView(source, R.id.tx_deductible, "field 'txDeductible'");
    target.txDeductible = finder.castView(view, R.id.tx_deductible, "field 'txDeductible'");
    view = finder.findRequiredView(source, R.id.rl_deductible, "field 'rlDeductible'");
    target.rlDeductible = finder.castView(view, R.id.rl_deductible, "field 'rlDeductible'");
    view = finder.findRequiredView(source, R.id.tx_allfee, "field 'txAllfee'");
    target.txAllfee = finder.castView(view, R.id.tx_allfee, "field 'txAllfee'");
    view = finder.findRequiredView(source, R.id.rl_allfee, "field 'rlAllfee'");
    target.rlAllfee = finder.castView(view, R.id.rl_allfee, "field 'rlAllfee'");
    view = finder.findRequiredView(source, R.id.ll_cost_info, "field 'llCostInfo'");
    target.llCostInfo = finder.castView(view, R.id.ll_cost_info, "field 'llCostInfo'");
    // The description names both the field and the click method, because this one view serves both
    // purposes.
    view = finder.findRequiredView(source, R.id.tx_deposit_des, "field 'txDepositDes' and method 'onClick'");
    target.txDepositDes = finder.castView(view, R.id.tx_deposit_des, "field 'txDepositDes'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid taps lead
    // to one onClick call rather than several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both explanation labels forward to the same target.onClick, which tells them apart by
        // v.getId().
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tx_insurance_des, "field 'txInsuranceDes' and method 'onClick'");
    target.txInsuranceDes = finder.castView(view, R.id.tx_insurance_des, "field 'txInsuranceDes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tx_rent_deposit, "field 'txRentDeposit'");
    target.txRentDeposit = finder.castView(view, R.id.tx_rent_deposit, "field 'txRentDeposit'");
    view = finder.findRequiredView(source, R.id.rl_rent_deposit, "field 'rlRentDeposit'");
    target.rlRentDeposit = finder.castView(view, R.id.rl_rent_deposit, "field 'rlRentDeposit'");
    view = finder.findRequiredView(source, R.id.tx_to_you, "field 'txToYou'");
    target.txToYou = finder.castView(view, R.id.tx_to_you, "field 'txToYou'");
    view = finder.findRequiredView(source, R.id.rl_to_you, "field 'rlToYou'");
    target.rlToYou = finder.castView(view, R.id.rl_to_you, "field 'rlToYou'");
    view = finder.findRequiredView(source, R.id.tx_to_other, "field 'txToOther'");
    target.txToOther = finder.castView(view, R.id.tx_to_other, "field 'txToOther'");
    view = finder.findRequiredView(source, R.id.rl_to_other, "field 'rlToOther'");
    target.rlToOther = finder.castView(view, R.id.rl_to_other, "field 'rlToOther'");
  }

  /**
   * Sets every field assigned in bind back to null, so the fragment keeps no references to a
   * destroyed view hierarchy. The click listeners stay on the views and are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.txTakeTime = null;
    target.rlTakeTime = null;
    target.txReturnTime = null;
    target.rlReturnTime = null;
    target.txTakePoint = null;
    target.rlTakePoint = null;
    target.llJourneyInfo = null;
    target.txDeposit = null;
    target.rlDeposit = null;
    target.txInsurance = null;
    target.rlInsurance = null;
    target.txDeductible = null;
    target.rlDeductible = null;
    target.txAllfee = null;
    target.rlAllfee = null;
    target.llCostInfo = null;
    target.txDepositDes = null;
    target.txInsuranceDes = null;
    target.txRentDeposit = null;
    target.rlRentDeposit = null;
    target.txToYou = null;
    target.rlToYou = null;
    target.txToOther = null;
    target.rlToOther = null;
  }
}
