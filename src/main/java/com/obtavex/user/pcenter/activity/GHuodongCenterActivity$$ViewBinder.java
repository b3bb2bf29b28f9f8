/*
 * Binds the activity-center screen's refresh layout and list view to the activity's fields after
 * the base binder has run, and nulls both fields again in unbind. Both views are required, so
 * ButterKnife throws if either id is absent from the layout.
 */
package com.obtavex.user.pcenter.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshLayout;

public class GHuodongCenterActivity$$ViewBinder<T extends GHuodongCenterActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.rl_refresh, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.rl_refresh, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.lv_listview, "field 'mListview'");
        target.mListview = finder.castView(view, R.id.lv_listview, "field 'mListview'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.mRefreshLayout = null;
        target.mListview = null;
    }
}
