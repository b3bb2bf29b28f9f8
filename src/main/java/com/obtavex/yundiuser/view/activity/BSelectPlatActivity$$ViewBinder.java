/*
 * Connects BSelectPlatActivity's platLR field to its layout view. bind runs the parent binding,
 * then looks up R.id.platLR, which must exist, and casts it; unbind clears the field after the
 * parent's unbind.
 */
package com.obtavex.yundiuser.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class BSelectPlatActivity$$ViewBinder<T extends BSelectPlatActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.platLR, "field 'platLR'");
    target.platLR = finder.castView(view, R.id.platLR, "field 'platLR'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.platLR = null;
  }
}
