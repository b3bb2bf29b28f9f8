/*
 * Fills the view fields of SearchAddressSpecialCarActivity from its inflated layout, then clears
 * them again. bind lets the base binder handle the inherited fields first. It then looks up eight
 * required views by id and casts each one to its field's type. unbind clears the base fields and
 * then the same eight.
 */
package com.obtavex.user.zhuanche.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class SearchAddressSpecialCarActivity$$ViewBinder<T extends com.obtavex.user.zhuanche.activity.SearchAddressSpecialCarActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * Each findRequiredView call throws an exception naming the quoted field if the id is absent
   * from source. A layout missing any of these eight views therefore stops binding instead of
   * leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.lv_listview, "field 'mListview'");
    target.mListview = finder.castView(view, R.id.lv_listview, "field 'mListview'");
    view = finder.findRequiredView(source, R.id.tv_keyWord, "field 'keyWord'");
    target.keyWord = finder.castView(view, R.id.tv_keyWord, "field 'keyWord'");
    view = finder.findRequiredView(source, R.id.tv_search_address, "field 'tvSearchAddress'");
    target.tvSearchAddress = finder.castView(view, R.id.tv_search_address, "field 'tvSearchAddress'");
    view = finder.findRequiredView(source, R.id.iv_search_address, "field 'iv_search_address'");
    target.iv_search_address = finder.castView(view, R.id.iv_search_address, "field 'iv_search_address'");
    view = finder.findRequiredView(source, R.id.tv_nodata, "field 'tv_nodata'");
    target.tv_nodata = finder.castView(view, R.id.tv_nodata, "field 'tv_nodata'");
    view = finder.findRequiredView(source, R.id.tv_noSearchResult, "field 'tv_noSearchResult'");
    target.tv_noSearchResult = finder.castView(view, R.id.tv_noSearchResult, "field 'tv_noSearchResult'");
    view = finder.findRequiredView(source, R.id.tv_cityName, "field 'tv_cityName'");
    target.tv_cityName = finder.castView(view, R.id.tv_cityName, "field 'tv_cityName'");
    view = finder.findRequiredView(source, R.id.ll_rootView, "field 'll_rootView'");
    target.ll_rootView = finder.castView(view, R.id.ll_rootView, "field 'll_rootView'");
  }

  /**
   * Nulls exactly the fields that bind set, so the activity drops its references to its views;
   * keep both lists in step when a field is added.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mListview = null;
    target.keyWord = null;
    target.tvSearchAddress = null;
    target.iv_search_address = null;
    target.tv_nodata = null;
    target.tv_noSearchResult = null;
    target.tv_cityName = null;
    target.ll_rootView = null;
  }
}
