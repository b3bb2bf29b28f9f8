/*
 * Binds GCouponManageActivity's refresh layout, list view and coupon text fields to views by id,
 * and nulls all three on unbind, each after the base binder's step.
 */
package com.obtavex.yundiuser.view.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshLayout;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class GCouponManageActivity$$ViewBinder<T extends GCouponManageActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // A missing id makes findRequiredView fail with the quoted field name in the error.
        // castView then casts the found view to the field's declared type.
        view = finder.findRequiredView(source, R.id.rl_refresh, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.rl_refresh, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.lv_listview, "field 'mListview'");
        target.mListview = finder.castView(view, R.id.lv_listview, "field 'mListview'");
        view = finder.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon'");
        target.tvCoupon = finder.castView(view, R.id.tv_coupon, "field 'tvCoupon'");
    }

    @Override
    public void unbind(T target) {
        // Base fields are cleared first, then this class's three fields, so none of its views stay
        // referenced after unbind.
        super.unbind(target);

        target.mRefreshLayout = null;
        target.mListview = null;
        target.tvCoupon = null;
    }
}
