/*
 * Connects GBankAddressActivity's refresh layout, list view and back button fields to the views
 * with matching ids, and releases them again. Each step runs after the base binder's own work for
 * BaseActivity.
 */
package com.obtavex.yundiuser.view.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshLayout;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class GBankAddressActivity$$ViewBinder<T extends GBankAddressActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails when the id is absent from the layout, and the quoted text names
        // the field in the error. castView then casts the found view to the field's declared type.
        view = finder.findRequiredView(source, R.id.rl_refresh, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.rl_refresh, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.lv_listview, "field 'mListview'");
        target.mListview = finder.castView(view, R.id.lv_listview, "field 'mListview'");
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
        target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the three fields after the base unbind keeps the activity from holding these
        // views once it is unbound.
        super.unbind(target);

        target.mRefreshLayout = null;
        target.mListview = null;
        target.btnBack = null;
    }
}
