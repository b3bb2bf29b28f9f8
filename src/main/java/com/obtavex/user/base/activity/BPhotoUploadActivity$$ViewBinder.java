/*
 * Wires BPhotoUploadActivity's four view fields to views in the layout on bind and clears them on
 * unbind, after the base binder handles the inherited fields. Each lookup is required, so a layout
 * missing one of these ids fails binding with the quoted field description instead of leaving a
 * field null. The rule text view also gets a debounced click listener that forwards to the
 * activity's onClick.
 */
package com.obtavex.user.base.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;
import com.obtavex.user.base.widget.NoScrollListView;

public class BPhotoUploadActivity$$ViewBinder<T extends BPhotoUploadActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        target.mListview = (NoScrollListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_listview, "field 'mListview'"), R.id.lv_listview, "field 'mListview'");
        target.idToolbar = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'"), R.id.id_toolbar, "field 'idToolbar'");
        View view;
        view = finder.findRequiredView(source, R.id.rultTv, "field 'rultTv' and method 'onClick'");
        target.rultTv = (TextView) finder.castView(view, R.id.rultTv, "field 'rultTv'");
        // Debounced so that a quick second tap is dropped rather than handled as a second click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llParent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_parent, "field 'llParent'"), R.id.ll_parent, "field 'llParent'");
    }

    @Override
    public void unbind(T target) {
        // Base fields are released first, then this class's own references, so none of these views
        // stays reachable through the activity after unbinding.
        super.unbind(target);
        target.mListview = null;
        target.idToolbar = null;
        target.rultTv = null;
        target.llParent = null;
    }
}
