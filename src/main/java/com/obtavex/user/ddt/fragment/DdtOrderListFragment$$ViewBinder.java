/*
 * Binds the order-list header: the view pager, three tab labels and their three underline views,
 * and routes clicks on three tab rows to the fragment's onClick. Labels and pager are cast to
 * their field types, while the underline views are stored as plain View with no cast. unbind nulls
 * the seven fields but leaves the click listeners on the row views.
 */
package com.obtavex.user.ddt.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.user.R;

public class DdtOrderListFragment$$ViewBinder<T extends DdtOrderListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.tv_wait_pay, "field 'tvWaitPay'");
    target.tvWaitPay = finder.castView(view, R.id.tv_wait_pay, "field 'tvWaitPay'");
    view = finder.findRequiredView(source, R.id.tv_wait_pay_line, "field 'tvWaitPayLine'");
    target.tvWaitPayLine = view;
    view = finder.findRequiredView(source, R.id.tv_complete, "field 'tvComplete'");
    target.tvComplete = finder.castView(view, R.id.tv_complete, "field 'tvComplete'");
    view = finder.findRequiredView(source, R.id.tv_complete_line, "field 'tvCompleteLine'");
    target.tvCompleteLine = view;
    view = finder.findRequiredView(source, R.id.tv_close, "field 'tvClose'");
    target.tvClose = finder.castView(view, R.id.tv_close, "field 'tvClose'");
    view = finder.findRequiredView(source, R.id.tv_close_line, "field 'tvCloseLine'");
    target.tvCloseLine = view;
    // Each row is looked up only to attach its listener and no field keeps it, so the fragment
    // cannot reach the rows themselves.
    view = finder.findRequiredView(source, R.id.rl_wait_pay, "method 'onClick'");
    // DebouncingOnClickListener drops further clicks until the main thread has handled the first,
    // so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_complete, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.viewpager = null;
    target.tvWaitPay = null;
    target.tvWaitPayLine = null;
    target.tvComplete = null;
    target.tvCompleteLine = null;
    target.tvClose = null;
    target.tvCloseLine = null;
  }
}
