/*
 * Connects the fragment's view fields to the views in its layout. bind looks up each required view
 * by id in the source and casts it into the matching field. It also routes clicks on the cancel
 * and check views to the fragment's onClick. unbind clears those fields again.
 */
package com.obtavex.user.zhuanche.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.iwgang.countdownview.CountdownView;

import com.obtavex.user.R;

public class SpecialCarReservationWaitFragment$$ViewBinder<T extends com.obtavex.user.zhuanche.fragment.SpecialCarReservationWaitFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source, and the description string
    // names the field in that error. A layout that drops one of these ids fails here rather than
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.cv_countdownView, "field 'cvCountdownView'");
    target.cvCountdownView = finder.castView(view, R.id.cv_countdownView, "field 'cvCountdownView'");
    view = finder.findRequiredView(source, R.id.tv_wait_time, "field 'tv_wait_time'");
    target.tv_wait_time = finder.castView(view, R.id.tv_wait_time, "field 'tv_wait_time'");
    view = finder.findRequiredView(source, R.id.tv_cancelOrder, "field 'tv_cancelOrder' and method 'onClick'");
    target.tv_cancelOrder = finder.castView(view, R.id.tv_cancelOrder, "field 'tv_cancelOrder'");
    // DebouncingOnClickListener ignores a click that comes too soon after the previous one, so a
    // double tap on cancel acts once. The target's onClick tells the two clickable views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_carType, "field 'tvCarType'");
    target.tvCarType = finder.castView(view, R.id.tv_carType, "field 'tvCarType'");
    view = finder.findRequiredView(source, R.id.tv_call_time, "field 'tvCallTime'");
    target.tvCallTime = finder.castView(view, R.id.tv_call_time, "field 'tvCallTime'");
    view = finder.findRequiredView(source, R.id.tv_up_place, "field 'tvUpPlace'");
    target.tvUpPlace = finder.castView(view, R.id.tv_up_place, "field 'tvUpPlace'");
    view = finder.findRequiredView(source, R.id.tv_down_place, "field 'tvDownPlace'");
    target.tvDownPlace = finder.castView(view, R.id.tv_down_place, "field 'tvDownPlace'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
    target.tvTotal = finder.castView(view, R.id.tv_total, "field 'tvTotal'");
    view = finder.findRequiredView(source, R.id.tv_check, "field 'tvCheck' and method 'onClick'");
    target.tvCheck = finder.castView(view, R.id.tv_check, "field 'tvCheck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared and the click listeners stay on the views. After this the
    // fragment must not use these fields, which is why its timer code checks tv_wait_time for
    // null.
    target.cvCountdownView = null;
    target.tv_wait_time = null;
    target.tv_cancelOrder = null;
    target.tvCarType = null;
    target.tvCallTime = null;
    target.tvUpPlace = null;
    target.tvDownPlace = null;
    target.tvTotal = null;
    target.tvCheck = null;
  }
}
