/*
 * Connects RentcarMainActivity's fields and click handling to the views of its inflated layout.
 * bind first lets the base binder attach its own views, then looks up fourteen views by id, casts
 * each to its field's type and stores it in the target. Eight of them also get a debounced click
 * listener that forwards to the activity's single onClick method. unbind reverses this by nulling
 * the same fourteen fields after the base unbind has run, so bind must have run before unbind is
 * called.
 */
package com.obtavex.user.rentcar.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

/**
 * The type parameter lets one binder serve RentcarMainActivity and any subclass, since each field
 * is written through a T reference.
 */
public class RentcarMainActivity$$ViewBinder<T extends RentcarMainActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first so inherited fields are set before this class adds its own;
    // moving this call later would leave those fields null while the listeners below are being
    // attached.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the id is absent from source, and the quoted description ends up
    // in that error message. The one view variable is reused for every lookup in this method, so
    // each listener must be attached before view is reassigned.
    view = finder.findRequiredView(source, R.id.tv_start_city, "field 'tvStartCity' and method 'onClick'");
    // castView converts the found view to the field's declared type and fails with an exception
    // naming the field if the layout element is of another class.
    target.tvStartCity = finder.castView(view, R.id.tv_start_city, "field 'tvStartCity'");
    // Each of the eight clickable views routes into the same target.onClick, which tells them
    // apart by view id. The debouncing listener drops a second tap that arrives before clicks are
    // re-enabled on the next main-thread pass, so a double tap cannot open a screen twice.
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
    // This view and the five after it are bound for display only and get no listener, so tapping
    // them does nothing.
    view = finder.findRequiredView(source, R.id.tv_static1, "field 'tvStatic1'");
    target.tvStatic1 = finder.castView(view, R.id.tv_static1, "field 'tvStatic1'");
    view = finder.findRequiredView(source, R.id.tv_start_time_hour, "field 'tvStartTimeHour'");
    target.tvStartTimeHour = finder.castView(view, R.id.tv_start_time_hour, "field 'tvStartTimeHour'");
    view = finder.findRequiredView(source, R.id.tv_start_time_day, "field 'tvStartTimeDay'");
    target.tvStartTimeDay = finder.castView(view, R.id.tv_start_time_day, "field 'tvStartTimeDay'");
    view = finder.findRequiredView(source, R.id.tv_end_time_hour, "field 'tvEndTimeHour'");
    target.tvEndTimeHour = finder.castView(view, R.id.tv_end_time_hour, "field 'tvEndTimeHour'");
    view = finder.findRequiredView(source, R.id.tv_end_time_day, "field 'tvEndTimeDay'");
    target.tvEndTimeDay = finder.castView(view, R.id.tv_end_time_day, "field 'tvEndTimeDay'");
    view = finder.findRequiredView(source, R.id.tv_total_day, "field 'tvTotalDay'");
    target.tvTotalDay = finder.castView(view, R.id.tv_total_day, "field 'tvTotalDay'");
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

  @Override
  public void unbind(T target) {
    // The base fields are released first, mirroring the order used in bind.
    super.unbind(target);

    // Clearing every bound field drops the activity's references to its views; any code that reads
    // these fields after unbind sees null.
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
