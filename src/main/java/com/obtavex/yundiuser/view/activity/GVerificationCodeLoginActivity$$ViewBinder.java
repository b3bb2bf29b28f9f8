/*
 * Binds the five views of the code-login screen after the base binder: the get-code TextView, the
 * code input GEditLayout, the login Button, the phone input EditTelLayout and the phone error
 * TextView. Each lookup fails in findRequiredView with the quoted field name when its id is
 * absent. Each cast must match the view type in the layout. unbind nulls all five after the base
 * unbind.
 */
package com.obtavex.yundiuser.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;
import com.obtavex.user.base.widget.EditTelLayout;
import com.obtavex.user.base.widget.GEditLayout;

public class GVerificationCodeLoginActivity$$ViewBinder<T extends GVerificationCodeLoginActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.btn_code_get_verification_code, "field 'btnCodeGetVerificationCode'");
        target.btnCodeGetVerificationCode = (TextView) finder.castView(view, R.id.btn_code_get_verification_code, "field 'btnCodeGetVerificationCode'");
        view = finder.findRequiredView(source, R.id.edit_code, "field 'editCode'");
        target.editCode = (GEditLayout) finder.castView(view, R.id.edit_code, "field 'editCode'");
        view = finder.findRequiredView(source, R.id.tv_code_login, "field 'tvCodeLogin'");
        target.tvCodeLogin = (Button) finder.castView(view, R.id.tv_code_login, "field 'tvCodeLogin'");
        view = finder.findRequiredView(source, R.id.rl_code_edit_tel, "field 'rlCodeEditTel'");
        target.rlCodeEditTel = (EditTelLayout) finder.castView(view, R.id.rl_code_edit_tel, "field 'rlCodeEditTel'");
        view = finder.findRequiredView(source, R.id.tv_tel_check, "field 'tvTelCheck'");
        target.tvTelCheck = (TextView) finder.castView(view, R.id.tv_tel_check, "field 'tvTelCheck'");
    }

    @Override
    public void unbind(T target) {
        // The base fields are released first, then this screen's five views.
        super.unbind(target);
        target.btnCodeGetVerificationCode = null;
        target.editCode = null;
        target.tvCodeLogin = null;
        target.rlCodeEditTel = null;
        target.tvTelCheck = null;

    }
}
