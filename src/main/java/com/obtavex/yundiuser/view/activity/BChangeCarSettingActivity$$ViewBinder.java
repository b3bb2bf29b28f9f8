/*
 * Binds the return-setting screen's views into a BChangeCarSettingActivity after the base binder
 * has run. Each of eight views is found by id, cast to its field's type and stored in the target.
 * Two of them, the outlet row and the submit button, also get a click listener that forwards to
 * the target's onClick. unbind lets the base binder finish and then nulls the same eight fields;
 * the click listeners stay on the views.
 */
package com.obtavex.yundiuser.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;
import com.obtavex.user.base.widget.ItemView;

public class BChangeCarSettingActivity$$ViewBinder<T extends BChangeCarSettingActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
        target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
        view = finder.findRequiredView(source, R.id.sendIv, "field 'sendIv'");
        target.sendIv = finder.castView(view, R.id.sendIv, "field 'sendIv'");
        view = finder.findRequiredView(source, R.id.addrOrNetSelectDesTv, "field 'addrOrNetSelectDesTv'");
        target.addrOrNetSelectDesTv = finder.castView(view, R.id.addrOrNetSelectDesTv, "field 'addrOrNetSelectDesTv'");
        view = finder.findRequiredView(source, R.id.selectNetIv, "field 'selectNetIv' and method 'onClick'");
        target.selectNetIv = finder.castView(view, R.id.selectNetIv, "field 'selectNetIv'");
        // DebouncingOnClickListener drops further clicks until the main thread has run its pending
        // re-enable, so a quick double tap reaches onClick once. There, a switch on the view id
        // picks the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.addressTv, "field 'addressTv'");
        target.addressTv = finder.castView(view, R.id.addressTv, "field 'addressTv'");
        view = finder.findRequiredView(source, R.id.earlyIv, "field 'earlyIv'");
        target.earlyIv = finder.castView(view, R.id.earlyIv, "field 'earlyIv'");
        view = finder.findRequiredView(source, R.id.lateIv, "field 'lateIv'");
        target.lateIv = finder.castView(view, R.id.lateIv, "field 'lateIv'");
        view = finder.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onClick'");
        target.submitBtn = finder.castView(view, R.id.submitBtn, "field 'submitBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        // Nulls exactly the eight fields bound above, so the activity keeps no view references
        // after unbinding.
        target.idToolbar = null;
        target.sendIv = null;
        target.addrOrNetSelectDesTv = null;
        target.selectNetIv = null;
        target.addressTv = null;
        target.earlyIv = null;
        target.lateIv = null;
        target.submitBtn = null;
    }
}
