/*
 * Wires the coupon screen's widgets into a GCouponsActivity. bind first runs the BaseActivity
 * binder, then looks up five views by resource id from the source and casts each into its matching
 * field. unbind runs the base unbind and then clears the same five fields.
 */
package com.obtavex.yundiuser.view.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshLayout;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class GCouponsActivity$$ViewBinder<T extends GCouponsActivity> extends BaseActivity$$ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws with the quoted description when the id is absent from the inflated
    // layout, so the layout must contain all five ids.
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.rl_refresh, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.coupon_gv, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.coupon_gv, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.ll_nodata, "field 'll_nodata'");
    target.ll_nodata = finder.castView(view, R.id.ll_nodata, "field 'll_nodata'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tv_info'");
    target.tv_info = finder.castView(view, R.id.tv_info, "field 'tv_info'");
    view = finder.findRequiredView(source, R.id.tv_instructions, "field 'tv_instructions'");
    target.tv_instructions = finder.castView(view, R.id.tv_instructions, "field 'tv_instructions'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clearing the fields drops the activity's references to the views after unbinding.
    target.mRefreshLayout = null;
    target.mGridView = null;
    target.ll_nodata = null;
    target.tv_info = null;
    target.tv_instructions = null;
  }
}
