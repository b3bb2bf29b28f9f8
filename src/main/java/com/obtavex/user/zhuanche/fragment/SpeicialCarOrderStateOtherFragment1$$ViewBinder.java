/*
 * Binds the order-state fragment's fields to views in its inflated layout and wires three of them
 * to its click handler. bind looks up each id in the source with findRequiredView, which fails
 * with an exception if the view is absent. It then casts the view to the field's type and stores
 * it on the target. The views for tv_call, ll_coupon and tv_check also get a debouncing listener
 * that forwards to target.onClick. unbind later clears every field that bind assigned.
 */
package com.obtavex.user.zhuanche.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.circleimageview.CircleImageView;
import com.obtavex.user.R;

/**
 * The type bound on T lets bind write the target's package-private view fields directly.
 */
public class SpeicialCarOrderStateOtherFragment1$$ViewBinder<T extends SpeicialCarOrderStateOtherFragment1> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per bind of the fragment; the assignments follow the order of the fields in the
   * target.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; after each cast it still holds the raw view, which the click-wired
    // entries then use.
    View view;
    // The quoted text is used only in the error raised when the id is missing from the layout or
    // the view cannot be cast.
    view = finder.findRequiredView(source, R.id.iv_driver, "field 'ivDriver'");
    target.ivDriver = finder.castView(view, R.id.iv_driver, "field 'ivDriver'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ratingbar_evaluate, "field 'ratingbarEvaluate'");
    target.ratingbarEvaluate = finder.castView(view, R.id.ratingbar_evaluate, "field 'ratingbarEvaluate'");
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
    view = finder.findRequiredView(source, R.id.tv_cancelOrder, "field 'tvCancelOrder'");
    target.tvCancelOrder = finder.castView(view, R.id.tv_cancelOrder, "field 'tvCancelOrder'");
    // The description names both the field and the method because this view is also the source of
    // clicks for onClick.
    view = finder.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onClick'");
    target.tvCall = finder.castView(view, R.id.tv_call, "field 'tvCall'");
    // ButterKnife's DebouncingOnClickListener drops a click that follows another one too closely,
    // so a quick double tap reaches onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          // onClick receives the clicked view and dispatches on its id, so all three wired views
          // share this single entry point.
          target.onClick(clicked);
        }
      });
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
    view = finder.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon'");
    target.tvCoupon = finder.castView(view, R.id.tv_coupon, "field 'tvCoupon'");
    // Clicks on the coupon row reach the same onClick, which then decides from the order state
    // whether to open the coupon list.
    view = finder.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon' and method 'onClick'");
    target.llCoupon = finder.castView(view, R.id.ll_coupon, "field 'llCoupon'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
    target.tvTotal = finder.castView(view, R.id.tv_total, "field 'tvTotal'");
    view = finder.findRequiredView(source, R.id.tv_check, "field 'tvCheck' and method 'onClick'");
    target.tvCheck = finder.castView(view, R.id.tv_check, "field 'tvCheck'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_wait_time, "field 'tvWaitTime'");
    target.tvWaitTime = finder.castView(view, R.id.tv_wait_time, "field 'tvWaitTime'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view = finder.findRequiredView(source, R.id.outLin, "field 'outLin'");
    target.outLin = finder.castView(view, R.id.outLin, "field 'outLin'");
  }

  /**
   * Clears each field assigned in bind so the fragment does not hold views after its view is
   * destroyed; the listeners stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.ivDriver = null;
    target.tvName = null;
    target.ratingbarEvaluate = null;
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
    target.tvCoupon = null;
    target.llCoupon = null;
    target.tvTotal = null;
    target.tvCheck = null;
    target.tvWaitTime = null;
    target.btnOk = null;
    target.outLin = null;
  }
}
