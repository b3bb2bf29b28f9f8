/*
 * Binds MainActivity's four view fields to their layout views after the parent binder has done its
 * own binding. It routes clicks on the start-find-car image to the activity's onClick through a
 * debouncing listener, and unbind clears the same four fields.
 */
package com.obtavex.user.base.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class MainActivity$$ViewBinder<T extends MainActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The parent bind runs first so base-class views are in place before these fields; unbind
        // follows the same order, super first.
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.fl_main_content, "field 'flMainContent'");
        target.flMainContent = finder.castView(view, R.id.fl_main_content, "field 'flMainContent'");
        view = finder.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'");
        target.bottomLayout = finder.castView(view, R.id.bottom_layout, "field 'bottomLayout'");
        view = finder.findRequiredView(source, R.id.tab_layout, "field 'commonTabLayout'");
        target.commonTabLayout = finder.castView(view, R.id.tab_layout, "field 'commonTabLayout'");
        // The description names both the field and the click method, so an error for a missing
        // view reports both uses of this id.
        view = finder.findRequiredView(source, R.id.iv_startFindCar, "field 'ivStartFindCar' and method 'onClick'");
        target.ivStartFindCar = finder.castView(view, R.id.iv_startFindCar, "field 'ivStartFindCar'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        // Nulling the fields drops the activity's references to the views once they are unbound.
        target.flMainContent = null;
        target.bottomLayout = null;
        target.commonTabLayout = null;
        target.ivStartFindCar = null;
    }
}
