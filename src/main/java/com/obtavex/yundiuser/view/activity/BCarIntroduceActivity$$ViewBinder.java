/*
 * Connects BCarIntroduceActivity's fields to views in its inflated layout, and undoes that again.
 * bind runs the base binder first. It then looks up each required view by ID in source, casts it
 * into the matching target field, and gives checkRuleTv and stateTv click listeners that forward
 * to target.onClick. unbind nulls the same seven fields after the base unbind.
 */
package com.obtavex.yundiuser.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class BCarIntroduceActivity$$ViewBinder<T extends BCarIntroduceActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails with the given description when the ID is absent from the layout,
        // so every view named here must exist in it.
        view = finder.findRequiredView(source, R.id.submitBtn, "field 'submitBtn'");
        target.submitBtn = finder.castView(view, R.id.submitBtn, "field 'submitBtn'");
        view = finder.findRequiredView(source, R.id.carDesEt, "field 'carDesEt'");
        target.carDesEt = finder.castView(view, R.id.carDesEt, "field 'carDesEt'");
        view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
        target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");

        view = finder.findRequiredView(source, R.id.checkRuleTv, "field 'checkRuleTv' and method 'onClick'");
        target.checkRuleTv = finder.castView(view, R.id.checkRuleTv, "field 'checkRuleTv'");
        // The debouncing listener drops a repeat click that follows too closely, so a fast double
        // tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.stateTv, "field 'stateTv' and method 'onClick'");
        target.stateTv = finder.castView(view, R.id.stateTv, "field 'stateTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.outLin, "field 'outLin'");
        target.outLin = finder.castView(view, R.id.outLin, "field 'outLin'");
        view = finder.findRequiredView(source, R.id.textLimit, "field 'textLimit'");
        target.textLimit = finder.castView(view, R.id.textLimit, "field 'textLimit'");

    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops this screen's references to its views; after unbind they stay
        // null until bind runs again, so nothing may use them in between.
        super.unbind(target);
        target.submitBtn = null;
        target.carDesEt = null;
        target.idToolbar = null;
        target.checkRuleTv = null;
        target.stateTv = null;
        target.outLin = null;
        target.textLimit = null;

    }
}
