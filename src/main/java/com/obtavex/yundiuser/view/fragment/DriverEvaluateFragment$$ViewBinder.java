/*
 * Finds the refresh layout and the list view by resource id in the source and assigns them to the
 * fragment, while unbind nulls both fields again.
 */
package com.obtavex.yundiuser.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.obtavex.yundiuser.R;

public class DriverEvaluateFragment$$ViewBinder<T extends com.obtavex.yundiuser.view.fragment.DriverEvaluateFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted field description instead of
    // leaving the field null.
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.rl_refresh, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    // After unbinding, the fragment keeps no reference to either view.
    target.mRefreshLayout = null;
    target.recyclerView = null;
  }
}
