package com.obtavex.user.rentcar.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.user.R;

/**
 * Binds the three tab buttons and the pager, and routes all three clicks to onClick.
 */
public class RentCarFragment$$ViewBinder<T extends RentCarFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rb_wait_pay, "field 'rbUnderway' and method 'onClick'");
    target.rbUnderway = finder.castView(view, R.id.rb_wait_pay, "field 'rbUnderway'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // switches the page only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_doing, "field 'rbCompleted' and method 'onClick'");
    target.rbCompleted = finder.castView(view, R.id.rb_doing, "field 'rbCompleted'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_all, "field 'rbCanceled' and method 'onClick'");
    target.rbCanceled = finder.castView(view, R.id.rb_all, "field 'rbCanceled'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The pager is required; a layout without the viewpager id fails at bind time.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
  }

  /**
   * Fields are nulled after unbind, which is why setCurrentItem checks viewPager for null.
   */
  @Override public void unbind(T target) {
    target.rbUnderway = null;
    target.rbCompleted = null;
    target.rbCanceled = null;
    target.viewPager = null;
  }
}
