/*
 * Binds the map view, the guide text and the address text from the layout into the activity's
 * fields after the base class binds its own views, and clears those fields again on unbind.
 */
package com.obtavex.yundiuser.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtavex.ydmap.map.mapview.YDMapView;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class CTakeCarPlaceActivity$$ViewBinder<T extends CTakeCarPlaceActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each view is looked up as required and then cast, so a missing id or a view of the wrong
    // type fails with a message naming the field.
    view = finder.findRequiredView(source, R.id.map, "field 'map'");
    target.map = (YDMapView) finder.castView(view, R.id.map, "field 'map'");
    view = finder.findRequiredView(source, R.id.tx_guide, "field 'txGuide'");
    target.txGuide = (TextView) finder.castView(view, R.id.tx_guide, "field 'txGuide'");
    view = finder.findRequiredView(source, R.id.tx_address, "field 'txAddress'");
    target.txAddress = (TextView) finder.castView(view, R.id.tx_address, "field 'txAddress'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.map = null;
    target.txGuide = null;
    target.txAddress = null;
  }
}
