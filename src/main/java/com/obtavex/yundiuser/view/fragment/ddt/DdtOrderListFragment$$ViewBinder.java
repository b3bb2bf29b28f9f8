/*
 * Wires DdtOrderListFragment's layout views into its fields and sends taps on three row containers
 * to the fragment's onClick, following ButterKnife's ViewBinder contract. bind must run once the
 * view hierarchy exists, because each lookup is required and fails when the id is absent. unbind
 * clears the same fields so the fragment keeps no references to views after its view is torn down.
 */
package com.obtavex.yundiuser.view.fragment.ddt;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.yundiuser.R;

public class DdtOrderListFragment$$ViewBinder<T extends DdtOrderListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing, so every field
    // assigned here is non-null once bind completes.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = (ViewPager) finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.tv_wait_pay, "field 'tvWaitPay'");
    target.tvWaitPay = (TextView) finder.castView(view, R.id.tv_wait_pay, "field 'tvWaitPay'");
    // The underline indicators are stored as plain View, so unlike the titles they need no cast.
    view = finder.findRequiredView(source, R.id.tv_wait_pay_line, "field 'tvWaitPayLine'");
    target.tvWaitPayLine = view;
    view = finder.findRequiredView(source, R.id.tv_complete, "field 'tvComplete'");
    target.tvComplete = (TextView) finder.castView(view, R.id.tv_complete, "field 'tvComplete'");
    view = finder.findRequiredView(source, R.id.tv_complete_line, "field 'tvCompleteLine'");
    target.tvCompleteLine = view;
    view = finder.findRequiredView(source, R.id.tv_close, "field 'tvClose'");
    target.tvClose = (TextView) finder.castView(view, R.id.tv_close, "field 'tvClose'");
    view = finder.findRequiredView(source, R.id.tv_close_line, "field 'tvCloseLine'");
    target.tvCloseLine = view;
    view = finder.findRequiredView(source, R.id.rl_wait_pay, "method 'onClick'");
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession before
    // forwarding to the fragment's onClick, which tells the three rows apart by the clicked view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_complete, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Nulls the seven view fields set in bind; the click listeners attached to the row containers
   * are not removed here.
   */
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
