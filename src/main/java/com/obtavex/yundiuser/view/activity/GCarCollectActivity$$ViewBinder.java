/*
 * Binds GCarCollectActivity's refresh layout and list view fields to views by id and nulls them on
 * unbind, in each case after the base binder's work.
 */
package com.obtavex.yundiuser.view.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshLayout;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class GCarCollectActivity$$ViewBinder<T extends GCarCollectActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // Each lookup fails when the id is missing from the layout and names the field in the
        // error. castView casts the view to the field's type.
        view = finder.findRequiredView(source, R.id.rl_refresh, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.rl_refresh, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.lv_listview, "field 'mListview'");
        target.mListview = finder.castView(view, R.id.lv_listview, "field 'mListview'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Cleared so the activity holds no references to these views after unbind.
        target.mRefreshLayout = null;
        target.mListview = null;
    }
}
