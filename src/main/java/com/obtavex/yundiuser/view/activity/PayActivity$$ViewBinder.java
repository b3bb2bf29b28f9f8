/*
 * Wires PayActivity's @Bind fields and row clicks to views in its layout. ButterKnife.bind on the
 * activity leads to bind here. bind first lets the base binder fill BaseActivity's fields, then
 * looks up each id, casts the view to the field's type and stores it on the target. The four
 * payment rows (weixinpay, alipay, prenpay, uppay) also get click listeners that forward to
 * PayActivity.onClick, where the row id picks the pay method. unbind clears every field again, so
 * later code, such as PayActivity's countdown callbacks, has to null-check the views it uses.
 */
package com.obtavex.yundiuser.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

/**
 * T is bounded by PayActivity, so any subclass target receives these same bindings, while the
 * fields BaseActivity declares are handled by the superclass binder.
 */
public class PayActivity$$ViewBinder<T extends PayActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs first so the base-class views are bound before the pay views; without it,
    // BaseActivity's bound fields would stay null.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the id is not found in source, and the quoted description names
    // the field in that error; castView then checks the view against the field's declared type,
    // here CheckBox.
    view = finder.findRequiredView(source, R.id.checkBox_weixinpay, "field 'checkBoxWeixinpay'");
    target.checkBoxWeixinpay = finder.castView(view, R.id.checkBox_weixinpay, "field 'checkBoxWeixinpay'");
    // The description names both the field and onClick because this one view is stored and also
    // gets the listener below through the same reference.
    view = finder.findRequiredView(source, R.id.weixinpay, "field 'weixinpay' and method 'onClick'");
    target.weixinpay = finder.castView(view, R.id.weixinpay, "field 'weixinpay'");
    // DebouncingOnClickListener ignores further clicks until the first one has been handled on the
    // main thread, so a fast double tap on the row reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the tapped row itself, so PayActivity.onClick can switch on v.getId() to choose
        // the pay type.
        target.onClick(v);
      }
    });
    ;
    view = finder.findRequiredView(source, R.id.checkBox_alipay, "field 'checkBoxAlipay'");
    target.checkBoxAlipay = finder.castView(view, R.id.checkBox_alipay, "field 'checkBoxAlipay'");
    // Same pattern as weixinpay: the alipay row is both stored and made clickable.
    view = finder.findRequiredView(source, R.id.alipay, "field 'alipay' and method 'onClick'");
    target.alipay = finder.castView(view, R.id.alipay, "field 'alipay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    ;
    // Plain display fields start here and get no listeners; txCost and txTime keep the layout's
    // text, which PayActivity later uses as a format pattern.
    view = finder.findRequiredView(source, R.id.tx_wait_pay, "field 'txWaitPay'");
    target.txWaitPay = finder.castView(view, R.id.tx_wait_pay, "field 'txWaitPay'");
    view = finder.findRequiredView(source, R.id.tx_cost, "field 'txCost'");
    target.txCost = finder.castView(view, R.id.tx_cost, "field 'txCost'");
    view = finder.findRequiredView(source, R.id.tx_time, "field 'txTime'");
    target.txTime = finder.castView(view, R.id.tx_time, "field 'txTime'");
    // tvPayNow gets no listener here; PayActivity.initView attaches its own handler that calls the
    // view model's pay().
    view = finder.findRequiredView(source, R.id.tv_pay_now, "field 'tvPayNow'");
    target.tvPayNow = finder.castView(view, R.id.tv_pay_now, "field 'tvPayNow'");
    // prenpay and uppay follow the same row pattern; with weixinpay and alipay these are the four
    // ids in PayActivity's @OnClick list.
    view = finder.findRequiredView(source, R.id.prenpay, "field 'prenpay' and method 'onClick'");
    target.prenpay = finder.castView(view, R.id.prenpay, "field 'prenpay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    ;
    view = finder.findRequiredView(source, R.id.uppay, "field 'uppay' and method 'onClick'");
    target.uppay = finder.castView(view, R.id.uppay, "field 'uppay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    ;
    view = finder.findRequiredView(source, R.id.checkBox_prenpay, "field 'checkBoxPrenpay'");
    target.checkBoxPrenpay = finder.castView(view, R.id.checkBox_prenpay, "field 'checkBoxPrenpay'");
    view = finder.findRequiredView(source, R.id.checkBox_uppay, "field 'checkBoxUppay'");
    target.checkBoxUppay = finder.castView(view, R.id.checkBox_uppay, "field 'checkBoxUppay'");
    view = finder.findRequiredView(source, R.id.first_tips, "field 'firstTips'");
    target.firstTips = finder.castView(view, R.id.first_tips, "field 'firstTips'");
    view = finder.findRequiredView(source, R.id.rl_prepay_show, "field 'rlPrepayShow'");
    target.rlPrepayShow = finder.castView(view, R.id.rl_prepay_show, "field 'rlPrepayShow'");
    view = finder.findRequiredView(source, R.id.ch_use_balance, "field 'chUseBalance'");
    target.chUseBalance = finder.castView(view, R.id.ch_use_balance, "field 'chUseBalance'");
    view = finder.findRequiredView(source, R.id.rl_use_balance, "field 'rlUseBalance'");
    target.rlUseBalance = finder.castView(view, R.id.rl_use_balance, "field 'rlUseBalance'");
    view = finder.findRequiredView(source, R.id.tx_use_balance_name, "field 'txUseBalanceName'");
    target.txUseBalanceName = finder.castView(view, R.id.tx_use_balance_name, "field 'txUseBalanceName'");
    view = finder.findRequiredView(source, R.id.ch_use_self, "field 'chUseSelf'");
    target.chUseSelf = finder.castView(view, R.id.ch_use_self, "field 'chUseSelf'");
    view = finder.findRequiredView(source, R.id.rl_use_self, "field 'rlUseSelf'");
    target.rlUseSelf = finder.castView(view, R.id.rl_use_self, "field 'rlUseSelf'");
    view = finder.findRequiredView(source, R.id.tx_use_self_name, "field 'txUseSelfName'");
    target.txUseSelfName = finder.castView(view, R.id.tx_use_self_name, "field 'txUseSelfName'");
    view = finder.findRequiredView(source, R.id.prepay_icon, "field 'prepayIcon'");
    target.prepayIcon = finder.castView(view, R.id.prepay_icon, "field 'prepayIcon'");
    view = finder.findRequiredView(source, R.id.prepay_name, "field 'prepayName'");
    target.prepayName = finder.castView(view, R.id.prepay_name, "field 'prepayName'");
    view = finder.findRequiredView(source, R.id.tx_prepay_show, "field 'txPrepayShow'");
    target.txPrepayShow = finder.castView(view, R.id.tx_prepay_show, "field 'txPrepayShow'");
    view = finder.findRequiredView(source, R.id.wepay_icon, "field 'wepayIcon'");
    target.wepayIcon = finder.castView(view, R.id.wepay_icon, "field 'wepayIcon'");
    view = finder.findRequiredView(source, R.id.weixinpay_name, "field 'weixinpayName'");
    target.weixinpayName = finder.castView(view, R.id.weixinpay_name, "field 'weixinpayName'");
    view = finder.findRequiredView(source, R.id.alipay_icon, "field 'alipayIcon'");
    target.alipayIcon = finder.castView(view, R.id.alipay_icon, "field 'alipayIcon'");
    view = finder.findRequiredView(source, R.id.alipay_name, "field 'alipayName'");
    target.alipayName = finder.castView(view, R.id.alipay_name, "field 'alipayName'");
    view = finder.findRequiredView(source, R.id.uppay_icon, "field 'uppayIcon'");
    target.uppayIcon = finder.castView(view, R.id.uppay_icon, "field 'uppayIcon'");
    view = finder.findRequiredView(source, R.id.unpay_name, "field 'unpayName'");
    target.unpayName = finder.castView(view, R.id.unpay_name, "field 'unpayName'");
    // Every lookup here is required, so removing any of these ids from the layout makes bind fail
    // for the whole screen, not just for that field.
    view = finder.findRequiredView(source, R.id.scrollView5, "field 'scrollView5'");
    target.scrollView5 = finder.castView(view, R.id.scrollView5, "field 'scrollView5'");
    view = finder.findRequiredView(source, R.id.tx_use_balance_des, "field 'txUseBalanceDes'");
    target.txUseBalanceDes = finder.castView(view, R.id.tx_use_balance_des, "field 'txUseBalanceDes'");
    view = finder.findRequiredView(source, R.id.ll_pay_type, "field 'llPayType'");
    target.llPayType = finder.castView(view, R.id.ll_pay_type, "field 'llPayType'");
    // llEnterprise is bound even though PayActivity.initView hides it at once; a hidden view still
    // has to exist in the layout.
    view = finder.findRequiredView(source, R.id.ll_enterprise, "field 'llEnterprise'");
    target.llEnterprise = finder.castView(view, R.id.ll_enterprise, "field 'llEnterprise'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // After this, txTime and tvPayNow read as null, which is what PayActivity's countdown
    // callbacks test before touching them.
    target.checkBoxWeixinpay = null;
    target.weixinpay = null;
    target.checkBoxAlipay = null;
    target.alipay = null;
    target.txWaitPay = null;
    target.txCost = null;
    target.txTime = null;
    target.tvPayNow = null;
    target.prenpay = null;
    target.uppay = null;
    target.checkBoxPrenpay = null;
    target.checkBoxUppay = null;
    target.firstTips = null;
    target.rlPrepayShow = null;
    target.chUseBalance = null;
    target.rlUseBalance = null;
    target.txUseBalanceName = null;
    target.chUseSelf = null;
    target.rlUseSelf = null;
    target.txUseSelfName = null;
    target.prepayIcon = null;
    target.prepayName = null;
    target.txPrepayShow = null;
    target.wepayIcon = null;
    target.weixinpayName = null;
    target.alipayIcon = null;
    target.alipayName = null;
    target.uppayIcon = null;
    target.unpayName = null;
    target.scrollView5 = null;
    target.txUseBalanceDes = null;
    target.llPayType = null;
    target.llEnterprise = null;
  }
}
