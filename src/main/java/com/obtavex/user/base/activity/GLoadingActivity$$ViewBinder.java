/*
 * Binds loadingIv on GLoadingActivity. bind runs the base binder, then looks up the required view
 * R.id.loadingIv (ButterKnife throws, naming the field, if it is missing) and casts it into the
 * field. unbind runs the base and then clears the field.
 */
package com.obtavex.user.base.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class GLoadingActivity$$ViewBinder<T extends GLoadingActivity> extends BaseActivity$$ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.loadingIv, "field 'loadingIv'");
    target.loadingIv = finder.castView(view, R.id.loadingIv, "field 'loadingIv'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.loadingIv = null;
  }
}
