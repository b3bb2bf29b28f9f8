/*
 * Fills the fragment's refresh layout and list view fields from the view tree and sets both back
 * to null on unbind. findRequiredView fails if an id is missing, castView fails if the view type
 * does not fit, and the quoted text names the field in those errors.
 */
package com.obtavex.user.ddt.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.obtavex.user.R;

public class CompleteOrderFragment$$ViewBinder<T extends CompleteOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.rl_refresh, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.lv_listview, "field 'mListview'");
    target.mListview = finder.castView(view, R.id.lv_listview, "field 'mListview'");
  }

  @Override public void unbind(T target) {
    target.mRefreshLayout = null;
    target.mListview = null;
  }
}
