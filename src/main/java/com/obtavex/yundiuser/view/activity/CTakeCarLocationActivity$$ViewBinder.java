/*
 * Attaches the activity's view fields to views looked up by resource id, and detaches them again
 * on unbind. bind first lets the base binder attach its own views. Then, for each id, it asks the
 * finder for a required view and casts it to the field's type. The search-address view and the
 * locate view also get a click listener that forwards to the target's onClick. unbind nulls every
 * field that bind set, after the base class has cleared its own.
 */
package com.obtavex.yundiuser.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class CTakeCarLocationActivity$$ViewBinder<T extends com.obtavex.yundiuser.view.activity.CTakeCarLocationActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binding runs first, so inherited fields are set before this class's fields.
    super.bind(finder, target, source);

    View view;
    // The description string is only used in the error raised when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.lv_listview, "field 'mListview'");
    target.mListview = finder.castView(view, R.id.lv_listview, "field 'mListview'");
    view = finder.findRequiredView(source, R.id.tv_search_address, "field 'tvSearchAddress' and method 'onClick'");
    target.tvSearchAddress = finder.castView(view, R.id.tv_search_address, "field 'tvSearchAddress'");
    // DebouncingOnClickListener collapses rapid repeated taps into a single onClick call.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.map, "field 'ydMapView'");
    target.ydMapView = finder.castView(view, R.id.map, "field 'ydMapView'");
    view = finder.findRequiredView(source, R.id.iv_center, "field 'ivCenter'");
    target.ivCenter = finder.castView(view, R.id.iv_center, "field 'ivCenter'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClick'");
    target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.keyWord, "field 'searchText'");
    target.searchText = finder.castView(view, R.id.keyWord, "field 'searchText'");
    view = finder.findRequiredView(source, R.id.tv_noSearchResult, "field 'tvNoSearchResult'");
    target.tvNoSearchResult = finder.castView(view, R.id.tv_noSearchResult, "field 'tvNoSearchResult'");
    view = finder.findRequiredView(source, R.id.pb_search, "field 'pbSearch'");
    target.pbSearch = finder.castView(view, R.id.pb_search, "field 'pbSearch'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Dropping these references means the views are no longer held through the target after
    // unbind.
    target.mListview = null;
    target.tvSearchAddress = null;
    target.ydMapView = null;
    target.ivCenter = null;
    target.tvLocation = null;
    target.searchText = null;
    target.tvNoSearchResult = null;
    target.pbSearch = null;
  }
}
