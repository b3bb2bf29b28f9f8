/*
 * Binds the payment screen's six views and sends clicks on the two payment-method rows and the pay
 * button to the activity's single onClick. Base bindings run first. Each required view is then
 * looked up, cast to its field type and stored on the target. unbind clears the same six fields
 * after the base unbind.
 */
package com.obtavex.yundiuser.view.activity.zhuanche;

import android.view.View;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class PayForSpecialCarActivity$$ViewBinder<T extends com.obtavex.yundiuser.view.activity.zhuanche.PayForSpecialCarActivity>
        extends BaseActivity$$ViewBinder<T> {

    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.checkBox_weixinpay, "field 'checkBoxWeixinpay'");
        target.checkBoxWeixinpay = finder.castView(view, R.id.checkBox_weixinpay, "field 'checkBoxWeixinpay'");
        // Each checkbox and its row are separate views, and only the row gets a listener, so
        // checkbox state changes come from onClick and not from this binding.
        view = finder.findRequiredView(source, R.id.weixinpay, "field 'weixinpay' and method 'onClick'");
        target.weixinpay = finder.castView(view, R.id.weixinpay, "field 'weixinpay'");
        // ButterKnife's DebouncingOnClickListener ignores clicks that follow too closely after one
        // it has passed on, so a quick double tap reaches onClick once. All three listeners pass
        // the clicked view so onClick can switch on its id.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.checkBox_alipay, "field 'checkBoxAlipay'");
        target.checkBoxAlipay = finder.castView(view, R.id.checkBox_alipay, "field 'checkBoxAlipay'");
        view = finder.findRequiredView(source, R.id.alipay, "field 'alipay' and method 'onClick'");
        target.alipay = finder.castView(view, R.id.alipay, "field 'alipay'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
        target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
        view = finder.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'onClick'");
        target.tv_pay = finder.castView(view, R.id.tv_pay, "field 'tv_pay'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared here; the click listeners stay set on the views.
        super.unbind(target);

        target.checkBoxWeixinpay = null;
        target.weixinpay = null;
        target.checkBoxAlipay = null;
        target.alipay = null;
        target.tv_price = null;
        target.tv_pay = null;
    }
}
