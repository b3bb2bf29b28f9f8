/*
 * Binds PrePayActivity's fl_container FrameLayout after the base binder has bound its views.
 * unbind clears that one field again once the base has cleared its own.
 */
package com.obtavex.yundiuser.view.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class PrePayActivity$$ViewBinder<T extends PrePayActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.fl_container, "field 'flContainer'");
    target.flContainer = finder.castView(view, R.id.fl_container, "field 'flContainer'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.flContainer = null;
  }
}
