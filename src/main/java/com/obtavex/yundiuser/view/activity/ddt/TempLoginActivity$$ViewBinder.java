/*
 * Binds TempLoginActivity's eleven view fields to the views in its layout by resource id and sends
 * clicks on the back icon, the register text and the login button to the activity's onClick. bind
 * lets the base binder run first, then fetches each view with findRequiredView, which fails with
 * the given field description when the id is missing, and casts it to the field's declared type.
 * Only three views get listeners; the other eight are bound as fields only. unbind calls the base
 * unbind and then sets the same eleven fields to null, so the activity stops referencing the
 * views.
 */
package com.obtavex.yundiuser.view.activity.ddt;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;
import com.obtavex.user.base.widget.EditTelLayout;
import com.obtavex.user.base.widget.GEditLayout;

public class TempLoginActivity$$ViewBinder<T extends TempLoginActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        // The view variable holds each clickable view long enough to set both the field and the
        // listener, then is reused for the next one.
        View view = (View) finder.findRequiredView(source, R.id.tv_login_back, "field 'tvLoginBack' and method 'onClick'");
        target.tvLoginBack = (ImageView) finder.castView(view, R.id.tv_login_back, "field 'tvLoginBack'");
        // All three listeners call the same target.onClick, which picks the action by view id, and
        // the debouncing wrapper keeps quick repeat taps from firing twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_login_register, "field 'tvLoginRegister' and method 'onClick'");
        target.tvLoginRegister = (TextView) finder.castView(view, R.id.tv_login_register, "field 'tvLoginRegister'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
        target.tvLogin = (Button) finder.castView(view, R.id.tv_login, "field 'tvLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These two texts get no listener here, so tapping them does nothing through this binder.
        target.tvLoginVerificationCodeLogin = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_login_verification_code_login, "field 'tvLoginVerificationCodeLogin'"), R.id.tv_login_verification_code_login, "field 'tvLoginVerificationCodeLogin'");
        target.tvLoginForgetPassword = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_login_forget_password, "field 'tvLoginForgetPassword'"), R.id.tv_login_forget_password, "field 'tvLoginForgetPassword'");
        target.loginLlBottom = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.login_ll_bottom, "field 'loginLlBottom'"), R.id.login_ll_bottom, "field 'loginLlBottom'");
        target.loginIvTel = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.login_iv_tel, "field 'loginIvTel'"), R.id.login_iv_tel, "field 'loginIvTel'");
        // castView checks that the found view really is the custom widget type, and reports a
        // mismatch with the quoted field description.
        target.rlLoginEditTel = (EditTelLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_login_edit_tel, "field 'rlLoginEditTel'"), R.id.rl_login_edit_tel, "field 'rlLoginEditTel'");
        target.loginIvPass = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.login_iv_pass, "field 'loginIvPass'"), R.id.login_iv_pass, "field 'loginIvPass'");
        target.editLoginPass = (GEditLayout) finder.castView((View) finder.findRequiredView(source, R.id.edit_login_pass, "field 'editLoginPass'"), R.id.edit_login_pass, "field 'editLoginPass'");
        target.loginTvTelCheck = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.login_tv_tel_check, "field 'loginTvTelCheck'"), R.id.login_tv_tel_check, "field 'loginTvTelCheck'");
    }

    @Override
    public void unbind(T target) {
        // The base fields are cleared first, then these eleven, so the activity holds no view
        // references after unbinding.
        super.unbind(target);
        target.tvLoginBack = null;
        target.tvLoginRegister = null;
        target.tvLogin = null;
        target.tvLoginVerificationCodeLogin = null;
        target.tvLoginForgetPassword = null;
        target.loginLlBottom = null;
        target.loginIvTel = null;
        target.rlLoginEditTel = null;
        target.loginIvPass = null;
        target.editLoginPass = null;
        target.loginTvTelCheck = null;
    }
}
