/*
 * Binds the order detail screen's order number label, state label and fragment container to their
 * fields once the base binder has bound its own. unbind nulls those three fields so that the
 * activity no longer holds the views.
 */
package com.obtavex.yundiuser.view.activity.zhuanche;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class SpeicialCarOrderDetailActivity$$ViewBinder<T extends SpeicialCarOrderDetailActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each lookup is required, so a layout that lacks tv_orderId, tv_state or fl_container fails
    // at bind time instead of later.
    view = finder.findRequiredView(source, R.id.tv_orderId, "field 'tvOrderId'");
    target.tvOrderId = finder.castView(view, R.id.tv_orderId, "field 'tvOrderId'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.fl_container, "field 'flContainer'");
    target.flContainer = finder.castView(view, R.id.fl_container, "field 'flContainer'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.tvOrderId = null;
    target.tvState = null;
    target.flContainer = null;
  }
}
