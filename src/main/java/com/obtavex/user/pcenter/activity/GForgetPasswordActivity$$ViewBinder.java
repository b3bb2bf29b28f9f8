/*
 * Binds the forgot-password screen's views to the activity's fields and releases them again. bind
 * lets the base binder attach its own views first, then looks up eight view ids in the source and
 * casts each into the matching field of the target. unbind runs the base unbind and then sets the
 * same eight fields to null. The quoted text passed with each id names the field for ButterKnife's
 * error message when a required view is missing or has the wrong type.
 */
package com.obtavex.user.pcenter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;
import com.obtavex.user.base.widget.EditTelLayout;
import com.obtavex.user.base.widget.GEditLayout;

public class GForgetPasswordActivity$$ViewBinder<T extends GForgetPasswordActivity> extends BaseActivity$$ViewBinder<T> {
    /**
     * Every lookup is required, so a layout lacking any of these ids makes ButterKnife throw here
     * rather than leave a null field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.btn_forget_get_verification_code, "field 'btnLoginGetVerificationCode'");
        target.btnLoginGetVerificationCode = finder.castView(view, R.id.btn_forget_get_verification_code, "field 'btnLoginGetVerificationCode'");
        view = finder.findRequiredView(source, R.id.edit_forget_code, "field 'editRegisterCode'");
        target.editRegisterCode = finder.castView(view, R.id.edit_forget_code, "field 'editRegisterCode'");
        view = finder.findRequiredView(source, R.id.edit_forget_password, "field 'editRegisterPassword'");
        target.editRegisterPassword = finder.castView(view, R.id.edit_forget_password, "field 'editRegisterPassword'");
        view = finder.findRequiredView(source, R.id.edit_forget_again_password, "field 'editRegisterAgainPassword'");
        target.editRegisterAgainPassword = finder.castView(view, R.id.edit_forget_again_password, "field 'editRegisterAgainPassword'");
        view = finder.findRequiredView(source, R.id.tv_forget_submit, "field 'tvRegisterSubmit'");
        target.tvRegisterSubmit = finder.castView(view, R.id.tv_forget_submit, "field 'tvRegisterSubmit'");
        view = finder.findRequiredView(source, R.id.rl_forget_edit_tel, "field 'rlForgetEditTel'");
        target.rlForgetEditTel = finder.castView(view, R.id.rl_forget_edit_tel, "field 'rlForgetEditTel'");
        view = finder.findRequiredView(source, R.id.rl_forget_phone, "field 'rlForgetPhone'");
        target.rlForgetPhone = finder.castView(view, R.id.rl_forget_phone, "field 'rlForgetPhone'");
        view = finder.findRequiredView(source, R.id.tv_tel_check, "field 'tvTelCheck'");
        target.tvTelCheck = finder.castView(view, R.id.tv_tel_check, "field 'tvTelCheck'");
    }

    /**
     * Nulling the fields drops the references to the views once the target no longer needs them.
     */
    @Override public void unbind(T target) {
        super.unbind(target);

        target.btnLoginGetVerificationCode = null;
        target.editRegisterCode = null;
        target.editRegisterPassword = null;
        target.editRegisterAgainPassword = null;
        target.tvRegisterSubmit = null;
        target.rlForgetEditTel = null;
        target.rlForgetPhone = null;
        target.tvTelCheck = null;
    }
}
