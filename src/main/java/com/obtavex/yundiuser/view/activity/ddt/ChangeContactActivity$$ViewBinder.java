/*
 * Binds the views of ChangeContactActivity's layout to the activity's fields and sends clicks on
 * the three clear buttons and the save button to the activity's shared onClick. bind first lets
 * the base binder handle the inherited fields, then looks up each view by id and casts it to the
 * field's declared type. unbind reverses this by nulling every field set here after the base class
 * has unbound its own. Each string passed to the finder names the field or method involved, so a
 * missing or wrongly typed view can be reported against it.
 */
package com.obtavex.yundiuser.view.activity.ddt;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

/**
 * T is bounded by ChangeContactActivity so the same binder can fill the fields of a subclass as
 * well.
 */
public class ChangeContactActivity$$ViewBinder<T extends ChangeContactActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView does not hand back null: a layout without this id makes binding fail at
    // once instead of leaving the field null until first use.
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
    view = finder.findRequiredView(source, R.id.tv_static1, "field 'tvStatic1'");
    target.tvStatic1 = finder.castView(view, R.id.tv_static1, "field 'tvStatic1'");
    view = finder.findRequiredView(source, R.id.ll_name1, "field 'llName1'");
    target.llName1 = finder.castView(view, R.id.ll_name1, "field 'llName1'");
    // The message mentions both the field and onClick because this view is stored in a field and
    // also given a click listener.
    view = finder.findRequiredView(source, R.id.ll_close1, "field 'llClose1' and method 'onClick'");
    target.llClose1 = finder.castView(view, R.id.ll_close1, "field 'llClose1'");
    // The debouncing listener drops a click that arrives before the previous one has been
    // dispatched. This keeps a fast double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.tv_static2, "field 'tvStatic2'");
    target.tvStatic2 = finder.castView(view, R.id.tv_static2, "field 'tvStatic2'");
    view = finder.findRequiredView(source, R.id.ll_name2, "field 'llName2'");
    target.llName2 = finder.castView(view, R.id.ll_name2, "field 'llName2'");
    view = finder.findRequiredView(source, R.id.ll_close2, "field 'llClose2' and method 'onClick'");
    target.llClose2 = finder.castView(view, R.id.ll_close2, "field 'llClose2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The phone field is bound like the others; whether it can be edited is decided later by the
    // activity from its extras.
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.tv_static3, "field 'tvStatic3'");
    target.tvStatic3 = finder.castView(view, R.id.tv_static3, "field 'tvStatic3'");
    view = finder.findRequiredView(source, R.id.ll_name3, "field 'llName3'");
    target.llName3 = finder.castView(view, R.id.ll_name3, "field 'llName3'");
    view = finder.findRequiredView(source, R.id.ll_close3, "field 'llClose3' and method 'onClick'");
    target.llClose3 = finder.castView(view, R.id.ll_close3, "field 'llClose3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.et_cert, "field 'etCert'");
    target.etCert = finder.castView(view, R.id.et_cert, "field 'etCert'");
    // Save is the fourth view routed to onClick, which tells these views apart by their ids.
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * The super call comes first so base fields are released too. Nulling these fields stops the
   * activity from holding on to views after it is unbound.
   */
  @Override public void unbind(T target) {
    super.unbind(target);
    target.idToolbar = null;
    target.tvStatic1 = null;
    target.llName1 = null;
    target.llClose1 = null;
    target.etName = null;
    target.tvStatic2 = null;
    target.llName2 = null;
    target.llClose2 = null;
    target.etPhone = null;
    target.tvStatic3 = null;
    target.llName3 = null;
    target.llClose3 = null;
    target.etCert = null;
    target.tvSave = null;
  }
}
