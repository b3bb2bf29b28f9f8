/*
 * Binds the coupon screen's refresh layout and list view to the activity's fields by id through
 * ButterKnife's Finder after the base binder has run, and nulls both fields again on unbind. A
 * missing id makes binding fail with the field's name in the message.
 */
package com.obtavex.yundiuser.view.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshLayout;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class CuseCouponActivity$$ViewBinder<T extends CuseCouponActivity>
        extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        target.mRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.rl_refresh, "field 'mRefreshLayout'"), R.id.rl_refresh, "field 'mRefreshLayout'");
        target.mListview = finder.castView((View) finder.findRequiredView(source, R.id.lv_listview, "field 'mListview'"), R.id.lv_listview, "field 'mListview'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mRefreshLayout = null;
        target.mListview = null;
    }
}
