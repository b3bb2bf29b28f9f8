/*
 * Looks up the refresh layout and the list view by resource id in the given source and stores them
 * into the fragment's fields, while unbind sets both fields back to null.
 */
package com.obtavex.yundiuser.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.obtavex.yundiuser.R;

public class CompanyEvaluateFragment$$ViewBinder<T extends com.obtavex.yundiuser.view.fragment.CompanyEvaluateFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, quoting the field description, when the id is absent, so both views
    // must exist in the layout.
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.rl_refresh, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Dropping both references means the fragment no longer holds these views.
    target.mRefreshLayout = null;
    target.recyclerView = null;
  }
}
