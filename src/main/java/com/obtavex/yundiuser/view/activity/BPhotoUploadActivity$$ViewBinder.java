/*
 * Connects the photo-upload screen's list, toolbar, rule link and parent layout to the activity's
 * fields, and routes taps on the rule link to the activity's onClick. Unbind clears the same four
 * fields after the base binder's cleanup. Every lookup is required, so a layout lacking one of
 * these ids fails at bind time instead of leaving a null field.
 */
package com.obtavex.yundiuser.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;
import com.obtavex.user.base.widget.NoScrollListView;

public class BPhotoUploadActivity$$ViewBinder<T extends BPhotoUploadActivity> extends BaseActivity$$ViewBinder<T> {
    /**
     * Base binding runs first so the fields declared by the base activity are set before these.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.lv_listview, "field 'mListview'");
        target.mListview = (NoScrollListView) finder.castView(view, R.id.lv_listview, "field 'mListview'");
        view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
        target.idToolbar = (RelativeLayout) finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
        view = finder.findRequiredView(source, R.id.rultTv, "field 'rultTv' and method 'onClick'");
        target.rultTv = (TextView) finder.castView(view, R.id.rultTv, "field 'rultTv'");
        // The debouncing listener ignores a second tap that arrives before the first click has
        // been processed on the main thread, so a quick double tap opens the rule page only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_parent, "field 'llParent'");
        target.llParent = (LinearLayout) finder.castView(view, R.id.ll_parent, "field 'llParent'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.mListview = null;
        target.idToolbar = null;
        target.rultTv = null;
        target.llParent = null;
    }
}
