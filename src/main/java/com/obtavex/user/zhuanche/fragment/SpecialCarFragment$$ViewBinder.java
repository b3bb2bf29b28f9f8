/*
 * Binds the three tab radio buttons and the ViewPager of SpecialCarFragment to their views, and
 * sends taps on the buttons to the fragment's onClick. bind looks up each view by id in the given
 * source, and findRequiredView fails if any of the four is absent. It casts each view into the
 * matching field and gives each button a DebouncingOnClickListener. unbind clears the same four
 * fields, so the fragment stops holding these views.
 */
package com.obtavex.user.zhuanche.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.user.R;

public class SpecialCarFragment$$ViewBinder<T extends SpecialCarFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rb_underway, "field 'rbUnderway' and method 'onClick'");
    target.rbUnderway = finder.castView(view, R.id.rb_underway, "field 'rbUnderway'");
    // All three buttons get the same kind of listener and call the one onClick, which tells them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_completed, "field 'rbCompleted' and method 'onClick'");
    target.rbCompleted = finder.castView(view, R.id.rb_completed, "field 'rbCompleted'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_canceled, "field 'rbCanceled' and method 'onClick'");
    target.rbCanceled = finder.castView(view, R.id.rb_canceled, "field 'rbCanceled'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.rbUnderway = null;
    target.rbCompleted = null;
    target.rbCanceled = null;
    target.viewPager = null;
  }
}
