/*
 * Binds SearchAddressActivity's result list, autocomplete keyword field, search button text and
 * no-data text to the views with matching ids in source, once the base binder has run. Field names
 * differ from ids, e.g. lv_listview fills mListview, so the quoted descriptions name the field. A
 * missing id makes findRequiredView fail with that description. unbind nulls all four fields after
 * the base unbinds.
 */
package com.obtavex.yundiuser.view.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class SearchAddressActivity$$ViewBinder<T extends SearchAddressActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mListview = null;
    target.keyWord = null;
    target.tvSearchAddress = null;
    target.tv_nodata = null;
  }
}
