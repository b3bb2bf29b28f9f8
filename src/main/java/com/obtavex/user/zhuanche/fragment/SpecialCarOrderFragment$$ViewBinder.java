/*
 * Binds SpecialCarOrderFragment's refresh layout and RecyclerView by id, and findRequiredView
 * fails if either is missing from source. unbind sets both fields back to null. No click handlers
 * are attached here; the fragment sets its list listeners in code.
 */
package com.obtavex.user.zhuanche.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.obtavex.user.R;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshLayout;

public class SpecialCarOrderFragment$$ViewBinder<T extends SpecialCarOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.rl_refresh, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.mRefreshLayout = null;
    target.recyclerView = null;
  }
}
