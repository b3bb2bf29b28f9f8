/*
 * Binds the payment screen's views to the fields of PayForSpecialCarActivity and routes their
 * clicks to it. bind first lets the parent binder attach the base activity's views. It then looks
 * up six views by id in the source, casts each one to its field's type and stores it. The two
 * payment rows and the pay button each get a click listener that forwards to target.onClick.
 * unbind runs the parent's unbind and then clears the same six fields.
 */
package com.obtavex.user.zhuanche.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class PayForSpecialCarActivity$$ViewBinder<T extends PayForSpecialCarActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The string passed with each lookup names the field in the error ButterKnife raises when the
    // layout lacks that id, so any id missing from the layout fails here at bind time rather than
    // later.
    view = finder.findRequiredView(source, R.id.checkBox_weixinpay, "field 'checkBoxWeixinpay'");
    target.checkBoxWeixinpay = finder.castView(view, R.id.checkBox_weixinpay, "field 'checkBoxWeixinpay'");
    view = finder.findRequiredView(source, R.id.weixinpay, "field 'weixinpay' and method 'onClick'");
    target.weixinpay = finder.castView(view, R.id.weixinpay, "field 'weixinpay'");
    // DebouncingOnClickListener drops clicks that come in right after one it has accepted. This
    // keeps a fast double tap on a row or on the pay button from reaching onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.checkBox_alipay, "field 'checkBoxAlipay'");
    target.checkBoxAlipay = finder.castView(view, R.id.checkBox_alipay, "field 'checkBoxAlipay'");
    view = finder.findRequiredView(source, R.id.alipay, "field 'alipay' and method 'onClick'");
    target.alipay = finder.castView(view, R.id.alipay, "field 'alipay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'onClick'");
    target.tv_pay = finder.castView(view, R.id.tv_pay, "field 'tv_pay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Clearing these fields after unbind means that any later access to a view through them fails
    // with a null reference instead of reaching a view that no longer belongs to the screen.
    target.checkBoxWeixinpay = null;
    target.weixinpay = null;
    target.checkBoxAlipay = null;
    target.alipay = null;
    target.tv_price = null;
    target.tv_pay = null;
  }
}
