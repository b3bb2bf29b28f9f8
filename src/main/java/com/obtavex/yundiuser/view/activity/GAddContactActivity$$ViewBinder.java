/*
 * Binds the eight views of the emergency-contact screen onto GAddContactActivity's fields, from
 * the code button and input widgets to the tip and current-number labels, and clears them on
 * unbind. In both directions the base binder runs first.
 */
package com.obtavex.yundiuser.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;
import com.obtavex.user.base.widget.EditTelLayout;
import com.obtavex.user.base.widget.GEditLayout;

public class GAddContactActivity$$ViewBinder<T extends GAddContactActivity> extends BaseActivity$$ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Every view here is required: findRequiredView and castView fail with the quoted field name
    // if an id is missing or a view has an unexpected type, so the layout must contain all eight
    // views with these types.
    view = finder.findRequiredView(source, R.id.btn_add_contact_get_verification_code, "field 'btnAddContactGetVerificationCode'");
    target.btnAddContactGetVerificationCode = (Button) finder.castView(view, R.id.btn_add_contact_get_verification_code, "field 'btnAddContactGetVerificationCode'");
    view = finder.findRequiredView(source, R.id.edit_register_code, "field 'editRegisterCode'");
    target.editRegisterCode = (GEditLayout) finder.castView(view, R.id.edit_register_code, "field 'editRegisterCode'");
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd'");
    target.tvAdd = (Button) finder.castView(view, R.id.tv_add, "field 'tvAdd'");
    view = finder.findRequiredView(source, R.id.rl_contact_edit_tel, "field 'rlContactEditTel'");
    // EditTelLayout and GEditLayout are custom widgets, so these casts tie the layout entries to
    // those classes rather than to plain Android views.
    target.rlContactEditTel = (EditTelLayout) finder.castView(view, R.id.rl_contact_edit_tel, "field 'rlContactEditTel'");
    view = finder.findRequiredView(source, R.id.add_contact_title, "field 'addContactTitle'");
    target.addContactTitle = (TextView) finder.castView(view, R.id.add_contact_title, "field 'addContactTitle'");
    view = finder.findRequiredView(source, R.id.ll_no_add_contact, "field 'llNoAddContact'");
    target.llNoAddContact = (LinearLayout) finder.castView(view, R.id.ll_no_add_contact, "field 'llNoAddContact'");
    view = finder.findRequiredView(source, R.id.tv_add_contact_tel, "field 'tvAddContactTel'");
    target.tvAddContactTel = (TextView) finder.castView(view, R.id.tv_add_contact_tel, "field 'tvAddContactTel'");
    view = finder.findRequiredView(source, R.id.tv_tel_check, "field 'tvTelCheck'");
    target.tvTelCheck = (TextView) finder.castView(view, R.id.tv_tel_check, "field 'tvTelCheck'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clearing the fields after super.unbind leaves none of these view references on the activity.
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
