/*
 * Assigns BaocheSelectAreaActivity's two list views and its left layout from the screen by id,
 * after the BaseActivity binder has run. unbind nulls the same three fields after unbinding the
 * parent. Every lookup is required, so a layout missing ls_city, ll_left or ls_area makes bind
 * throw.
 */
package com.obtavex.user.baoche.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class BaocheSelectAreaActivity$$ViewBinder<T extends BaocheSelectAreaActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.ls_city, "field 'lsCity'");
        target.lsCity = finder.castView(view, R.id.ls_city, "field 'lsCity'");
        view = finder.findRequiredView(source, R.id.ll_left, "field 'llLeft'");
        target.llLeft = finder.castView(view, R.id.ll_left, "field 'llLeft'");
        view = finder.findRequiredView(source, R.id.ls_area, "field 'lsArea'");
        target.lsArea = finder.castView(view, R.id.ls_area, "field 'lsArea'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.lsCity = null;
        target.llLeft = null;
        target.lsArea = null;
    }
}
