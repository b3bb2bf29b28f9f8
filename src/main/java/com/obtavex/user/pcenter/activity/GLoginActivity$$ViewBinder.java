/*
 * Fills the login screen's view fields from the layout and clears them again later. The base
 * binder handles the inherited fields first, then each field of this screen is looked up by id,
 * cast to its declared type and stored on the target. `unbind` reverses this after the base class
 * has released its own fields.
 */
package com.obtavex.user.pcenter.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

/**
 * Binds each annotated field of the login screen to its view by id; every view is required, so a
 * missing id fails at bind time.
 */
public class GLoginActivity$$ViewBinder<T extends com.obtavex.user.pcenter.activity.GLoginActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base activity's fields are bound first, so they are already set before any field of this
    // screen is assigned.
    super.bind(finder, target, source);

    // A single local is reused for each lookup; it holds the view only until the cast assigns it
    // to its field.
    View view;
    // The quoted description names the target field, so a lookup or cast failure reports which
    // field is affected. The same text is passed to both calls.
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin'");
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
    view = finder.findRequiredView(source, R.id.tv_login_forget_password, "field 'tvLoginForgetPassword'");
    target.tvLoginForgetPassword = finder.castView(view, R.id.tv_login_forget_password, "field 'tvLoginForgetPassword'");
    view = finder.findRequiredView(source, R.id.tv_login_verification_code_login, "field 'tvLoginVerificationCodeLogin'");
    target.tvLoginVerificationCodeLogin = finder.castView(view, R.id.tv_login_verification_code_login, "field 'tvLoginVerificationCodeLogin'");
    view = finder.findRequiredView(source, R.id.rl_login_edit_tel, "field 'rlLoginEditTel'");
    target.rlLoginEditTel = finder.castView(view, R.id.rl_login_edit_tel, "field 'rlLoginEditTel'");
    view = finder.findRequiredView(source, R.id.edit_login_pass, "field 'editLoginPass'");
    target.editLoginPass = finder.castView(view, R.id.edit_login_pass, "field 'editLoginPass'");
    view = finder.findRequiredView(source, R.id.tv_login_back, "field 'tvLoginBack'");
    target.tvLoginBack = finder.castView(view, R.id.tv_login_back, "field 'tvLoginBack'");
    view = finder.findRequiredView(source, R.id.tv_login_register, "field 'tvLoginRegister'");
    target.tvLoginRegister = finder.castView(view, R.id.tv_login_register, "field 'tvLoginRegister'");
    view = finder.findRequiredView(source, R.id.login_iv_tel, "field 'loginIvTel'");
    target.loginIvTel = finder.castView(view, R.id.login_iv_tel, "field 'loginIvTel'");
    view = finder.findRequiredView(source, R.id.login_iv_pass, "field 'loginIvPass'");
    target.loginIvPass = finder.castView(view, R.id.login_iv_pass, "field 'loginIvPass'");
    // The id and the field name differ here: `login_tv_tel_check` is stored in `tvTelCheck`. Both
    // strings must change together when either is renamed.
    view = finder.findRequiredView(source, R.id.login_tv_tel_check, "field 'tvTelCheck'");
    target.tvTelCheck = finder.castView(view, R.id.login_tv_tel_check, "field 'tvTelCheck'");
  }

  /**
   * Clears every bound field after the base class unbinds, so no view references outlive the
   * layout.
   */
  @Override public void unbind(T target) {
    // The base class releases its fields before this screen's own fields are set to null, the same
    // order as in `bind`.
    super.unbind(target);

    target.tvLogin = null;
    target.tvLoginForgetPassword = null;
    target.tvLoginVerificationCodeLogin = null;
    target.rlLoginEditTel = null;
    target.editLoginPass = null;
    target.tvLoginBack = null;
    target.tvLoginRegister = null;
    target.loginIvTel = null;
    target.loginIvPass = null;
    // This is the same field as the last one `bind` sets. Any field added to `bind` needs a
    // matching line here.
    target.tvTelCheck = null;
  }
}
