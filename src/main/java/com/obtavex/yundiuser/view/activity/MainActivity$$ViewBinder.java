/*
 * Connects MainActivity's layout to its fields through ButterKnife. bind runs the base binder
 * first, then looks up four required views by id in the source, casts them into the target's
 * fields and hooks the find-car image to the target's onClick. unbind clears those same fields
 * after the base unbind.
 */
package com.obtavex.yundiuser.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;
import com.obtavex.yundiuser.view.widget.commontablayout.CommonTabLayout;

public class MainActivity$$ViewBinder<T extends MainActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout that
    // lacks any of these four ids stops binding here.
    view = finder.findRequiredView(source, R.id.fl_main_content, "field 'flMainContent'");
    target.flMainContent = finder.castView(view, R.id.fl_main_content, "field 'flMainContent'");
    view = finder.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'");
    target.bottomLayout = finder.castView(view, R.id.bottom_layout, "field 'bottomLayout'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'commonTabLayout'");
    target.commonTabLayout = finder.castView(view, R.id.tab_layout, "field 'commonTabLayout'");
    view = finder.findRequiredView(source, R.id.iv_startFindCar, "field 'ivStartFindCar' and method 'onClick'");
    target.ivStartFindCar = finder.castView(view, R.id.iv_startFindCar, "field 'ivStartFindCar'");
    // DebouncingOnClickListener collapses rapid repeated taps on the image, so a burst of taps
    // does not open several screens through target.onClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
  }

  /**
   * Nulls the four fields bound above after the base unbind, so the activity keeps no references
   * to views of a torn-down layout.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.flMainContent = null;
    target.bottomLayout = null;
    target.commonTabLayout = null;
    target.ivStartFindCar = null;
  }
}
