/*
 * Connects each view field of a CityChoiceActivity to the view with the matching id in its layout,
 * and clears those fields again. bind lets the base binder run first, then for each id asks the
 * finder for a required view and casts it to the field's type. The quoted description names the
 * field, so a missing id fails with that field in the message. unbind nulls the same fields after
 * the base unbind, so the fields are usable only between the two calls.
 */
package com.obtavex.yundiuser.view.activity.zhuanche;

import android.view.View;

import butterknife.ButterKnife;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class CityChoiceActivity$$ViewBinder<T extends CityChoiceActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_city_text, "field 'tvCityText'");
    target.tvCityText = finder.castView(view, R.id.tv_city_text, "field 'tvCityText'");
    view = finder.findRequiredView(source, R.id.tv_city_current, "field 'tv_city_current'");
    target.tv_city_current = finder.castView(view, R.id.tv_city_current, "field 'tv_city_current'");
    view = finder.findRequiredView(source, R.id.lv_city, "field 'mLv_city'");
    target.mLv_city = finder.castView(view, R.id.lv_city, "field 'mLv_city'");
    view = finder.findRequiredView(source, R.id.dialog, "field 'mDialog'");
    target.mDialog = finder.castView(view, R.id.dialog, "field 'mDialog'");
    // The field name mSidrbar is used exactly as the activity declares it.
    view = finder.findRequiredView(source, R.id.sidebar, "field 'mSidrbar'");
    target.mSidrbar = finder.castView(view, R.id.sidebar, "field 'mSidrbar'");
    view = finder.findRequiredView(source, R.id.fl_allCity, "field 'mFl_allCity'");
    target.mFl_allCity = finder.castView(view, R.id.fl_allCity, "field 'mFl_allCity'");
    view = finder.findRequiredView(source, R.id.historyGridView, "field 'historyGridView'");
    target.historyGridView = finder.castView(view, R.id.historyGridView, "field 'historyGridView'");
    view = finder.findRequiredView(source, R.id.tv_noMatching, "field 'mTv_noMatching'");
    target.mTv_noMatching = finder.castView(view, R.id.tv_noMatching, "field 'mTv_noMatching'");
    // il_historycity is declared as a plain View, so the found view is stored as it is, with no
    // cast.
    view = finder.findRequiredView(source, R.id.il_historycity, "field 'il_historycity'");
    target.il_historycity = view;
  }

  /**
   * Nulls every field that bind set, after the base class has done its own unbinding.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvCityText = null;
    target.tv_city_current = null;
    target.mLv_city = null;
    target.mDialog = null;
    target.mSidrbar = null;
    target.mFl_allCity = null;
    target.historyGridView = null;
    target.mTv_noMatching = null;
    target.il_historycity = null;
  }
}
