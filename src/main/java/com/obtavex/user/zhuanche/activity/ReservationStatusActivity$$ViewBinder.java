/*
 * Binds framelayout and lyMapControl for ReservationStatusActivity after the base map activity's
 * binder has attached its own views, and clears both fields on unbind.
 */
package com.obtavex.user.zhuanche.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseMapActivity$$ViewBinder;

public class ReservationStatusActivity$$ViewBinder<T extends ReservationStatusActivity> extends BaseMapActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.framelayout, "field 'framelayout'");
    target.framelayout = finder.castView(view, R.id.framelayout, "field 'framelayout'");
    view = finder.findRequiredView(source, R.id.ly_map_control, "field 'lyMapControl'");
    target.lyMapControl = finder.castView(view, R.id.ly_map_control, "field 'lyMapControl'");
  }

  @Override
  public void unbind(T target) {
    // The parent's unbind runs first, then the two fields it does not own are set to null.
    super.unbind(target);

    target.framelayout = null;
    target.lyMapControl = null;
  }
}
