/*
 * Binds AllEvaluateActivity's refresh layout and recycler view by resource id after the base
 * binder has run, and clears both on unbind. findRequiredView fails with the quoted field
 * description when an id is missing from the layout.
 */
package com.obtavex.user.rentcar.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshLayout;

public class AllEvaluateActivity$$ViewBinder<T extends AllEvaluateActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.rl_refresh, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  /**
   * Base fields are cleared first, then this class's two references, so the views can be released
   * with the activity.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mRefreshLayout = null;
    target.recyclerView = null;
  }
}
