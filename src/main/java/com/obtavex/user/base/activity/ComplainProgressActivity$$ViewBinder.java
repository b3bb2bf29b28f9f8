/*
 * Binds the ll_progress container into the activity's llProgress field after the base bindings,
 * and sets the field back to null on unbind.
 */
package com.obtavex.user.base.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class ComplainProgressActivity$$ViewBinder<T extends ComplainProgressActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with this description if the layout has no ll_progress view.
    view = finder.findRequiredView(source, R.id.ll_progress, "field 'llProgress'");
    target.llProgress = finder.castView(view, R.id.ll_progress, "field 'llProgress'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.llProgress = null;
  }
}
