/*
 * Binds CouponListActivity's refresh layout, list view and coupon count text by id after the base
 * binder runs, failing with the quoted field name if any of them is missing from the layout. No
 * listeners are attached here; click and refresh handling are set up in the activity itself.
 * unbind calls the base unbind and then nulls the three fields.
 */
package com.obtavex.user.ddt.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class CouponListActivity$$ViewBinder<T extends CouponListActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.rl_refresh, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.lv_listview, "field 'mListview'");
    target.mListview = finder.castView(view, R.id.lv_listview, "field 'mListview'");
    view = finder.findRequiredView(source, R.id.tv_coupon_count, "field 'tvCouponCount'");
    target.tvCouponCount = finder.castView(view, R.id.tv_coupon_count, "field 'tvCouponCount'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.mRefreshLayout = null;
    target.mListview = null;
    target.tvCouponCount = null;
  }
}
