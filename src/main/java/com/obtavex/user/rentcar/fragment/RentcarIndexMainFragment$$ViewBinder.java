/*
 * Binds the rent-car fragment's layout views to its fields and routes clicks on eight of them to
 * the fragment's single onClick, which dispatches by view id. bind must run after the layout is
 * inflated and before the fragment reads any of these fields. unbind nulls the same fourteen
 * fields so the fragment keeps no view references once its view is torn down.
 */
package com.obtavex.user.rentcar.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.user.R;

public class RentcarIndexMainFragment$$ViewBinder<T extends com.obtavex.user.rentcar.fragment.RentcarIndexMainFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every clickable view, so each listener must be attached right after
    // its view is looked up and before the next lookup overwrites it.
    View view;
    // findRequiredView throws, naming the field and method in the description, when the id is
    // absent from the inflated layout, so a layout edit that drops this id fails at bind time.
    view = finder.findRequiredView(source, R.id.tv_start_city, "field 'tvStartCity' and method 'onClick'");
    target.tvStartCity = finder.castView(view, R.id.tv_start_city, "field 'tvStartCity'");
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // fast double tap does not launch the same chooser twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_start_address, "field 'tvStartAddress' and method 'onClick'");
    target.tvStartAddress = finder.castView(view, R.id.tv_start_address, "field 'tvStartAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end_city, "field 'tvEndCity' and method 'onClick'");
    target.tvEndCity = finder.castView(view, R.id.tv_end_city, "field 'tvEndCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end_address, "field 'tvEndAddress' and method 'onClick'");
    target.tvEndAddress = finder.castView(view, R.id.tv_end_address, "field 'tvEndAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are only looked up and cast, with no listener attached.
    target.tvStatic1 = finder.castView((View) finder.findRequiredView(source, R.id.tv_static1, "field 'tvStatic1'"), R.id.tv_static1, "field 'tvStatic1'");
    target.tvStartTimeHour = finder.castView((View) finder.findRequiredView(source, R.id.tv_start_time_hour, "field 'tvStartTimeHour'"), R.id.tv_start_time_hour, "field 'tvStartTimeHour'");
    target.tvStartTimeDay = finder.castView((View) finder.findRequiredView(source, R.id.tv_start_time_day, "field 'tvStartTimeDay'"), R.id.tv_start_time_day, "field 'tvStartTimeDay'");
    target.tvEndTimeHour = finder.castView((View) finder.findRequiredView(source, R.id.tv_end_time_hour, "field 'tvEndTimeHour'"), R.id.tv_end_time_hour, "field 'tvEndTimeHour'");
    target.tvEndTimeDay = finder.castView((View) finder.findRequiredView(source, R.id.tv_end_time_day, "field 'tvEndTimeDay'"), R.id.tv_end_time_day, "field 'tvEndTimeDay'");
    target.tvTotalDay = finder.castView((View) finder.findRequiredView(source, R.id.tv_total_day, "field 'tvTotalDay'"), R.id.tv_total_day, "field 'tvTotalDay'");
    view = finder.findRequiredView(source, R.id.tv_rent, "field 'tvRent' and method 'onClick'");
    target.tvRent = finder.castView(view, R.id.tv_rent, "field 'tvRent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_take_time, "field 'rlTakeTime' and method 'onClick'");
    target.rlTakeTime = finder.castView(view, R.id.rl_take_time, "field 'rlTakeTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_return_time, "field 'rlReturnTime' and method 'onClick'");
    target.rlReturnTime = finder.castView(view, R.id.rl_return_time, "field 'rlReturnTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip' and method 'onClick'");
    target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears exactly the fields set in bind; a field added to bind also needs clearing here.
   */
  @Override
  public void unbind(T target) {
    target.tvStartCity = null;
    target.tvStartAddress = null;
    target.tvEndCity = null;
    target.tvEndAddress = null;
    target.tvStatic1 = null;
    target.tvStartTimeHour = null;
    target.tvStartTimeDay = null;
    target.tvEndTimeHour = null;
    target.tvEndTimeDay = null;
    target.tvTotalDay = null;
    target.tvRent = null;
    target.rlTakeTime = null;
    target.rlReturnTime = null;
    target.tvTip = null;
  }
}
