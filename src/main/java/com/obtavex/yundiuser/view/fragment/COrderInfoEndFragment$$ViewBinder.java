/*
 * Connects each view field of COrderInfoEndFragment to the view with the matching layout id, and
 * clears those fields when the fragment's view is torn down. ButterKnife finds this class by name
 * when the fragment calls ButterKnife.bind, then calls bind with the inflated view as source;
 * ButterKnife.unbind later calls unbind. Every lookup is required, so the layout must hold each id
 * and each view must be an instance of its field's type. The two description text views are also
 * wired to the fragment's onClick through debouncing listeners, which is the only path from these
 * views back into fragment code.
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
 * The generic bound lets one binder serve COrderInfoEndFragment and any subclass; because it
 * writes target.txTakeTime and the rest directly, every bound field in the fragment has to stay
 * visible within this package.
 */
public class COrderInfoEndFragment$$ViewBinder<T extends COrderInfoEndFragment> implements ButterKnife.ViewBinder<T> {

  /**
   * Runs the lookups in a fixed sequence and assigns each field right after its view is found; if
   * one lookup throws, fields earlier in the sequence are already set and later ones are left as
   * they were. The description strings only feed error messages, they play no part in finding
   * views.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused holder for each found view, needed between lookup and cast, and for the two clickable
    // views also to attach the listener.
    View view;
    // findRequiredView throws an exception naming the description when source has no view with
    // this id, so a missing id in fragment_corderinfoend fails the whole bind instead of leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.tx_take_time, "field 'txTakeTime'");
    // castView's result type is inferred from the field it is assigned to, so the found view must
    // be an instance of that field's class or binding fails at this assignment.
    target.txTakeTime = finder.castView(view, R.id.tx_take_time, "field 'txTakeTime'");
    view = finder.findRequiredView(source, R.id.rl_take_time, "field 'rlTakeTime'");
    target.rlTakeTime = finder.castView(view, R.id.rl_take_time, "field 'rlTakeTime'");
    view = finder.findRequiredView(source, R.id.tx_real_take_time, "field 'txRealTakeTime'");
    target.txRealTakeTime = finder.castView(view, R.id.tx_real_take_time, "field 'txRealTakeTime'");
    view = finder.findRequiredView(source, R.id.rl_real_take_time, "field 'rlRealTakeTime'");
    target.rlRealTakeTime = finder.castView(view, R.id.rl_real_take_time, "field 'rlRealTakeTime'");
    view = finder.findRequiredView(source, R.id.tx_return_time, "field 'txReturnTime'");
    target.txReturnTime = finder.castView(view, R.id.tx_return_time, "field 'txReturnTime'");
    view = finder.findRequiredView(source, R.id.rl_return_time, "field 'rlReturnTime'");
    target.rlReturnTime = finder.castView(view, R.id.rl_return_time, "field 'rlReturnTime'");
    view = finder.findRequiredView(source, R.id.tx_real_return_time, "field 'txRealReturnTime'");
    target.txRealReturnTime = finder.castView(view, R.id.tx_real_return_time, "field 'txRealReturnTime'");
    view = finder.findRequiredView(source, R.id.rl_real_return_time, "field 'rlRealReturnTime'");
    target.rlRealReturnTime = finder.castView(view, R.id.rl_real_return_time, "field 'rlRealReturnTime'");
    view = finder.findRequiredView(source, R.id.tx_over_time, "field 'txOverTime'");
    target.txOverTime = finder.castView(view, R.id.tx_over_time, "field 'txOverTime'");
    view = finder.findRequiredView(source, R.id.rl_over_time, "field 'rlOverTime'");
    target.rlOverTime = finder.castView(view, R.id.rl_over_time, "field 'rlOverTime'");
    view = finder.findRequiredView(source, R.id.tx_take_point, "field 'txTakePoint'");
    target.txTakePoint = finder.castView(view, R.id.tx_take_point, "field 'txTakePoint'");
    // Inferred from the fragment's declaration, this cast is to LinearLayout, so the view with
    // this id must be a LinearLayout or a subclass of it.
    view = finder.findRequiredView(source, R.id.rl_take_point, "field 'rlTakePoint'");
    target.rlTakePoint = finder.castView(view, R.id.rl_take_point, "field 'rlTakePoint'");
    view = finder.findRequiredView(source, R.id.ll_journey_info, "field 'llJourneyInfo'");
    target.llJourneyInfo = finder.castView(view, R.id.ll_journey_info, "field 'llJourneyInfo'");
    // Deposit rows follow the same pattern as the time rows, text view first and then its
    // enclosing layout; the order matters only for which fields stay unset when an earlier lookup
    // throws.
    view = finder.findRequiredView(source, R.id.tx_car_deposit, "field 'txCarDeposit'");
    target.txCarDeposit = finder.castView(view, R.id.tx_car_deposit, "field 'txCarDeposit'");
    view = finder.findRequiredView(source, R.id.rl_car_deposit, "field 'rlCarDeposit'");
    target.rlCarDeposit = finder.castView(view, R.id.rl_car_deposit, "field 'rlCarDeposit'");
    view = finder.findRequiredView(source, R.id.tx_car_deposit_retrun, "field 'txCarDepositRetrun'");
    target.txCarDepositRetrun = finder.castView(view, R.id.tx_car_deposit_retrun, "field 'txCarDepositRetrun'");
    view = finder.findRequiredView(source, R.id.rl_car_deposit_retrun, "field 'rlCarDepositRetrun'");
    target.rlCarDepositRetrun = finder.castView(view, R.id.rl_car_deposit_retrun, "field 'rlCarDepositRetrun'");
    view = finder.findRequiredView(source, R.id.tx_illegal_deposit, "field 'txIllegalDeposit'");
    target.txIllegalDeposit = finder.castView(view, R.id.tx_illegal_deposit, "field 'txIllegalDeposit'");
    view = finder.findRequiredView(source, R.id.rl_illegal_deposit, "field 'rlIllegalDeposit'");
    target.rlIllegalDeposit = finder.castView(view, R.id.rl_illegal_deposit, "field 'rlIllegalDeposit'");
    view = finder.findRequiredView(source, R.id.tx_illegal_deposit_return, "field 'txIllegalDepositReturn'");
    target.txIllegalDepositReturn = finder.castView(view, R.id.tx_illegal_deposit_return, "field 'txIllegalDepositReturn'");
    view = finder.findRequiredView(source, R.id.rl_illegal_deposit_return, "field 'rlIllegalDepositReturn'");
    target.rlIllegalDepositReturn = finder.castView(view, R.id.rl_illegal_deposit_return, "field 'rlIllegalDepositReturn'");
    view = finder.findRequiredView(source, R.id.ll_pay_info, "field 'llPayInfo'");
    target.llPayInfo = finder.castView(view, R.id.ll_pay_info, "field 'llPayInfo'");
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
    view = finder.findRequiredView(source, R.id.tx_postage_way, "field 'txPostageWay'");
    target.txPostageWay = finder.castView(view, R.id.tx_postage_way, "field 'txPostageWay'");
    view = finder.findRequiredView(source, R.id.rl_postage_way, "field 'rlPostageWay'");
    target.rlPostageWay = finder.castView(view, R.id.rl_postage_way, "field 'rlPostageWay'");
    view = finder.findRequiredView(source, R.id.tx_over_time_money, "field 'txOverTimeMoney'");
    target.txOverTimeMoney = finder.castView(view, R.id.tx_over_time_money, "field 'txOverTimeMoney'");
    view = finder.findRequiredView(source, R.id.rl_over_time_money, "field 'rlOverTimeMoney'");
    target.rlOverTimeMoney = finder.castView(view, R.id.rl_over_time_money, "field 'rlOverTimeMoney'");
    view = finder.findRequiredView(source, R.id.tx_over_tx_insurance, "field 'txOverTxInsurance'");
    target.txOverTxInsurance = finder.castView(view, R.id.tx_over_tx_insurance, "field 'txOverTxInsurance'");
    view = finder.findRequiredView(source, R.id.rl_over_tx_insurance, "field 'rlOverTxInsurance'");
    target.rlOverTxInsurance = finder.castView(view, R.id.rl_over_tx_insurance, "field 'rlOverTxInsurance'");
    view = finder.findRequiredView(source, R.id.tx_over_time_deductible, "field 'txOverTimeDeductible'");
    target.txOverTimeDeductible = finder.castView(view, R.id.tx_over_time_deductible, "field 'txOverTimeDeductible'");
    view = finder.findRequiredView(source, R.id.rl_over_time_deductible, "field 'rlOverTimeDeductible'");
    target.rlOverTimeDeductible = finder.castView(view, R.id.rl_over_time_deductible, "field 'rlOverTimeDeductible'");
    view = finder.findRequiredView(source, R.id.tx_to_you, "field 'txToYou'");
    target.txToYou = finder.castView(view, R.id.tx_to_you, "field 'txToYou'");
    view = finder.findRequiredView(source, R.id.rl_to_you, "field 'rlToYou'");
    target.rlToYou = finder.castView(view, R.id.rl_to_you, "field 'rlToYou'");
    view = finder.findRequiredView(source, R.id.tx_to_other, "field 'txToOther'");
    target.txToOther = finder.castView(view, R.id.tx_to_other, "field 'txToOther'");
    view = finder.findRequiredView(source, R.id.rl_to_other, "field 'rlToOther'");
    target.rlToOther = finder.castView(view, R.id.rl_to_other, "field 'rlToOther'");
    view = finder.findRequiredView(source, R.id.tx_all_cost, "field 'txAllCost'");
    target.txAllCost = finder.castView(view, R.id.tx_all_cost, "field 'txAllCost'");
    view = finder.findRequiredView(source, R.id.rl_all_cost, "field 'rlAllCost'");
    target.rlAllCost = finder.castView(view, R.id.rl_all_cost, "field 'rlAllCost'");
    view = finder.findRequiredView(source, R.id.ll_cost_info, "field 'llCostInfo'");
    target.llCostInfo = finder.castView(view, R.id.ll_cost_info, "field 'llCostInfo'");
    view = finder.findRequiredView(source, R.id.tx_deposit_pay, "field 'txDepositPay'");
    target.txDepositPay = finder.castView(view, R.id.tx_deposit_pay, "field 'txDepositPay'");
    view = finder.findRequiredView(source, R.id.rl_deposit_pay, "field 'rlDepositPay'");
    target.rlDepositPay = finder.castView(view, R.id.rl_deposit_pay, "field 'rlDepositPay'");
    view = finder.findRequiredView(source, R.id.ll_pay_way, "field 'llPayWay'");
    target.llPayWay = finder.castView(view, R.id.ll_pay_way, "field 'llPayWay'");
    // The description names both the field and the onClick method, so a lookup failure message
    // points at both uses of this view.
    view = finder.findRequiredView(source, R.id.tx_deposit_des, "field 'txDepositDes' and method 'onClick'");
    // The field is assigned before the listener is attached, so the fragment holds this reference
    // even though onClick also receives the view as its argument.
    target.txDepositDes = finder.castView(view, R.id.tx_deposit_des, "field 'txDepositDes'");
    // DebouncingOnClickListener keeps one shared enabled flag: a click clears it, posts a task to
    // set it again on the main thread, and any debounced click arriving before that task runs is
    // dropped.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // Reached only for clicks that pass the debounce check; the clicked view is passed through
        // unchanged.
        @Override public void doClick(
          View clicked
        ) {
          // Forwards to the fragment's single onClick, which tells the two description views apart
          // by id, so both listeners can share one handler.
          target.onClick(clicked);
        }
      });
    // Same field-and-click binding as the deposit description above; this id selects the insurance
    // branch of the fragment's onClick.
    view = finder.findRequiredView(source, R.id.tx_insurance_des, "field 'txInsuranceDes' and method 'onClick'");
    target.txInsuranceDes = finder.castView(view, R.id.tx_insurance_des, "field 'txInsuranceDes'");
    // A separate listener object per view, but since the debounce flag is shared, a rapid click on
    // the other description view is dropped as well.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    // These rows bind after the click wiring, so if one of them throws, both listeners above are
    // already attached.
    view = finder.findRequiredView(source, R.id.tx_illdeposit_pay, "field 'txIlldepositPay'");
    target.txIlldepositPay = finder.castView(view, R.id.tx_illdeposit_pay, "field 'txIlldepositPay'");
    view = finder.findRequiredView(source, R.id.rl_illdeposit_pay, "field 'rlIlldepositPay'");
    target.rlIlldepositPay = finder.castView(view, R.id.rl_illdeposit_pay, "field 'rlIlldepositPay'");
    view = finder.findRequiredView(source, R.id.tx_rent_deposit, "field 'txRentDeposit'");
    target.txRentDeposit = finder.castView(view, R.id.tx_rent_deposit, "field 'txRentDeposit'");
    view = finder.findRequiredView(source, R.id.rl_rent_deposit, "field 'rlRentDeposit'");
    target.rlRentDeposit = finder.castView(view, R.id.rl_rent_deposit, "field 'rlRentDeposit'");
  }

  /**
   * Called through ButterKnife.unbind from the fragment's onDestroyView; it sets every field bound
   * above back to null so the fragment drops its references to that view hierarchy.
   */
  @Override public void unbind(T target) {
    // Only fields are cleared here; the click listeners set in bind stay on the views.
    target.txTakeTime = null;
    target.rlTakeTime = null;
    target.txRealTakeTime = null;
    target.rlRealTakeTime = null;
    target.txReturnTime = null;
    target.rlReturnTime = null;
    target.txRealReturnTime = null;
    target.rlRealReturnTime = null;
    target.txOverTime = null;
    target.rlOverTime = null;
    target.txTakePoint = null;
    target.rlTakePoint = null;
    target.llJourneyInfo = null;
    target.txCarDeposit = null;
    target.rlCarDeposit = null;
    target.txCarDepositRetrun = null;
    target.rlCarDepositRetrun = null;
    target.txIllegalDeposit = null;
    target.rlIllegalDeposit = null;
    target.txIllegalDepositReturn = null;
    target.rlIllegalDepositReturn = null;
    target.llPayInfo = null;
    target.txDeposit = null;
    target.rlDeposit = null;
    target.txInsurance = null;
    target.rlInsurance = null;
    target.txDeductible = null;
    target.rlDeductible = null;
    target.txPostageWay = null;
    target.rlPostageWay = null;
    target.txOverTimeMoney = null;
    target.rlOverTimeMoney = null;
    target.txOverTxInsurance = null;
    target.rlOverTxInsurance = null;
    target.txOverTimeDeductible = null;
    target.rlOverTimeDeductible = null;
    target.txToYou = null;
    target.rlToYou = null;
    target.txToOther = null;
    target.rlToOther = null;
    target.txAllCost = null;
    target.rlAllCost = null;
    target.llCostInfo = null;
    target.txDepositPay = null;
    target.rlDepositPay = null;
    target.llPayWay = null;
    target.txDepositDes = null;
    target.txInsuranceDes = null;
    target.txIlldepositPay = null;
    target.rlIlldepositPay = null;
    target.txRentDeposit = null;
    target.rlRentDeposit = null;
  }
}
