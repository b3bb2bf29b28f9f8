/*
 * Finds the refresh layout and the list view by resource id in the given source and stores them in
 * the fragment's mRefreshLayout and mListview fields. unbind sets both fields back to null.
 */
package com.obtavex.yundiuser.view.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshLayout;
import com.obtavex.yundiuser.R;

public class BOrderWaitFragment$$ViewBinder<T extends BOrderWaitFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.rl_refresh, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.lv_listview, "field 'mListview'");
    target.mListview = finder.castView(view, R.id.lv_listview, "field 'mListview'");
  }

  @Override
  public void unbind(T target) {
    target.mRefreshLayout = null;
    target.mListview = null;
  }
}
