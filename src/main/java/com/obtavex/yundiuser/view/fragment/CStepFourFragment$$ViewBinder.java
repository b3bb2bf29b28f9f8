/*
 * Connects the step-four fragment's view fields and click handling to views found in its layout.
 * bind looks up each required view by id in source, casts it to the field's declared type and
 * stores it on target. Eight of the views also get a debouncing listener that forwards to
 * target.onClick, and two of those are never stored in a field. unbind clears the twelve view
 * fields. The fragment calls bind from onCreateView and unbind from onDestroyView, so the fields
 * are non-null only between those two calls.
 */
package com.obtavex.yundiuser.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.yundiuser.R;

/**
 * ButterKnife finds this class by its name suffix. It sits in the fragment's package so it can
 * write the package-private fields directly.
 */
public class CStepFourFragment$$ViewBinder<T extends CStepFourFragment> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from source, and the quoted text names the
        // field and method in that error. A layout lacking any of the fourteen ids used here fails
        // the whole bind.
        view = (View) finder.findRequiredView(source, R.id.ll_evaluate, "field 'llEvaluate' and method 'onClick'");
        // castView throws if the found view is not a LinearLayout. Each later castView checks its
        // own declared type the same way.
        target.llEvaluate = (LinearLayout) finder.castView(view, R.id.ll_evaluate, "field 'llEvaluate'");
        // The listener captures target, so clicks go to the fragment passed to this call.
        // ButterKnife's DebouncingOnClickListener drops a further click on any debounced view
        // until the re-enable it posts to the main thread has run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_take_photo, "field 'tvTakePhoto' and method 'onClick'");
        target.tvTakePhoto = (TextView) finder.castView(view, R.id.tv_take_photo, "field 'tvTakePhoto'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_retrun_money, "field 'tvRetrunMoney' and method 'onClick'");
        target.tvRetrunMoney = (TextView) finder.castView(view, R.id.tv_retrun_money, "field 'tvRetrunMoney'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_cancelOrder, "field 'tvCancelOrder' and method 'onClick'");
        target.tvCancelOrder = (TextView) finder.castView(view, R.id.tv_cancelOrder, "field 'tvCancelOrder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_serviceCenter, "field 'tvServiceCenter' and method 'onClick'");
        target.tvServiceCenter = (TextView) finder.castView(view, R.id.tv_serviceCenter, "field 'tvServiceCenter'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // From here the next views are stored without listeners, so the fragment only reads or
        // changes them.
        view = (View) finder.findRequiredView(source, R.id.tx_transfer_accounts, "field 'txTransferAccounts'");
        target.txTransferAccounts = (TextView) finder.castView(view, R.id.tx_transfer_accounts, "field 'txTransferAccounts'");
        view = (View) finder.findRequiredView(source, R.id.ll_transfer_accounts, "field 'llTransferAccounts'");
        target.llTransferAccounts = (LinearLayout) finder.castView(view, R.id.ll_transfer_accounts, "field 'llTransferAccounts'");
        view = (View) finder.findRequiredView(source, R.id.ll_bill, "field 'llBill' and method 'onClick'");
        target.llBill = (LinearLayout) finder.castView(view, R.id.ll_bill, "field 'llBill'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tx_evaluate, "field 'txEvaluate'");
        target.txEvaluate = (TextView) finder.castView(view, R.id.tx_evaluate, "field 'txEvaluate'");
        view = (View) finder.findRequiredView(source, R.id.ll_otherInfo, "field 'llOtherInfo'");
        target.llOtherInfo = (LinearLayout) finder.castView(view, R.id.ll_otherInfo, "field 'llOtherInfo'");
        view = (View) finder.findRequiredView(source, R.id.ll_otherInfo2, "field 'llOtherInfo2'");
        target.llOtherInfo2 = (LinearLayout) finder.castView(view, R.id.ll_otherInfo2, "field 'llOtherInfo2'");
        // This is the panel root that setOrderInfo makes visible on each refresh.
        view = (View) finder.findRequiredView(source, R.id.ll_stepfourroot, "field 'llStepfourroot'");
        target.llStepfourroot = (LinearLayout) finder.castView(view, R.id.ll_stepfourroot, "field 'llStepfourroot'");
        // These last two ids get a listener but no field, so unbind has nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.tx_servce_centre, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tx_protocol_specification, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Only the twelve fields are cleared. The listeners set in bind stay on the views and still
     * refer to target.
     */
    public void unbind(T target) {
        target.llEvaluate = null;
        target.tvTakePhoto = null;
        target.tvRetrunMoney = null;
        target.tvCancelOrder = null;
        target.tvServiceCenter = null;
        target.txTransferAccounts = null;
        target.llTransferAccounts = null;
        target.llBill = null;
        target.txEvaluate = null;
        target.llOtherInfo = null;
        target.llOtherInfo2 = null;
        target.llStepfourroot = null;
    }
}
