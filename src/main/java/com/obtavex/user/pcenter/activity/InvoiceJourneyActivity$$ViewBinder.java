/*
 * Binds InvoiceJourneyActivity's RecyclerView and YDRefreshLayout fields by id after the base
 * binder's fields, with each lookup required and each view cast to its field type. unbind nulls
 * both fields after the base class releases its own.
 */
package com.obtavex.user.pcenter.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshLayout;

public class InvoiceJourneyActivity$$ViewBinder<T extends InvoiceJourneyActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Binding stops here if the layout lacks recycler_view, before the refresh layout is looked
    // up.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.rl_refresh, "field 'mRefreshLayout'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
