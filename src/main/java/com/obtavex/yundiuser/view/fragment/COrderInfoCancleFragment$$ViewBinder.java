/*
 * Connects a COrderInfoCancleFragment to its inflated layout. bind looks up eighteen views by
 * resource id, casts each to the declared type of the matching field and stores it in that field
 * on the target. It then attaches click listeners to three description views, and all three
 * forward to the target's onClick. unbind undoes only the field half by nulling the same eighteen
 * fields; the listeners stay on their views. bind needs a view tree that holds every listed id,
 * and it must run before the target reads any of these fields.
 */
package com.obtavex.yundiuser.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.yundiuser.R;

public class COrderInfoCancleFragment$$ViewBinder<T extends COrderInfoCancleFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The source is the root view passed in by the caller, and finder searches inside it. Every
   * lookup is required, so a layout missing any of these ids makes bind fail with the quoted field
   * or method name in the message rather than leave a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each step is a pair: findRequiredView fetches the view and castView converts it to the
    // field's type. An id placed on a view of another class fails here; for example, rl_take_point
    // works only because its field is declared LinearLayout.
    view = finder.findRequiredView(source, R.id.tx_take_time, "field 'txTakeTime'");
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
    view = finder.findRequiredView(source, R.id.tx_liquidated, "field 'txLiquidated'");
    target.txLiquidated = finder.castView(view, R.id.tx_liquidated, "field 'txLiquidated'");
    view = finder.findRequiredView(source, R.id.rl_liquidated, "field 'rlLiquidated'");
    target.rlLiquidated = finder.castView(view, R.id.rl_liquidated, "field 'rlLiquidated'");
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
    // The three description ids get no field; they are looked up only to carry a listener, which
    // is why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tx_deposit_des, "method 'onClick'");
    // DebouncingOnClickListener ignores further clicks on debounced views until the main thread
    // re-enables them after the current click, so a fast double tap opens one dialog rather than
    // two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        // All three listeners call the same onClick, which tells them apart by the clicked view's
        // id.
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tx_insurance_des, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tx_liquidated_des, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Nulling the fields drops the fragment's references to the views of the destroyed layout. The
   * same eighteen fields set in bind are cleared here.
   */
  @Override public void unbind(T target) {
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
    target.txLiquidated = null;
    target.rlLiquidated = null;
    target.txDeductible = null;
    target.rlDeductible = null;
    target.txAllfee = null;
    target.rlAllfee = null;
    target.llCostInfo = null;
  }
}
