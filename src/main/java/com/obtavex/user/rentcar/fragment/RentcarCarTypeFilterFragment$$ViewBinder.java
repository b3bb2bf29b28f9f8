/*
 * Binds the target fragment's mListview to the required list view with id lv_listview in the
 * source, and clears the field on unbind so no stale view is held.
 */
package com.obtavex.user.rentcar.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.obtavex.user.R;

public class RentcarCarTypeFilterFragment$$ViewBinder<T extends RentcarCarTypeFilterFragment> implements ButterKnife.ViewBinder<T> {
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
