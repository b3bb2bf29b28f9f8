/*
 * Connects the photo viewer's pager, toolbar and page counter to their fields after the base
 * binder has run. Each view is looked up by id and cast to its field's type. ButterKnife throws
 * when a required id is missing from the layout.
 */
package com.obtavex.user.base.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;
import com.obtavex.user.base.widget.SolveBugViewPager;

public class ShowBigPhotoActivity$$ViewBinder<T extends com.obtavex.user.base.activity.ShowBigPhotoActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
    view = finder.findRequiredView(source, R.id.tv_currentPage, "field 'tvCurrentPage'");
    target.tvCurrentPage = finder.castView(view, R.id.tv_currentPage, "field 'tvCurrentPage'");
  }

  /**
   * Clears the three fields after the base class clears its own, so the views are no longer held.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.viewPager = null;
    target.idToolbar = null;
    target.tvCurrentPage = null;
  }
}
