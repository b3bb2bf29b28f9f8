/*
 * Connects the search screen's four views to their fields. bind first lets the base binder bind
 * the inherited views. It then looks up each view by id in the source and casts it to the field's
 * type. unbind clears the same fields. ButterKnife's findRequiredView throws when an id is absent,
 * so the layout must contain all four views.
 */
package com.obtavex.user.base.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class SearchAddressActivity$$ViewBinder<T extends com.obtavex.user.base.activity.SearchAddressActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.lv_listview, "field 'mListview'");
    target.mListview = finder.castView(view, R.id.lv_listview, "field 'mListview'");
    view = finder.findRequiredView(source, R.id.tv_keyWord, "field 'keyWord'");
    target.keyWord = finder.castView(view, R.id.tv_keyWord, "field 'keyWord'");
    view = finder.findRequiredView(source, R.id.tv_search_address, "field 'tvSearchAddress'");
    target.tvSearchAddress = finder.castView(view, R.id.tv_search_address, "field 'tvSearchAddress'");
    view = finder.findRequiredView(source, R.id.tv_nodata, "field 'tv_nodata'");
    target.tv_nodata = finder.castView(view, R.id.tv_nodata, "field 'tv_nodata'");
  }

  /**
   * Clears these four fields after the base class clears its own, so the activity no longer holds
   * the views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mListview = null;
    target.keyWord = null;
    target.tvSearchAddress = null;
    target.tv_nodata = null;
  }
}
