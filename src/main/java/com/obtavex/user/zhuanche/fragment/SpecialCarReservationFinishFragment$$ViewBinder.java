/*
 * Binds the reservation-finish fragment's fields to the views of its inflated layout, and clears
 * them again when the view is torn down. The bind method looks up each id under the given source,
 * casts it to the field's type and stores it on the target. The five tappable views (confirm,
 * cancel, call, check and coupon row) get a debouncing listener that forwards the tap to the
 * target's single onClick. The unbind method nulls each of the twenty fields set in bind, so bind
 * must run before the fields are read.
 */
package com.obtavex.user.zhuanche.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.circleimageview.CircleImageView;
import com.obtavex.user.R;

/**
 * The type parameter lets the same binder serve the fragment or any subclass of it, since it only
 * touches fields and onClick declared on the fragment.
 */
public class SpecialCarReservationFinishFragment$$ViewBinder<T extends SpecialCarReservationFinishFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each view that needs both a field and a click listener, so the listener is
    // attached to the same instance that was stored.
    View view;
    // The description string is only used to build the error message when the id is missing from
    // the layout, in which case the bind fails at this call.
    view = finder.findRequiredView(source, R.id.tv_confirmGetOn, "field 'tvConfirmGetOn' and method 'onClick'");
    target.tvConfirmGetOn = finder.castView(view, R.id.tv_confirmGetOn, "field 'tvConfirmGetOn'");
    // DebouncingOnClickListener drops a repeat tap that arrives before the previous one has
    // finished dispatching, which stops a double tap from opening the payment screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler are found and cast in one expression; a view whose class does
    // not match the field's declared type fails here rather than later.
    target.ivDriver = finder.castView(finder.findRequiredView(source, R.id.iv_driver, "field 'ivDriver'"), R.id.iv_driver, "field 'ivDriver'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvScore = finder.castView(finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'"), R.id.tv_score, "field 'tvScore'");
    target.tvOrderNumber = finder.castView(finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'"), R.id.tv_order_number, "field 'tvOrderNumber'");
    target.tvCarNumber = finder.castView(finder.findRequiredView(source, R.id.tv_car_number, "field 'tvCarNumber'"), R.id.tv_car_number, "field 'tvCarNumber'");
    target.tvCarBrand = finder.castView(finder.findRequiredView(source, R.id.tv_car_brand, "field 'tvCarBrand'"), R.id.tv_car_brand, "field 'tvCarBrand'");
    target.tvCarColor = finder.castView(finder.findRequiredView(source, R.id.tv_car_color, "field 'tvCarColor'"), R.id.tv_car_color, "field 'tvCarColor'");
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
    target.llDriver = finder.castView(finder.findRequiredView(source, R.id.ll_driver, "field 'llDriver'"), R.id.ll_driver, "field 'llDriver'");
    target.tvCarType = finder.castView(finder.findRequiredView(source, R.id.tv_carType, "field 'tvCarType'"), R.id.tv_carType, "field 'tvCarType'");
    target.tvCallTime = finder.castView(finder.findRequiredView(source, R.id.tv_call_time, "field 'tvCallTime'"), R.id.tv_call_time, "field 'tvCallTime'");
    target.tvUpPlace = finder.castView(finder.findRequiredView(source, R.id.tv_up_place, "field 'tvUpPlace'"), R.id.tv_up_place, "field 'tvUpPlace'");
    target.tvDownPlace = finder.castView(finder.findRequiredView(source, R.id.tv_down_place, "field 'tvDownPlace'"), R.id.tv_down_place, "field 'tvDownPlace'");
    target.tvTotal = finder.castView(finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'"), R.id.tv_total, "field 'tvTotal'");
    view = finder.findRequiredView(source, R.id.tv_check, "field 'tvCheck' and method 'onClick'");
    target.tvCheck = finder.castView(view, R.id.tv_check, "field 'tvCheck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCoupon = finder.castView(finder.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon'"), R.id.tv_coupon, "field 'tvCoupon'");
    view = finder.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon' and method 'onClick'");
    target.llCoupon = finder.castView(view, R.id.ll_coupon, "field 'llCoupon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.outLin = finder.castView(finder.findRequiredView(source, R.id.outLin, "field 'outLin'"), R.id.outLin, "field 'outLin'");
  }

  /**
   * Called through ButterKnife.unbind from the fragment's onDestroyView; after it returns, any
   * code touching these fields must expect null.
   */
  @Override
  public void unbind(T target) {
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
    target.tvCoupon = null;
    target.llCoupon = null;
    target.outLin = null;
  }
}
