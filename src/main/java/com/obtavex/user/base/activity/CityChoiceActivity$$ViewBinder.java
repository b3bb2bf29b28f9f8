/*
 * Looks up and casts CityChoiceActivity's nine view fields from the layout after the base binder
 * runs, and nulls them all again on unbind. Every lookup is required, so a layout missing any of
 * these ids fails binding with the quoted field description instead of leaving a field null.
 * il_historycity is kept as a plain View, so it gets no cast.
 */
package com.obtavex.user.base.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;
import com.obtavex.user.base.widget.NoScrollGridView;
import com.obtavex.user.base.widget.SideBar;

public class CityChoiceActivity$$ViewBinder<T extends CityChoiceActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        target.tvCityText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_city_text, "field 'tvCityText'"), R.id.tv_city_text, "field 'tvCityText'");
        target.tv_city_current = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_city_current, "field 'tv_city_current'"), R.id.tv_city_current, "field 'tv_city_current'");
        target.mLv_city = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_city, "field 'mLv_city'"), R.id.lv_city, "field 'mLv_city'");
        target.mDialog = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.dialog, "field 'mDialog'"), R.id.dialog, "field 'mDialog'");
        target.mSidrbar = (SideBar) finder.castView((View) finder.findRequiredView(source, R.id.sidebar, "field 'mSidrbar'"), R.id.sidebar, "field 'mSidrbar'");
        target.mFl_allCity = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_allCity, "field 'mFl_allCity'"), R.id.fl_allCity, "field 'mFl_allCity'");
        // This grid comes from the activity layout; the activity also finds a second view with the
        // same id inside its list header.
        target.historyGridView = (NoScrollGridView) finder.castView((View) finder.findRequiredView(source, R.id.historyGridView, "field 'historyGridView'"), R.id.historyGridView, "field 'historyGridView'");
        target.mTv_noMatching = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_noMatching, "field 'mTv_noMatching'"), R.id.tv_noMatching, "field 'mTv_noMatching'");
        target.il_historycity = (View) finder.findRequiredView(source, R.id.il_historycity, "field 'il_historycity'");
    }

    @Override
    public void unbind(T target) {
        // Clears the base fields first, then every field set in bind, so no view stays reachable
        // through these references after unbinding.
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
