/*
 * Connects the activity's view fields and click handling to the inflated layout, then clears them
 * again on unbind. bind first lets the parent binder handle the base activity's views. It then
 * finds each required view by id and casts it to its field type. The location button and search
 * bar also get debouncing listeners that forward to target.onClick, where the two are told apart
 * by view id. unbind nulls the same fields so the views are not kept after teardown.
 */
package com.obtavex.yundiuser.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.ydmap.map.mapview.YDMapView;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class CTakeCarLocationActivity2$$ViewBinder<T extends CTakeCarLocationActivity2> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so views owned by the base activity are bound before this
    // screen's own fields.
    super.bind(finder, target, source);
    target.ydMapView = (YDMapView) finder.castView((View) finder.findRequiredView(source, R.id.map, "field 'ydMapView'"), R.id.map, "field 'ydMapView'");
    target.ivCenter = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_center, "field 'ivCenter'"), R.id.iv_center, "field 'ivCenter'");
    target.tvLocation = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'"), R.id.tv_location, "field 'tvLocation'");
    target.tv_addressTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_addressTitle, "field 'tv_addressTitle'"), R.id.tv_addressTitle, "field 'tv_addressTitle'");
    View view;
    // One lookup serves both the field and the click listener, so the error text names both if the
    // id is missing from the layout.
    view = (View) finder.findRequiredView(source, R.id.iv_location, "field 'iv_location' and method 'onClick'");
    target.iv_location = (ImageView) finder.castView(view, R.id.iv_location, "field 'iv_location'");
    // The debouncing wrapper drops a tap that lands while the previous one is still being handled,
    // so a double tap on the location button is not handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_search, "field 'rl_search' and method 'onClick'");
    target.rl_search = (RelativeLayout) finder.castView(view, R.id.rl_search, "field 'rl_search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    // Each field bound in bind is cleared here, and every view with a listener is among them.
    target.ydMapView = null;
    target.ivCenter = null;
    target.tvLocation = null;
    target.tv_addressTitle = null;
    target.iv_location = null;
    target.rl_search = null;
  }
}
