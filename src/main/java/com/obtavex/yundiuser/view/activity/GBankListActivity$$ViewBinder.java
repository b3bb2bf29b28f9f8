/*
 * Binds GBankListActivity's list view field to the view with its id and clears it on unbind, each
 * after the base binder's own step.
 */
package com.obtavex.yundiuser.view.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class GBankListActivity$$ViewBinder<T extends GBankListActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // Fails if the layout lacks this id; the quoted text names the field in the error.
        view = finder.findRequiredView(source, R.id.lv_listview, "field 'mListview'");
        target.mListview = finder.castView(view, R.id.lv_listview, "field 'mListview'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.mListview = null;
    }
}
