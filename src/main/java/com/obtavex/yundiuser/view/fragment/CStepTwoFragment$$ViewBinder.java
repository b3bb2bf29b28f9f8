/*
 * Binds the views of the payment-step fragment's layout to its fields and routes clicks on seven
 * of them to its onClick. bind runs once against an inflated view hierarchy. Each required id is
 * looked up in source, cast to the field's widget type and stored on target. The clickable views
 * get a debouncing listener that forwards to target.onClick. unbind later clears the stored fields
 * so the fragment no longer holds views after its layout is torn down.
 */
package com.obtavex.yundiuser.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.yundiuser.R;

public class CStepTwoFragment$$ViewBinder<T extends CStepTwoFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * A missing id or a view of the wrong type makes findRequiredView or castView throw. The
     * quoted description, such as "field 'tvPayMent'", names the failing binding in that error. So
     * the layout must contain every id listed here.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvPayMent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_payMent, "field 'tvPayMent'"), R.id.tv_payMent, "field 'tvPayMent'");
        target.depositInfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.depositInfo, "field 'depositInfo'"), R.id.depositInfo, "field 'depositInfo'");
        target.llTenant = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_tenant, "field 'llTenant'"), R.id.ll_tenant, "field 'llTenant'");
        // A view that is both a field and a click target is looked up once into a local. The same
        // instance then receives the cast and the listener.
        View cancelOrderView = (View) finder.findRequiredView(source, R.id.tv_cancelOrder, "field 'tvCancelOrder' and method 'onClick'");
        target.tvCancelOrder = (TextView) finder.castView(cancelOrderView, R.id.tv_cancelOrder, "field 'tvCancelOrder'");
        // DebouncingOnClickListener ignores a click that arrives before a previous debounced click
        // has finished being handled. So a rapid double tap reaches onClick once.
        cancelOrderView.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        // Every listener in this binder forwards to the same target.onClick. That
                        // method tells the views apart by v.getId(), so adding a clickable id here
                        // also needs a matching case there.
                        target.onClick(v);
                    }
                }
        );
        View agreementView = (View) finder.findRequiredView(source, R.id.agreement, "field 'agreement' and method 'onClick'");
        target.agreement = (TextView) finder.castView(agreementView, R.id.agreement, "field 'agreement'");
        agreementView.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                }
        );
        // Plain display fields are fetched and cast in one expression, with no local kept, because
        // nothing else is attached to them.
        target.txPaytime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tx_paytime, "field 'txPaytime'"), R.id.tx_paytime, "field 'txPaytime'");
        target.txCarDepositDes = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tx_car_deposit_des, "field 'txCarDepositDes'"), R.id.tx_car_deposit_des, "field 'txCarDepositDes'");
        target.txAddressDes = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tx_address_des, "field 'txAddressDes'"), R.id.tx_address_des, "field 'txAddressDes'");
        target.txContext = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tx_context, "field 'txContext'"), R.id.tx_context, "field 'txContext'");
        View kefuView = (View) finder.findRequiredView(source, R.id.bt_kefu, "field 'btKefu' and method 'onClick'");
        target.btKefu = (Button) finder.castView(kefuView, R.id.bt_kefu, "field 'btKefu'");
        kefuView.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                }
        );
        View findCarView = (View) finder.findRequiredView(source, R.id.bt_findCar, "field 'btFindCar' and method 'onClick'");
        target.btFindCar = (Button) finder.castView(findCarView, R.id.bt_findCar, "field 'btFindCar'");
        findCarView.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                }
        );
        // llCancle is stored but gets no listener. llPayDeposit, bound next, does get one.
        target.llCancle = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_cancle, "field 'llCancle'"), R.id.ll_cancle, "field 'llCancle'");
        View payDepositView = (View) finder.findRequiredView(source, R.id.ll_pay_deposit, "field 'llPayDeposit' and method 'onClick'");
        target.llPayDeposit = (LinearLayout) finder.castView(payDepositView, R.id.ll_pay_deposit, "field 'llPayDeposit'");
        payDepositView.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                }
        );
        target.txDepositDes = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tx_deposit_des, "field 'txDepositDes'"), R.id.tx_deposit_des, "field 'txDepositDes'");
        target.rlDepositDes = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_deposit_des, "field 'rlDepositDes'"), R.id.rl_deposit_des, "field 'rlDepositDes'");
        target.llContentSteptwo = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_content_steptwo, "field 'llContentSteptwo'"), R.id.ll_content_steptwo, "field 'llContentSteptwo'");
        target.tvPayTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_pay_time, "field 'tvPayTime'"), R.id.tv_pay_time, "field 'tvPayTime'");
        ((View) finder.findRequiredView(source, R.id.tx_servce_centre, "method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    // tx_servce_centre has no field on the target. Only its listener is attached,
                    // and the view itself keeps that listener alive.
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                }
        );
        ((View) finder.findRequiredView(source, R.id.tx_default_payment_instructions, "method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    // tx_default_payment_instructions is likewise listener-only. It is the last of
                    // the seven click targets wired in bind.
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                }
        );
    }

    /**
     * All 17 fields set in bind are nulled here. Listeners stay attached to the views, and the two
     * listener-only views are not touched. Code that reads these fields afterward, such as a
     * running timer callback, must check for null.
     */
    @Override
    public void unbind(T target) {
        target.tvPayMent = null;
        target.depositInfo = null;
        target.llTenant = null;
        target.tvCancelOrder = null;
        target.agreement = null;
        target.txPaytime = null;
        target.txCarDepositDes = null;
        target.txAddressDes = null;
        target.txContext = null;
        target.btKefu = null;
        target.btFindCar = null;
        target.llCancle = null;
        target.llPayDeposit = null;
        target.txDepositDes = null;
        target.rlDepositDes = null;
        target.llContentSteptwo = null;
        target.tvPayTime = null;
    }
}
