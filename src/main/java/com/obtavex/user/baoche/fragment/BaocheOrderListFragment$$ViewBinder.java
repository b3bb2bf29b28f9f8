/*
 * Binds the views of BaocheOrderListFragment's layout into its fields and wires its tab clicks,
 * then clears those fields on unbind. bind looks up each view by id in source and casts it to the
 * field's type. For the three tab rows it also attaches a click listener that forwards to
 * target.onClick. unbind nulls every field that bind set.
 */
package com.obtavex.user.baoche.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.user.R;

/**
 * 工具自动实例化 BaocheOrderListFragment$$ViewBinder
 */
public class BaocheOrderListFragment$$ViewBinder<T extends BaocheOrderListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout; the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.tv_wait_pay, "field 'tvWaitPay'");
    target.tvWaitPay = finder.castView(view, R.id.tv_wait_pay, "field 'tvWaitPay'");
    view = finder.findRequiredView(source, R.id.tv_wait_pay_line, "field 'tvWaitPayLine'");
    // The underline views are kept as plain View, so no cast is needed.
    target.tvWaitPayLine = view;
    view = finder.findRequiredView(source, R.id.rl_wait_pay, "field 'rlWaitPay' and method 'onClick'");
    target.rlWaitPay = finder.castView(view, R.id.rl_wait_pay, "field 'rlWaitPay'");
    // A debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap on a tab acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three tab rows share the one onClick on the fragment, which branches on the view id.
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_complete, "field 'tvComplete'");
    target.tvComplete = finder.castView(view, R.id.tv_complete, "field 'tvComplete'");
    view = finder.findRequiredView(source, R.id.tv_complete_line, "field 'tvCompleteLine'");
    target.tvCompleteLine = view;
    view = finder.findRequiredView(source, R.id.rl_complete, "field 'rlComplete' and method 'onClick'");
    target.rlComplete = finder.castView(view, R.id.rl_complete, "field 'rlComplete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_close, "field 'tvClose'");
    target.tvClose = finder.castView(view, R.id.tv_close, "field 'tvClose'");
    view = finder.findRequiredView(source, R.id.tv_close_line, "field 'tvCloseLine'");
    target.tvCloseLine = view;
    view = finder.findRequiredView(source, R.id.rl_close, "field 'rlClose' and method 'onClick'");
    target.rlClose = finder.castView(view, R.id.rl_close, "field 'rlClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  @Override
  public void unbind(T target) {
    // After this, touching any bound field on the target gives a NullPointerException until bind
    // runs again.
    target.tvWaitPay = null;
    target.tvWaitPayLine = null;
    target.rlWaitPay = null;
    target.tvComplete = null;
    target.tvCompleteLine = null;
    target.rlComplete = null;
    target.tvClose = null;
    target.tvCloseLine = null;
    target.rlClose = null;
    target.viewpager = null;
  }
}
