/*
 * Binds the order detail screen's order number and state labels, fragment container, complaint
 * label, outer layout and map control bar by id after the map base binder runs, and clears those
 * six fields on unbind.
 */
package com.obtavex.user.zhuanche.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseMapActivity$$ViewBinder;

/**
 * 描述：bindview类
 * 着力于处理各界面的特有数据映射view
 */

public class SpeicialCarOrderDetailActivity$$ViewBinder<T extends SpeicialCarOrderDetailActivity>
        extends BaseMapActivity$$ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The parent bindings come first so the base map views are in place; each lookup below throws
    // if its id is absent, with the quoted field name in the message.
    super.bind(finder, target, source);
    target.tvOrderId = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_orderId, "field 'tvOrderId'"), R.id.tv_orderId, "field 'tvOrderId'");
      target.tvState = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_state, "field 'tvState'"), R.id.tv_state, "field 'tvState'");
      target.flContainer = (android.widget.FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_container, "field 'flContainer'"), R.id.fl_container, "field 'flContainer'");
      target.tvComplainNew = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_complain_new, "field 'tvComplainNew'"), R.id.tv_complain_new, "field 'tvComplainNew'");
      target.outLin = (android.widget.LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.outLin, "field 'outLin'"), R.id.outLin, "field 'outLin'");
      target.lyMapControl = (android.widget.LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ly_map_control, "field 'lyMapControl'"), R.id.ly_map_control, "field 'lyMapControl'");
  }

  @Override
  public void unbind(T target) {
    // Dropping these references stops the activity from holding on to views it no longer shows.
    super.unbind(target);
    target.tvOrderId = null;
      target.tvState = null;
      target.flContainer = null;
      target.tvComplainNew = null;
      target.outLin = null;
      target.lyMapControl = null;
  }
}
