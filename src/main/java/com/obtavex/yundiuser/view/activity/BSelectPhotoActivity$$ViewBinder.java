/*
 * Attaches BSelectPhotoActivity's four view fields to its layout and routes both menu texts to the
 * activity's onClick. bind calls the parent first, then looks up each id, all of which are
 * required, casts the view and stores it. unbind clears the same four fields.
 */
package com.obtavex.yundiuser.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class BSelectPhotoActivity$$ViewBinder<T extends BSelectPhotoActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
    view = finder.findRequiredView(source, R.id.uploadPhotoIv, "field 'uploadPhotoIv'");
    target.uploadPhotoIv = finder.castView(view, R.id.uploadPhotoIv, "field 'uploadPhotoIv'");
    view = finder.findRequiredView(source, R.id.menuCancelTv, "field 'menuCancelTv' and method 'onClick'");
    target.menuCancelTv = finder.castView(view, R.id.menuCancelTv, "field 'menuCancelTv'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap reaches onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.menuSelectTv, "field 'menuSelectTv' and method 'onClick'");
    target.menuSelectTv = finder.castView(view, R.id.menuSelectTv, "field 'menuSelectTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clearing the fields stops the activity from holding the detached views; the click listeners
    // stay set on the views themselves.
    target.idToolbar = null;
    target.uploadPhotoIv = null;
    target.menuCancelTv = null;
    target.menuSelectTv = null;
  }
}
