/*
 * Binds DdtSubmitOrderActivity's view fields and click handlers by resource id after the base
 * binder has run, and clears those same fields in unbind. ButterKnife's findRequiredView fails
 * when an id is missing from the layout, naming the quoted field in its message, and castView
 * fails when the view is not of the field's type. The four clickable views (add passenger,
 * boarding address, coupon and submit) all forward to the activity's single onClick, which tells
 * them apart by view id; DebouncingOnClickListener suppresses rapid repeated clicks.
 */
package com.obtavex.user.ddt.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class DdtSubmitOrderActivity$$ViewBinder<T extends DdtSubmitOrderActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Base fields are bound first, then the ones declared on this activity.
    super.bind(finder, target, source);
    // Reused for each view that needs both a field and a listener, so the same found instance gets
    // both.
    View view;
    // The cast targets the field's declared type, so a layout holding another view type under this
    // id fails at bind time.
    target.tvDepartTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_depart_time, "field 'tvDepartTime'"), R.id.tv_depart_time, "field 'tvDepartTime'");
    target.tvStartStation = finder.castView((View) finder.findRequiredView(source, R.id.tv_start_station, "field 'tvStartStation'"), R.id.tv_start_station, "field 'tvStartStation'");
    target.tvEndStation = finder.castView((View) finder.findRequiredView(source, R.id.tv_end_station, "field 'tvEndStation'"), R.id.tv_end_station, "field 'tvEndStation'");
    target.tvCarModel = finder.castView((View) finder.findRequiredView(source, R.id.tv_car_model, "field 'tvCarModel'"), R.id.tv_car_model, "field 'tvCarModel'");
    target.tvSeats = finder.castView((View) finder.findRequiredView(source, R.id.tv_seats, "field 'tvSeats'"), R.id.tv_seats, "field 'tvSeats'");
    target.tvSeatPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_seat_price, "field 'tvSeatPrice'"), R.id.tv_seat_price, "field 'tvSeatPrice'");
    // Looked up once and used for both the field and its click listener.
    view = finder.findRequiredView(source, R.id.rl_add_passenger, "field 'rlAddPassenger' and method 'onClick'");
    target.rlAddPassenger = finder.castView(view, R.id.rl_add_passenger, "field 'rlAddPassenger'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Container the activity fills with one row per chosen passenger.
    target.llPassenger = finder.castView((View) finder.findRequiredView(source, R.id.ll_passenger, "field 'llPassenger'"), R.id.ll_passenger, "field 'llPassenger'");
    view = finder.findRequiredView(source, R.id.rl_from_address, "field 'rlFromAddress' and method 'onClick'");
    target.rlFromAddress = finder.castView(view, R.id.rl_from_address, "field 'rlFromAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvFromAddress = finder.castView((View) finder.findRequiredView(source, R.id.tv_from_address, "field 'tvFromAddress'"), R.id.tv_from_address, "field 'tvFromAddress'");
    view = finder.findRequiredView(source, R.id.rl_coupon, "field 'rlCoupon' and method 'onClick'");
    target.rlCoupon = finder.castView(view, R.id.rl_coupon, "field 'rlCoupon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCoupon = finder.castView((View) finder.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon'"), R.id.tv_coupon, "field 'tvCoupon'");
    // Read by the activity on submit as the order remark.
    target.etRemark = finder.castView((View) finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'"), R.id.et_remark, "field 'etRemark'");
    target.tvTotalPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'"), R.id.tv_total_price, "field 'tvTotalPrice'");
    // Submit runs the activity's passenger and address checks before the order is sent.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the fields bound here are nulled, after the base unbind; the listeners set on the views
   * are not removed.
   */
  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.tvDepartTime = null;
    target.tvStartStation = null;
    target.tvEndStation = null;
    target.tvCarModel = null;
    target.tvSeats = null;
    target.tvSeatPrice = null;
    target.rlAddPassenger = null;
    target.llPassenger = null;
    target.rlFromAddress = null;
    target.tvFromAddress = null;
    target.rlCoupon = null;
    target.tvCoupon = null;
    target.etRemark = null;
    target.tvTotalPrice = null;
    target.tvSubmit = null;
  }
}
