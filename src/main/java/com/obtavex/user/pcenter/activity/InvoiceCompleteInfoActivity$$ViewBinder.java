/*
 * Binds the seven views of the invoice-details screen into the activity's fields and wires the
 * region field and the submit button to onCityPick and submitData through debouncing click
 * listeners. unbind clears the fields after the base binder's unbind.
 */
package com.obtavex.user.pcenter.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class InvoiceCompleteInfoActivity$$ViewBinder<T extends InvoiceCompleteInfoActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.city_pick, "field 'mCityPickTv' and method 'onCityPick'");
        target.mCityPickTv = finder.castView(view, R.id.city_pick, "field 'mCityPickTv'");
        // The debouncing listener ignores clicks that arrive before it re-arms, so a quick double
        // tap opens the picker only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCityPick();
            }
        });
        view = finder.findRequiredView(source, R.id.carSerEt, "field 'carSerEt'");
        target.carSerEt = finder.castView(view, R.id.carSerEt, "field 'carSerEt'");
        view = finder.findRequiredView(source, R.id.et_money, "field 'mMoneyTv'");
        target.mMoneyTv = finder.castView(view, R.id.et_money, "field 'mMoneyTv'");
        view = finder.findRequiredView(source, R.id.et_get_name, "field 'etGetName'");
        target.etGetName = finder.castView(view, R.id.et_get_name, "field 'etGetName'");
        view = finder.findRequiredView(source, R.id.et_get_tel, "field 'etGetTel'");
        target.etGetTel = finder.castView(view, R.id.et_get_tel, "field 'etGetTel'");
        view = finder.findRequiredView(source, R.id.et_get_address, "field 'etGetAddress'");
        target.etGetAddress = finder.castView(view, R.id.et_get_address, "field 'etGetAddress'");
        view = finder.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'submitData'");
        target.submitBtn = finder.castView(view, R.id.submitBtn, "field 'submitBtn'");
        // The same debounce on submit keeps one tap from calling submitData twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitData();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Only the field references are cleared; the click listeners set in bind stay on the
        // views.
        target.mCityPickTv = null;
        target.carSerEt = null;
        target.mMoneyTv = null;
        target.etGetName = null;
        target.etGetTel = null;
        target.etGetAddress = null;
        target.submitBtn = null;
    }
}
