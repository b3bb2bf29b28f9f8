/*
 * Binds the eight views that GAddContactActivity uses to add or replace an emergency contact. It
 * chains to the base binder first, so BaseActivity's own fields are set before these. Each view is
 * found by id in the source with findRequiredView, which requires the view to exist. It is then
 * cast to the field's declared type, which includes the custom EditTelLayout and GEditLayout
 * widgets.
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

public class GAddContactActivity$$ViewBinder<T extends GAddContactActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The quoted description is used only to name the field in the error raised when the view is
    // missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.btn_add_contact_get_verification_code, "field 'btnAddContactGetVerificationCode'");
    target.btnAddContactGetVerificationCode = finder.castView(view, R.id.btn_add_contact_get_verification_code, "field 'btnAddContactGetVerificationCode'");
    view = finder.findRequiredView(source, R.id.edit_register_code, "field 'editRegisterCode'");
    target.editRegisterCode = finder.castView(view, R.id.edit_register_code, "field 'editRegisterCode'");
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd'");
    target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
    view = finder.findRequiredView(source, R.id.rl_contact_edit_tel, "field 'rlContactEditTel'");
    target.rlContactEditTel = finder.castView(view, R.id.rl_contact_edit_tel, "field 'rlContactEditTel'");
    view = finder.findRequiredView(source, R.id.add_contact_title, "field 'addContactTitle'");
    target.addContactTitle = finder.castView(view, R.id.add_contact_title, "field 'addContactTitle'");
    view = finder.findRequiredView(source, R.id.ll_no_add_contact, "field 'llNoAddContact'");
    target.llNoAddContact = finder.castView(view, R.id.ll_no_add_contact, "field 'llNoAddContact'");
    view = finder.findRequiredView(source, R.id.tv_add_contact_tel, "field 'tvAddContactTel'");
    target.tvAddContactTel = finder.castView(view, R.id.tv_add_contact_tel, "field 'tvAddContactTel'");
    view = finder.findRequiredView(source, R.id.tv_tel_check, "field 'tvTelCheck'");
    target.tvTelCheck = finder.castView(view, R.id.tv_tel_check, "field 'tvTelCheck'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Runs after the parent's unbind and clears each field that bind set above, so the activity no
    // longer holds references to its views.
    target.btnAddContactGetVerificationCode = null;
    target.editRegisterCode = null;
    target.tvAdd = null;
    target.rlContactEditTel = null;
    target.addContactTitle = null;
    target.llNoAddContact = null;
    target.tvAddContactTel = null;
    target.tvTelCheck = null;
  }
}
