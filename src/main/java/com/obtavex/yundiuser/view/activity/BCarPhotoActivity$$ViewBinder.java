/*
 * Connects BCarPhotoActivity's layout views to its fields, and undoes that again. bind runs the
 * base binder, then finds each required view by ID and casts it into the target field. It gives
 * submitBtn and tvExamplePhoto debounced listeners that call target.onClick, the same handler the
 * popup buttons use. unbind runs the base unbind and nulls the six fields.
 */
package com.obtavex.yundiuser.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

/**
 * Binds this screen's layout views; the popup buttons are not bound here but are wired in
 * initPopWindow.
 */
public class BCarPhotoActivity$$ViewBinder<T extends BCarPhotoActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        View view;

        // Each lookup fails with its description string if the ID is missing from the layout,
        // naming the field that could not be bound.
        view = finder.findRequiredView(source, R.id.lv_listview, "field 'mListview'");
        target.mListview = finder.castView(view, R.id.lv_listview, "field 'mListview'");
        view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
        target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
        view = finder.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onClick'");
        target.submitBtn = finder.castView(view, R.id.submitBtn, "field 'submitBtn'");
        // Debouncing drops a second click that arrives too soon, so a double tap on Submit opens
        // the confirm dialog once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_parent, "field 'llParent'");
        target.llParent = finder.castView(view, R.id.ll_parent, "field 'llParent'");

        view = finder.findRequiredView(source, R.id.tv_examplePhoto, "field 'tvExamplePhoto' and method 'onClick'");
        target.tvExamplePhoto = finder.castView(view, R.id.tv_examplePhoto, "field 'tvExamplePhoto'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.outLin, "field 'outLin'");
        target.outLin = finder.castView(view, R.id.outLin, "field 'outLin'");


    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // After this the fields are null, so code running after unbind must not touch them.
        target.mListview = null;
        target.idToolbar = null;
        target.submitBtn = null;
        target.llParent = null;
        target.tvExamplePhoto = null;
        target.outLin = null;
    }
}
