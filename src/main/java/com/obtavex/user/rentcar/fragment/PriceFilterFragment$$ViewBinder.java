/*
 * Connects PriceFilterFragment's mListview to the lv_listview view during bind, failing if that
 * view is absent, and clears the field in unbind.
 */
package com.obtavex.user.rentcar.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.obtavex.user.R;

public class PriceFilterFragment$$ViewBinder<T extends PriceFilterFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_listview, "field 'mListview'");
    target.mListview = finder.castView(view, R.id.lv_listview, "field 'mListview'");
  }

  @Override public void unbind(T target) {
    // After unbind the fragment no longer holds the old ListView.
    target.mListview = null;
  }
}
