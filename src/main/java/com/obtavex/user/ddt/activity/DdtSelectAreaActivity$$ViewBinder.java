/*
 * Binds and releases the select-area screen's annotated view fields. bind lets the base binder
 * handle inherited fields first, then finds each of the six views by id and casts it to its
 * field's type. unbind clears the same six fields after the base class clears its own.
 */
package com.obtavex.user.ddt.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;
import com.obtavex.user.base.widget.SideBar;

public class DdtSelectAreaActivity$$ViewBinder<T extends com.obtavex.user.ddt.activity.DdtSelectAreaActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted field name if the layout lacks the id, so each of
    // these ids must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = (RelativeLayout) finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");

    view = finder.findRequiredView(source, R.id.ls_city, "field 'lsCity'");
    target.lsCity = (ListView) finder.castView(view, R.id.ls_city, "field 'lsCity'");

    view = finder.findRequiredView(source, R.id.ll_history, "field 'llHistory'");
    target.llHistory = (LinearLayout) finder.castView(view, R.id.ll_history, "field 'llHistory'");

    view = finder.findRequiredView(source, R.id.sidebar, "field 'sidebar'");
    target.sidebar = (SideBar) finder.castView(view, R.id.sidebar, "field 'sidebar'");

    view = finder.findRequiredView(source, R.id.ll_sidebar, "field 'llSidebar'");
    target.llSidebar = (LinearLayout) finder.castView(view, R.id.ll_sidebar, "field 'llSidebar'");

    view = finder.findRequiredView(source, R.id.ls_area, "field 'lsArea'");
    target.lsArea = (ListView) finder.castView(view, R.id.ls_area, "field 'lsArea'");

  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Nulling the fields drops the activity's references to its views once unbinding is done.
    target.idToolbar = null;
    target.lsCity = null;
    target.llHistory = null;
    target.sidebar = null;
    target.llSidebar = null;
    target.lsArea = null;
  }
}
