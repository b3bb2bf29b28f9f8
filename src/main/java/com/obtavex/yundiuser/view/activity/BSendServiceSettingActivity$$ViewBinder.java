/*
 * Attaches the eight view fields of BSendServiceSettingActivity to its layout. bind calls the
 * parent, then for each id looks up a required view and stores it, cast to the field's type. If a
 * view is missing, binding fails with an exception naming the field. unbind calls the parent and
 * clears all eight fields. No click listeners are wired here, because the activity sets its own in
 * initView.
 */
package com.obtavex.yundiuser.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class BSendServiceSettingActivity$$ViewBinder<T extends BSendServiceSettingActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
    view = finder.findRequiredView(source, R.id.rb_no_provide, "field 'rbNoProvide'");
    target.rbNoProvide = finder.castView(view, R.id.rb_no_provide, "field 'rbNoProvide'");
    view = finder.findRequiredView(source, R.id.rb_provide, "field 'rbProvide'");
    target.rbProvide = finder.castView(view, R.id.rb_provide, "field 'rbProvide'");
    view = finder.findRequiredView(source, R.id.send_view, "field 'sendView'");
    // sendView is a plain View, so it is stored without a cast.
    target.sendView = view;
    view = finder.findRequiredView(source, R.id.edit_send_car, "field 'editSendCar'");
    target.editSendCar = finder.castView(view, R.id.edit_send_car, "field 'editSendCar'");
    view = finder.findRequiredView(source, R.id.ll_send, "field 'llSend'");
    target.llSend = finder.castView(view, R.id.ll_send, "field 'llSend'");
    view = finder.findRequiredView(source, R.id.saveBtn, "field 'saveBtn'");
    target.saveBtn = finder.castView(view, R.id.saveBtn, "field 'saveBtn'");
    view = finder.findRequiredView(source, R.id.textLimit, "field 'textLimit'");
    target.textLimit = finder.castView(view, R.id.textLimit, "field 'textLimit'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clearing every field after the parent's unbind stops the activity from holding the detached
    // views.
    target.idToolbar = null;
    target.rbNoProvide = null;
    target.rbProvide = null;
    target.sendView = null;
    target.editSendCar = null;
    target.llSend = null;
    target.saveBtn = null;
    target.textLimit = null;
  }
}
