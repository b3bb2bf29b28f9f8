/*
 * Connects the pay screen's views to the fields of a DdtPayActivityActivity and routes taps on
 * four option rows to its onClick. bind lets the base binder run first. It then looks up each view
 * by id in source through the ButterKnife Finder, casts it to the field's type and stores it on
 * target. unbind clears the same fields in the same order after the base unbind, so the activity
 * no longer holds the views. The text passed with each lookup names the field, and the method when
 * there is one, so a failed lookup can say what it was for.
 */
package com.obtavex.user.ddt.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

/**
 * T is bounded by the pay activity so the package-private view fields assigned below can be
 * reached from this class in the same package.
 */
public class DdtPayActivityActivity$$ViewBinder<T extends DdtPayActivityActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs before these lookups, so whatever it binds on the shared base class
        // is already in place.
        super.bind(finder, target, source);
        // findRequiredView throws instead of returning null when source has no view with this id,
        // and castView throws if the view is not a TextView. So once bind returns, every field set
        // here is non-null and of its declared type.
        target.txWaitPay = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.tx_wait_pay, "field 'txWaitPay'"), R.id.tx_wait_pay, "field 'txWaitPay'");
        target.txCost = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.tx_cost, "field 'txCost'"), R.id.tx_cost, "field 'txCost'");
        target.txTime = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.tx_time, "field 'txTime'"), R.id.tx_time, "field 'txTime'");
        target.checkBoxPrenpay = finder.<CheckBox>castView((View) finder.findRequiredView(source, R.id.checkBox_prenpay, "field 'checkBoxPrenpay'"), R.id.checkBox_prenpay, "field 'checkBoxPrenpay'");
        target.prepayIcon = finder.<ImageView>castView((View) finder.findRequiredView(source, R.id.prepay_icon, "field 'prepayIcon'"), R.id.prepay_icon, "field 'prepayIcon'");
        target.prepayName = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.prepay_name, "field 'prepayName'"), R.id.prepay_name, "field 'prepayName'");
        target.txPrepayShow = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.tx_prepay_show, "field 'txPrepayShow'"), R.id.tx_prepay_show, "field 'txPrepayShow'");
        target.rlPrepayShow = finder.<RelativeLayout>castView((View) finder.findRequiredView(source, R.id.rl_prepay_show, "field 'rlPrepayShow'"), R.id.rl_prepay_show, "field 'rlPrepayShow'");
        // One local is reused for the four clickable rows because each needs the raw view twice:
        // once for its field and once to attach the listener.
        View view;
        view = (View) finder.findRequiredView(source, R.id.prenpay, "field 'prenpay' and method 'onClick'");
        target.prenpay = finder.<RelativeLayout>castView(view, R.id.prenpay, "field 'prenpay'");
        // DebouncingOnClickListener drops further clicks until the first one has been handled, so
        // a quick double tap selects the row once. The row itself is passed on as p0, and onClick
        // switches on its id to pick the pay option.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.checkBoxWeixinpay = finder.<CheckBox>castView((View) finder.findRequiredView(source, R.id.checkBox_weixinpay, "field 'checkBoxWeixinpay'"), R.id.checkBox_weixinpay, "field 'checkBoxWeixinpay'");
        target.wepayIcon = finder.<ImageView>castView((View) finder.findRequiredView(source, R.id.wepay_icon, "field 'wepayIcon'"), R.id.wepay_icon, "field 'wepayIcon'");
        target.weixinpayName = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.weixinpay_name, "field 'weixinpayName'"), R.id.weixinpay_name, "field 'weixinpayName'");
        // Same pattern as the prenpay row: each clickable row gets its own listener instance, and
        // every one ends in the single onClick on target.
        view = (View) finder.findRequiredView(source, R.id.weixinpay, "field 'weixinpay' and method 'onClick'");
        target.weixinpay = finder.<RelativeLayout>castView(view, R.id.weixinpay, "field 'weixinpay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.checkBoxAlipay = finder.<CheckBox>castView((View) finder.findRequiredView(source, R.id.checkBox_alipay, "field 'checkBoxAlipay'"), R.id.checkBox_alipay, "field 'checkBoxAlipay'");
        target.alipayIcon = finder.<ImageView>castView((View) finder.findRequiredView(source, R.id.alipay_icon, "field 'alipayIcon'"), R.id.alipay_icon, "field 'alipayIcon'");
        target.alipayName = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.alipay_name, "field 'alipayName'"), R.id.alipay_name, "field 'alipayName'");
        view = (View) finder.findRequiredView(source, R.id.alipay, "field 'alipay' and method 'onClick'");
        target.alipay = finder.<RelativeLayout>castView(view, R.id.alipay, "field 'alipay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.checkBoxUppay = finder.<CheckBox>castView((View) finder.findRequiredView(source, R.id.checkBox_uppay, "field 'checkBoxUppay'"), R.id.checkBox_uppay, "field 'checkBoxUppay'");
        target.uppayIcon = finder.<ImageView>castView((View) finder.findRequiredView(source, R.id.uppay_icon, "field 'uppayIcon'"), R.id.uppay_icon, "field 'uppayIcon'");
        target.unpayName = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.unpay_name, "field 'unpayName'"), R.id.unpay_name, "field 'unpayName'");
        view = (View) finder.findRequiredView(source, R.id.uppay, "field 'uppay' and method 'onClick'");
        target.uppay = finder.<RelativeLayout>castView(view, R.id.uppay, "field 'uppay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The views from here on get no listener; the tap on tvPayNow is wired by the activity
        // itself in initView.
        target.llPayType = finder.<LinearLayout>castView((View) finder.findRequiredView(source, R.id.ll_pay_type, "field 'llPayType'"), R.id.ll_pay_type, "field 'llPayType'");
        target.scrollView5 = finder.<ScrollView>castView((View) finder.findRequiredView(source, R.id.scrollView5, "field 'scrollView5'"), R.id.scrollView5, "field 'scrollView5'");
        target.tvPayNow = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.tv_pay_now, "field 'tvPayNow'"), R.id.tv_pay_now, "field 'tvPayNow'");
        target.rlWeixinpay = finder.<RelativeLayout>castView((View) finder.findRequiredView(source, R.id.rl_weixinpay, "field 'rlWeixinpay'"), R.id.rl_weixinpay, "field 'rlWeixinpay'");
        target.rlAlipay = finder.<RelativeLayout>castView((View) finder.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay'"), R.id.rl_alipay, "field 'rlAlipay'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // After this the view fields are null, so activity code that can still run later, such as
        // the countdown tick, has to check them for null, as onTick does with txTime.
        target.txWaitPay = null;
        target.txCost = null;
        target.txTime = null;
        target.checkBoxPrenpay = null;
        target.prepayIcon = null;
        target.prepayName = null;
        target.txPrepayShow = null;
        target.rlPrepayShow = null;
        target.prenpay = null;
        target.checkBoxWeixinpay = null;
        target.wepayIcon = null;
        target.weixinpayName = null;
        target.weixinpay = null;
        target.checkBoxAlipay = null;
        target.alipayIcon = null;
        target.alipayName = null;
        target.alipay = null;
        target.checkBoxUppay = null;
        target.uppayIcon = null;
        target.unpayName = null;
        target.uppay = null;
        target.llPayType = null;
        target.scrollView5 = null;
        target.tvPayNow = null;
        target.rlWeixinpay = null;
        target.rlAlipay = null;
    }
}
