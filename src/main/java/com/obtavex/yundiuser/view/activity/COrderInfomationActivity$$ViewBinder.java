/*
 * Binds COrderInfomationActivity's six view fields to their layout ids after the parent binder
 * runs, and unbind clears them again. Every lookup is required, so a layout missing any of these
 * ids throws during bind. No click listeners are installed.
 */
package com.obtavex.yundiuser.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

/**
 * Fields are assigned directly, so the activity must keep them non-private.
 */
public class COrderInfomationActivity$$ViewBinder<T extends COrderInfomationActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    target.imCard = finder.castView((View) finder.findRequiredView(source, R.id.im_card, "field 'imCard'"), R.id.im_card, "field 'imCard'");
    target.tx_cardName = finder.castView((View) finder.findRequiredView(source, R.id.tx_cardName, "field 'tx_cardName'"), R.id.tx_cardName, "field 'tx_cardName'");
    target.tx_cardNumber = finder.castView((View) finder.findRequiredView(source, R.id.tx_cardNumber, "field 'tx_cardNumber'"), R.id.tx_cardNumber, "field 'tx_cardNumber'");
    target.txOrderInfo = finder.castView((View) finder.findRequiredView(source, R.id.tx_order_info, "field 'txOrderInfo'"), R.id.tx_order_info, "field 'txOrderInfo'");
    target.txOrderCompleteDes = finder.castView((View) finder.findRequiredView(source, R.id.tx_order_complete_des, "field 'txOrderCompleteDes'"), R.id.tx_order_complete_des, "field 'txOrderCompleteDes'");
    target.flContent = finder.castView((View) finder.findRequiredView(source, R.id.fl_content, "field 'flContent'"), R.id.fl_content, "field 'flContent'");
  }

  /**
   * After this runs, setHead and setInfo would dereference null fields, so they must not be
   * called.
   */
  @Override public void unbind(T target) {
    super.unbind(target);
    target.imCard = null;
    target.tx_cardName = null;
    target.tx_cardNumber = null;
    target.txOrderInfo = null;
    target.txOrderCompleteDes = null;
    target.flContent = null;
  }
}
