/*
 * Binds the nine ItemView fields to views found under a source object and releases them again;
 * ButterKnife.bind(this, v) in ItemView reaches it through ButterKnife, with the inflated row as
 * source.
 */
package com.obtavex.user.base.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.obtavex.user.R;

public class ItemView$$ViewBinder<T extends com.obtavex.user.base.widget.ItemView> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which fails with the quoted field description if the id is
   * absent, then castView casts the view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.leftIv, "field 'leftIv'");
    target.leftIv = finder.castView(view, R.id.leftIv, "field 'leftIv'");
    view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.titleTv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.desTv1, "field 'desTv1'");
    target.desTv1 = finder.castView(view, R.id.desTv1, "field 'desTv1'");
    view = finder.findRequiredView(source, R.id.desTv2, "field 'desTv2'");
    target.desTv2 = finder.castView(view, R.id.desTv2, "field 'desTv2'");
    view = finder.findRequiredView(source, R.id.outLin, "field 'outLin'");
    target.outLin = finder.castView(view, R.id.outLin, "field 'outLin'");
    view = finder.findRequiredView(source, R.id.rightTv, "field 'rightTv'");
    target.rightTv = finder.castView(view, R.id.rightTv, "field 'rightTv'");
    view = finder.findRequiredView(source, R.id.rightIv, "field 'rightIv'");
    target.rightIv = finder.castView(view, R.id.rightIv, "field 'rightIv'");
    view = finder.findRequiredView(source, R.id.bottomLine, "field 'bottomLine'");
    // bottomLine is declared as a plain View, so it is assigned without a cast.
    target.bottomLine = view;
    view = finder.findRequiredView(source, R.id.inLin, "field 'inLin'");
    target.inLin = finder.castView(view, R.id.inLin, "field 'inLin'");
  }

  /**
   * Clears every bound field so the target drops its references to the views; fields must not be
   * used again until the next bind.
   */
  @Override public void unbind(T target) {
    target.leftIv = null;
    target.titleTv = null;
    target.desTv1 = null;
    target.desTv2 = null;
    target.outLin = null;
    target.rightTv = null;
    target.rightIv = null;
    target.bottomLine = null;
    target.inLin = null;
  }
}
