/*
 * Generated view binder that fills the five radio widgets of the order-management screen from its
 * layout, after the base binder has bound its own views, and clears them again on unbind. bind
 * looks each view up by id and casts it to the field's type; unbind sets the same fields back to
 * null so the activity no longer holds the views.
 */
package com.obtavex.yundiuser.view.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class BOrdersManagementActivity$$ViewBinder<T extends com.obtavex.yundiuser.view.activity.BOrdersManagementActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * Runs the base binder first so inherited fields are set before this screen's own widgets are
   * looked up in the source.
   */
  @Override public void bind(final Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the id is absent, and castView fails if the view's type does not
    // match the field, so a changed layout shows up here at bind time.
    view = finder.findRequiredView(source, R.id.b_rb_order_wait, "field 'bRbOrderWait'");
    target.bRbOrderWait = finder.castView(view, R.id.b_rb_order_wait, "field 'bRbOrderWait'");
    view = finder.findRequiredView(source, R.id.b_rb_order_start, "field 'bRbOrderStart'");
    target.bRbOrderStart = finder.castView(view, R.id.b_rb_order_start, "field 'bRbOrderStart'");
    view = finder.findRequiredView(source, R.id.b_rb_order_finish, "field 'bRbOrderFinish'");
    target.bRbOrderFinish = finder.castView(view, R.id.b_rb_order_finish, "field 'bRbOrderFinish'");
    view = finder.findRequiredView(source, R.id.b_rb_order_refuse, "field 'bRbOrderRefuse'");
    target.bRbOrderRefuse = finder.castView(view, R.id.b_rb_order_refuse, "field 'bRbOrderRefuse'");
    view = finder.findRequiredView(source, R.id.b_order_rg, "field 'bOrderRg'");
    target.bOrderRg = finder.castView(view, R.id.b_order_rg, "field 'bOrderRg'");
  }

  /**
   * Nulls exactly the fields bind assigned, after the base class has cleared its own.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.bRbOrderWait = null;
    target.bRbOrderStart = null;
    target.bRbOrderFinish = null;
    target.bRbOrderRefuse = null;
    target.bOrderRg = null;
  }
}
