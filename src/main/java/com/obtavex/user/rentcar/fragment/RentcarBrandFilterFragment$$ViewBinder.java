/*
 * Binds the target fragment's mListview to the required view with id lv_listview found in the
 * source, and sets it back to null on unbind so the fragment keeps no stale view.
 */
package com.obtavex.user.rentcar.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.obtavex.user.R;

public class RentcarBrandFilterFragment$$ViewBinder<T extends RentcarBrandFilterFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_listview, "field 'mListview'");
    target.mListview = finder.castView(view, R.id.lv_listview, "field 'mListview'");
  }

  @Override
  public void unbind(T target) {
    target.mListview = null;
  }
}
