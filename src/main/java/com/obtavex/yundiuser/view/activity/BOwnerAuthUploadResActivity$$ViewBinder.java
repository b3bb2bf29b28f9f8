/*
 * Attaches the owner-documents screen's four document rows and its submit button to the activity's
 * fields after the base binder has done its own binding, and clears those same fields again on
 * unbind. Each lookup is required, so a layout missing any of these ids fails during binding
 * rather than leaving a null field to fail later.
 */
package com.obtavex.yundiuser.view.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;
import com.obtavex.user.base.widget.ItemView;

public class BOwnerAuthUploadResActivity$$ViewBinder<T extends BOwnerAuthUploadResActivity> extends BaseActivity$$ViewBinder<T> {
    /**
     * super.bind runs first so the fields declared by the base activity are filled before these
     * ones.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.idCardIv, "field 'idCardIv'");
        target.idCardIv = (ItemView) finder.castView(view, R.id.idCardIv, "field 'idCardIv'");
        view = finder.findRequiredView(source, R.id.platCardIv, "field 'platCardIv'");
        target.platCardIv = (ItemView) finder.castView(view, R.id.platCardIv, "field 'platCardIv'");
        view = finder.findRequiredView(source, R.id.insuranceIv, "field 'insuranceIv'");
        target.insuranceIv = (ItemView) finder.castView(view, R.id.insuranceIv, "field 'insuranceIv'");
        view = finder.findRequiredView(source, R.id.yearCheckIv, "field 'yearCheckIv'");
        target.yearCheckIv = (ItemView) finder.castView(view, R.id.yearCheckIv, "field 'yearCheckIv'");
        view = finder.findRequiredView(source, R.id.submitBtn, "field 'submitBtn'");
        target.submitBtn = (Button) finder.castView(view, R.id.submitBtn, "field 'submitBtn'");
    }

    /**
     * Unbinding drops the view references after the base cleanup. No click listeners are attached
     * here; the activity registers its own in initView.
     */
    @Override public void unbind(T target) {
        super.unbind(target);

        target.idCardIv = null;
        target.platCardIv = null;
        target.insuranceIv = null;
        target.yearCheckIv = null;
        target.submitBtn = null;
    }
}
