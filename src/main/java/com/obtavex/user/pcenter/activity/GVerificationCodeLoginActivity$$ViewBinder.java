/*
 * Looks up the five views of the verification-code login screen by id and stores each in the
 * matching field of the activity, then clears those fields on unbind. bind runs the base binder
 * before its own lookups, and unbind likewise calls the base unbind before nulling its own fields.
 */
package com.obtavex.user.pcenter.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class GVerificationCodeLoginActivity$$ViewBinder<T extends GVerificationCodeLoginActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails with the quoted field description when the id is absent from
        // source, so a layout missing any of these ids stops binding here rather than leaving a
        // null field; castView returns the view as the field's declared type.
        view = finder.findRequiredView(source, R.id.btn_code_get_verification_code, "field 'btnCodeGetVerificationCode'");
        target.btnCodeGetVerificationCode = finder.castView(view, R.id.btn_code_get_verification_code, "field 'btnCodeGetVerificationCode'");
        view = finder.findRequiredView(source, R.id.edit_code, "field 'editCode'");
        target.editCode = finder.castView(view, R.id.edit_code, "field 'editCode'");
        view = finder.findRequiredView(source, R.id.tv_code_login, "field 'tvCodeLogin'");
        target.tvCodeLogin = finder.castView(view, R.id.tv_code_login, "field 'tvCodeLogin'");
        view = finder.findRequiredView(source, R.id.rl_code_edit_tel, "field 'rlCodeEditTel'");
        target.rlCodeEditTel = finder.castView(view, R.id.rl_code_edit_tel, "field 'rlCodeEditTel'");
        view = finder.findRequiredView(source, R.id.tv_tel_check, "field 'tvTelCheck'");
        target.tvTelCheck = finder.castView(view, R.id.tv_tel_check, "field 'tvTelCheck'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Clearing the references drops the activity's hold on the views, and any later use of
        // these fields would meet null.
        target.btnCodeGetVerificationCode = null;
        target.editCode = null;
        target.tvCodeLogin = null;
        target.rlCodeEditTel = null;
        target.tvTelCheck = null;
    }
}
