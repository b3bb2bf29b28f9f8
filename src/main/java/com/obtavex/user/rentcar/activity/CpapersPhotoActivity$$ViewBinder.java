/*
 * Fills CpapersPhotoActivity's gvPhoto, llParent and tv_shenghe fields from the layout after the
 * base binder has run. tv_shenghe clicks reach the activity's onClick through a debouncing
 * listener that drops repeated quick taps. unbind nulls the three fields after the base class has
 * done its own clearing.
 */
package com.obtavex.user.rentcar.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;
import com.example.sinmon.linegridview.LineGridView;

public class CpapersPhotoActivity$$ViewBinder<T extends CpapersPhotoActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.gv_photo, "field 'gvPhoto'");
    target.gvPhoto = finder.castView(view, R.id.gv_photo, "field 'gvPhoto'");
    view = finder.findRequiredView(source, R.id.ll_parent, "field 'llParent'");
    target.llParent = finder.castView(view, R.id.ll_parent, "field 'llParent'");
    // The description names both the field and the method, so a missing tv_shenghe view fails with
    // a message that names both.
    view = finder.findRequiredView(source, R.id.tv_shenghe, "field 'tv_shenghe' and method 'onClick'");
    target.tv_shenghe = finder.castView(view, R.id.tv_shenghe, "field 'tv_shenghe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.gvPhoto = null;
    target.llParent = null;
    target.tv_shenghe = null;
  }
}
