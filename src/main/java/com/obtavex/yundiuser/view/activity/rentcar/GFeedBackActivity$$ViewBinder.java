/*
 * Binds the feedback screen's email field, content field and submit view into its activity. The
 * click on the submit view is routed to the activity's onClick.
 */
package com.obtavex.yundiuser.view.activity.rentcar;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class GFeedBackActivity$$ViewBinder<T extends GFeedBackActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_emil, "field 'etEmil'");
    target.etEmil = finder.castView(view, R.id.et_emil, "field 'etEmil'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    // A single lookup serves both the field and the click method, which is why the description
    // names both.
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = finder.castView(view, R.id.tv_sure, "field 'tvSure'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
  }

  /**
   * Only the field references are cleared; the click listener set in bind stays on the view.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.etEmil = null;
    target.etContent = null;
    target.tvSure = null;
  }
}
