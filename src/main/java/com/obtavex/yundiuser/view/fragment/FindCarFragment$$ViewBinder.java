/*
 * ButterKnife binder for FindCarFragment. bind finds the required scroll view by id, casts it and
 * assigns it to the fragment's field, and unbind sets that field back to null.
 */
package com.obtavex.yundiuser.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.obtavex.yundiuser.R;
import com.pulltozoomview.PullToZoomScrollViewEx;

public class FindCarFragment$$ViewBinder<T extends FindCarFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
  }

  @Override public void unbind(T target) {
    target.scrollView = null;
  }
}
