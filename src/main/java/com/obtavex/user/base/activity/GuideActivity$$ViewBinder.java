/*
 * Binds mJazzy on GuideActivity. After the base binder runs, the required view R.id.jazzy_pager is
 * found, cast to JazzyViewPager and stored; ButterKnife throws if it is missing. unbind calls the
 * base and clears the field.
 */
package com.obtavex.user.base.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;
import com.obtavex.user.base.widget.jazzyviewpager.JazzyViewPager;

public class GuideActivity$$ViewBinder<T extends GuideActivity> extends BaseActivity$$ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.jazzy_pager, "field 'mJazzy'");
    target.mJazzy = finder.castView(view, R.id.jazzy_pager, "field 'mJazzy'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mJazzy = null;
  }
}
