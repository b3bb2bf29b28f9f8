/*
 * Binds InvoiceListActivity's refresh layout and RecyclerView by id after the base binder's
 * fields, failing if either id is missing, and nulls both fields on unbind.
 */
package com.obtavex.user.pcenter.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshLayout;

public class InvoiceListActivity$$ViewBinder<T extends InvoiceListActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The lookups are independent of each other; their order only decides which missing id is
    // reported first.
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.rl_refresh, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
