/*
 * Wires the views of SpecialCarReservationFinishFragment from its layout by resource id, and later
 * undoes that wiring. bind looks up each view in source through the Finder, casts it to the
 * field's type and stores it on the target. For the four buttons (confirm, cancel, call, check) it
 * also installs a debouncing listener that forwards to the fragment's single onClick, which tells
 * them apart by id. unbind runs after bind for the same target and clears every field that bind
 * set.
 */
package com.obtavex.yundiuser.view.fragment.zhuanche;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.circleimageview.CircleImageView;
import com.obtavex.yundiuser.R;

/**
 * Generic over T so the same binder serves the fragment and any subclass; the fields are written
 * directly from this package, so they cannot be private.
 */
public class SpecialCarReservationFinishFragment$$ViewBinder<T extends SpecialCarReservationFinishFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One reused local holds each looked-up view just long enough to cast it and, for buttons, to
    // attach its listener.
    View view;
    // findRequiredView fails with an error quoting this description if the id is absent from
    // source, so a layout that drops one of these ids breaks binding here rather than leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.tv_confirmGetOn, "field 'tvConfirmGetOn' and method 'onClick'");
    target.tvConfirmGetOn = finder.castView(view, R.id.tv_confirmGetOn, "field 'tvConfirmGetOn'");
    // The debouncing wrapper ignores a click that arrives before ButterKnife re-enables clicks
    // after the previous one, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_driver, "field 'ivDriver'");
    target.ivDriver = finder.castView(view, R.id.iv_driver, "field 'ivDriver'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.tv_score, "field 'tvScore'");
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'");
    target.tvOrderNumber = finder.castView(view, R.id.tv_order_number, "field 'tvOrderNumber'");
    view = finder.findRequiredView(source, R.id.tv_car_number, "field 'tvCarNumber'");
    target.tvCarNumber = finder.castView(view, R.id.tv_car_number, "field 'tvCarNumber'");
    view = finder.findRequiredView(source, R.id.tv_car_brand, "field 'tvCarBrand'");
    target.tvCarBrand = finder.castView(view, R.id.tv_car_brand, "field 'tvCarBrand'");
    view = finder.findRequiredView(source, R.id.tv_car_color, "field 'tvCarColor'");
    target.tvCarColor = finder.castView(view, R.id.tv_car_color, "field 'tvCarColor'");
    view = finder.findRequiredView(source, R.id.tv_cancelOrder, "field 'tvCancelOrder' and method 'onClick'");
    target.tvCancelOrder = finder.castView(view, R.id.tv_cancelOrder, "field 'tvCancelOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onClick'");
    target.tvCall = finder.castView(view, R.id.tv_call, "field 'tvCall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The driver container and the text views that follow get no listener; the fragment's loadData
    // only fills them in.
    view = finder.findRequiredView(source, R.id.ll_driver, "field 'llDriver'");
    target.llDriver = finder.castView(view, R.id.ll_driver, "field 'llDriver'");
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
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling each field lets go of the views when the fragment's view is destroyed, so code that
    // touches these fields must run between bind and unbind.
    target.tvConfirmGetOn = null;
    target.ivDriver = null;
    target.tvName = null;
    target.tvScore = null;
    target.tvOrderNumber = null;
    target.tvCarNumber = null;
    target.tvCarBrand = null;
    target.tvCarColor = null;
    target.tvCancelOrder = null;
    target.tvCall = null;
    target.llDriver = null;
    target.tvCarType = null;
    target.tvCallTime = null;
    target.tvUpPlace = null;
    target.tvDownPlace = null;
    target.tvTotal = null;
    target.tvCheck = null;
  }
}
