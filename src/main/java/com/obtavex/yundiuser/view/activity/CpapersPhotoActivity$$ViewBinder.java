/*
 * Binds the photo grid, the parent layout and the review-rules text view to the activity's fields,
 * casting each view that is found. Taps on the text view go through a debouncing listener to the
 * activity's onClick. unbind clears the same three fields after the parent's unbind.
 */
package com.obtavex.yundiuser.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;
import com.example.sinmon.linegridview.LineGridView;

public class CpapersPhotoActivity$$ViewBinder<T extends com.obtavex.yundiuser.view.activity.CpapersPhotoActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    target.gvPhoto = (LineGridView) finder.castView(finder.findRequiredView(source, R.id.gv_photo, "field 'gvPhoto'"), R.id.gv_photo, "field 'gvPhoto'");
    target.llParent = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_parent, "field 'llParent'"), R.id.ll_parent, "field 'llParent'");
    // Only tv_shenghe gets a click listener here, because taps on grid cells are wired separately
    // in loadGridPhoto.
    view = finder.findRequiredView(source, R.id.tv_shenghe, "field 'tv_shenghe' and method 'onClick'");
    target.tv_shenghe = (TextView) finder.castView(view, R.id.tv_shenghe, "field 'tv_shenghe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    // Clearing the fields lets the views be released once the target is unbound.
    target.gvPhoto = null;
    target.llParent = null;
    target.tv_shenghe = null;
  }
}
