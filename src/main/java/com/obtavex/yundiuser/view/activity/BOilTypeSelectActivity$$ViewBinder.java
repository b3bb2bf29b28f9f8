/*
 * Binds the oil-type selection screen. After the superclass binder runs, bind stores the list
 * view, the toolbar layout and the submit button in the activity's fields, and unbind nulls those
 * three fields again.
 */
package com.obtavex.yundiuser.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class BOilTypeSelectActivity$$ViewBinder<T extends BOilTypeSelectActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.lv_listview, "field 'mListview'");
        target.mListview = finder.castView(view, R.id.lv_listview, "field 'mListview'");
        view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
        target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
        // No listener is attached here; the submit button's click handler is set in the activity's
        // initView instead.
        view = finder.findRequiredView(source, R.id.submitBtn, "field 'submitBtn'");
        target.submitBtn = finder.castView(view, R.id.submitBtn, "field 'submitBtn'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.mListview = null;
        target.idToolbar = null;
        target.submitBtn = null;
    }
}
