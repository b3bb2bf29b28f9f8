/*
 * Connects the registration layout to the twelve view fields of the registration activity. bind
 * calls the parent binder first, then finds each field's view by resource id and casts it to the
 * field's declared type. unbind calls the parent and then nulls the same twelve fields. The
 * activity reads these fields in initView, click handling, timer callbacks and layout switching,
 * so they hold views only between bind and unbind.
 */
package com.obtavex.user.pcenter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;
import com.obtavex.user.base.widget.EditTelLayout;
import com.obtavex.user.base.widget.GEditLayout;

// Generated code from Butter Knife. Do not modify!
public class GRegisterActivity$$ViewBinder<T extends GRegisterActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * Running the parent's bind first lets inherited view fields be set before this class's own
   * fields.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // A missing id stops binding with an error that names the quoted field. The layout must
    // therefore hold all twelve ids, including the ones hidden during one of the two steps.
    view = finder.findRequiredView(source, R.id.btn_register_get_verification_code, "field 'btnRegisterGetVerificationCode'");
    // castView's result type is inferred from the assigned field, TextView here; a layout view of
    // an incompatible class fails binding at this point.
    target.btnRegisterGetVerificationCode = finder.castView(view, R.id.btn_register_get_verification_code, "field 'btnRegisterGetVerificationCode'");
    view = finder.findRequiredView(source, R.id.edit_register_code, "field 'editRegisterCode'");
    target.editRegisterCode = finder.castView(view, R.id.edit_register_code, "field 'editRegisterCode'");
    view = finder.findRequiredView(source, R.id.edit_register_password, "field 'editRegisterPassword'");
    target.editRegisterPassword = finder.castView(view, R.id.edit_register_password, "field 'editRegisterPassword'");
    view = finder.findRequiredView(source, R.id.tv_register_submit, "field 'tvRegisterSubmit'");
    target.tvRegisterSubmit = finder.castView(view, R.id.tv_register_submit, "field 'tvRegisterSubmit'");
    view = finder.findRequiredView(source, R.id.tv_register_agree, "field 'tvRegisterAgree'");
    target.tvRegisterAgree = finder.castView(view, R.id.tv_register_agree, "field 'tvRegisterAgree'");
    view = finder.findRequiredView(source, R.id.rl_register_edit_tel, "field 'rlRegisterEditTel'");
    // Custom widgets such as EditTelLayout and GEditLayout are cast the same way, so the layout
    // must use those classes for these ids.
    target.rlRegisterEditTel = finder.castView(view, R.id.rl_register_edit_tel, "field 'rlRegisterEditTel'");
    view = finder.findRequiredView(source, R.id.rl_register_phone, "field 'rlRegisterPhone'");
    target.rlRegisterPhone = finder.castView(view, R.id.rl_register_phone, "field 'rlRegisterPhone'");
    view = finder.findRequiredView(source, R.id.edit_register_again_password, "field 'editRegisterAgainPassword'");
    target.editRegisterAgainPassword = finder.castView(view, R.id.edit_register_again_password, "field 'editRegisterAgainPassword'");
    view = finder.findRequiredView(source, R.id.tv_tel_check, "field 'tvTelCheck'");
    target.tvTelCheck = finder.castView(view, R.id.tv_tel_check, "field 'tvTelCheck'");
    view = finder.findRequiredView(source, R.id.register_cb, "field 'registerCb'");
    // The checkbox bound here is the one the activity listens to for the agreement state.
    target.registerCb = finder.castView(view, R.id.register_cb, "field 'registerCb'");
    view = finder.findRequiredView(source, R.id.rl_agree, "field 'rlAgree'");
    target.rlAgree = finder.castView(view, R.id.rl_agree, "field 'rlAgree'");
    view = finder.findRequiredView(source, R.id.edit_register_invite_code, "field 'editRegisterInviteCode'");
    target.editRegisterInviteCode = finder.castView(view, R.id.edit_register_invite_code, "field 'editRegisterInviteCode'");
  }

  @Override public void unbind(T target) {
    // The parent unbinds first, then this class clears its own fields.
    super.unbind(target);

    // Any later callback that touches these fields meets null.
    target.btnRegisterGetVerificationCode = null;
    target.editRegisterCode = null;
    target.editRegisterPassword = null;
    target.tvRegisterSubmit = null;
    target.tvRegisterAgree = null;
    target.rlRegisterEditTel = null;
    target.rlRegisterPhone = null;
    target.editRegisterAgainPassword = null;
    target.tvTelCheck = null;
    target.registerCb = null;
    target.rlAgree = null;
    target.editRegisterInviteCode = null;
  }
}
