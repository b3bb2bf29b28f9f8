/*
 * Wires the fragment's layout views into its fields, hooks up its click handling and later clears
 * those fields. bind looks up each of nine view ids in source, casts the view to the field's
 * widget type and stores it on target. The cancel button and the check text also get a debouncing
 * listener that forwards to target.onClick. unbind sets the same nine fields back to null, so the
 * fragment keeps no view references after teardown.
 */
package com.obtavex.user.zhuanche.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.user.R;

public class SpeicialCarOrderStateWaitFragment$$ViewBinder<T extends com.obtavex.user.zhuanche.fragment.SpeicialCarOrderStateWaitFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when an id is missing, and the quoted text
    // names the field in that error, so a layout without any of these ids fails when bind runs.
    view = finder.findRequiredView(source, R.id.tv_car_type, "field 'tvCarType'");
    target.tvCarType = (TextView) finder.castView(view, R.id.tv_car_type, "field 'tvCarType'");
    view = finder.findRequiredView(source, R.id.tv_call_time, "field 'tvCallTime'");
    target.tvCallTime = (TextView) finder.castView(view, R.id.tv_call_time, "field 'tvCallTime'");
    view = finder.findRequiredView(source, R.id.tv_up_place, "field 'tvUpPlace'");
    target.tvUpPlace = (TextView) finder.castView(view, R.id.tv_up_place, "field 'tvUpPlace'");
    view = finder.findRequiredView(source, R.id.tv_down_place, "field 'tvDownPlace'");
    target.tvDownPlace = (TextView) finder.castView(view, R.id.tv_down_place, "field 'tvDownPlace'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
    target.tvTotal = (TextView) finder.castView(view, R.id.tv_total, "field 'tvTotal'");
    view = finder.findRequiredView(source, R.id.rl_item_root, "field 'rlItemRoot'");
    target.rlItemRoot = (LinearLayout) finder.castView(view, R.id.rl_item_root, "field 'rlItemRoot'");
    view = finder.findRequiredView(source, R.id.tv_wait_time, "field 'tvWaitTime'");
    target.tvWaitTime = (TextView) finder.castView(view, R.id.tv_wait_time, "field 'tvWaitTime'");
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = (Button) finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
    // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap on either
    // view reaches the shared onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_check, "field 'tvCheck' and method 'onClick'");
    target.tvCheck = (TextView) finder.castView(view, R.id.tv_check, "field 'tvCheck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvCarType = null;
    target.tvCallTime = null;
    target.tvUpPlace = null;
    target.tvDownPlace = null;
    target.tvTotal = null;
    target.rlItemRoot = null;
    target.tvWaitTime = null;
    target.btnCancel = null;
    target.tvCheck = null;
  }
}
