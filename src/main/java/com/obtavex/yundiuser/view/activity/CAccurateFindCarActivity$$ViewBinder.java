/*
 * Connects CAccurateFindCarActivity's view fields to the views of its layout and wires up its
 * click handling. bind looks up each id in source and stores the view in the matching field,
 * casting it unless the field is a plain View. For six ids, bind also attaches a debouncing
 * listener that forwards to target.onClick. unbind reverses the field assignments. Both methods
 * call the BaseActivity binder first, so the base activity's fields are handled before this
 * class's.
 */
package com.obtavex.yundiuser.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class CAccurateFindCarActivity$$ViewBinder<T extends com.obtavex.yundiuser.view.activity.CAccurateFindCarActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * Each findRequiredView fails with an exception naming the field when the id is missing from
   * source, so the layout must contain every id bound below or binding stops at the first absent
   * one.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The description string only feeds error messages; castView converts the found view to the
    // field's declared type and fails with the same field name if the view is of another type.
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.rl_refresh, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'shimmerRecycler'");
    target.shimmerRecycler = finder.castView(view, R.id.recyclerview, "field 'shimmerRecycler'");
    view = finder.findRequiredView(source, R.id.masking, "field 'masking'");
    // masking, idToolbar, takeCarLine, returnCarLine and divider are declared as plain View, so
    // the found view is stored without castView.
    target.masking = view;
    view = finder.findRequiredView(source, R.id.tv_price_day, "field 'tv_price_day'");
    target.tv_price_day = finder.castView(view, R.id.tv_price_day, "field 'tv_price_day'");
    view = finder.findRequiredView(source, R.id.rangeSeekBar, "field 'rangeSeekBar'");
    target.rangeSeekBar = finder.castView(view, R.id.rangeSeekBar, "field 'rangeSeekBar'");
    view = finder.findRequiredView(source, R.id.car_type, "field 'carTypeFlowTag'");
    target.carTypeFlowTag = finder.castView(view, R.id.car_type, "field 'carTypeFlowTag'");
    // The description names both a field and onClick because this view is stored and also gets a
    // click listener; tvStartFindCar, rlTakeCarAdress and llTakeCar follow the same pattern.
    view = finder.findRequiredView(source, R.id.rl_brand_carSeries, "field 'rl_brand_carSeries' and method 'onClick'");
    target.rl_brand_carSeries = finder.castView(view, R.id.rl_brand_carSeries, "field 'rl_brand_carSeries'");
    // ButterKnife's DebouncingOnClickListener drops a second click that arrives before it has
    // re-enabled itself after the first, so a fast double tap reaches target.onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          // Every listener forwards to the same target.onClick, which tells the views apart by
          // their id.
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.car_config, "field 'carConfigFlowTag'");
    target.carConfigFlowTag = finder.castView(view, R.id.car_config, "field 'carConfigFlowTag'");
    view = finder.findRequiredView(source, R.id.tv_startFindCar, "field 'tvStartFindCar' and method 'onClick'");
    target.tvStartFindCar = finder.castView(view, R.id.tv_startFindCar, "field 'tvStartFindCar'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.drawer, "field 'multiDirectionSlidingDrawer'");
    target.multiDirectionSlidingDrawer = finder.castView(view, R.id.drawer, "field 'multiDirectionSlidingDrawer'");
    view = finder.findRequiredView(source, R.id.handle, "field 'handle'");
    target.handle = finder.castView(view, R.id.handle, "field 'handle'");
    view = finder.findRequiredView(source, R.id.rl_takeCarAdress, "field 'rlTakeCarAdress' and method 'onClick'");
    target.rlTakeCarAdress = finder.castView(view, R.id.rl_takeCarAdress, "field 'rlTakeCarAdress'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    // R.id.title is stored as idToolbar; the activity anchors its sort popup below this view.
    view = finder.findRequiredView(source, R.id.title, "field 'idToolbar'");
    target.idToolbar = view;
    view = finder.findRequiredView(source, R.id.rl_parent, "field 'rlParent'");
    target.rlParent = finder.castView(view, R.id.rl_parent, "field 'rlParent'");
    view = finder.findRequiredView(source, R.id.tv_takeCarAdress, "field 'tvTakeCarAdress'");
    target.tvTakeCarAdress = finder.castView(view, R.id.tv_takeCarAdress, "field 'tvTakeCarAdress'");
    view = finder.findRequiredView(source, R.id.rb_auto, "field 'rbAuto'");
    target.rbAuto = finder.castView(view, R.id.rb_auto, "field 'rbAuto'");
    view = finder.findRequiredView(source, R.id.rb_hand, "field 'rbHand'");
    target.rbHand = finder.castView(view, R.id.rb_hand, "field 'rbHand'");
    view = finder.findRequiredView(source, R.id.rb_noLimit, "field 'rbNoLimit'");
    target.rbNoLimit = finder.castView(view, R.id.rb_noLimit, "field 'rbNoLimit'");
    view = finder.findRequiredView(source, R.id.rg_select_type, "field 'rgSelectType'");
    target.rgSelectType = finder.castView(view, R.id.rg_select_type, "field 'rgSelectType'");
    view = finder.findRequiredView(source, R.id.takeCarLine, "field 'takeCarLine'");
    target.takeCarLine = view;
    view = finder.findRequiredView(source, R.id.ll_take_car, "field 'llTakeCar' and method 'onClick'");
    target.llTakeCar = finder.castView(view, R.id.ll_take_car, "field 'llTakeCar'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.returnCarLine, "field 'returnCarLine'");
    target.returnCarLine = view;
    view = finder.findRequiredView(source, R.id.tv_carName, "field 'tv_carName'");
    target.tv_carName = finder.castView(view, R.id.tv_carName, "field 'tv_carName'");
    view = finder.findRequiredView(source, R.id.tv_take_time, "field 'tvTakeTime'");
    target.tvTakeTime = finder.castView(view, R.id.tv_take_time, "field 'tvTakeTime'");
    view = finder.findRequiredView(source, R.id.tv_return_time, "field 'tvReturnTime'");
    target.tvReturnTime = finder.castView(view, R.id.tv_return_time, "field 'tvReturnTime'");
    view = finder.findRequiredView(source, R.id.tv_day, "field 'tv_day'");
    target.tv_day = finder.castView(view, R.id.tv_day, "field 'tv_day'");
    view = finder.findRequiredView(source, R.id.ll_day, "field 'll_day'");
    target.ll_day = finder.castView(view, R.id.ll_day, "field 'll_day'");
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = view;
    view = finder.findRequiredView(source, R.id.tv_take_car, "field 'tv_take_car'");
    target.tv_take_car = finder.castView(view, R.id.tv_take_car, "field 'tv_take_car'");
    view = finder.findRequiredView(source, R.id.ll_takeCar, "field 'll_takeCar'");
    target.ll_takeCar = finder.castView(view, R.id.ll_takeCar, "field 'll_takeCar'");
    view = finder.findRequiredView(source, R.id.tv_return_car, "field 'tv_return_car'");
    target.tv_return_car = finder.castView(view, R.id.tv_return_car, "field 'tv_return_car'");
    view = finder.findRequiredView(source, R.id.ll_returnCar, "field 'll_returnCar'");
    target.ll_returnCar = finder.castView(view, R.id.ll_returnCar, "field 'll_returnCar'");
    // ll_return_car and tv_filter_more only get a click listener; no field holds either view, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_return_car, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_filter_more, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
  }

  /**
   * Runs the base unbind, then nulls every field that bind assigned so the target no longer
   * references those views; the click listeners set in bind are left on the views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mRefreshLayout = null;
    target.shimmerRecycler = null;
    target.masking = null;
    target.tv_price_day = null;
    target.rangeSeekBar = null;
    target.carTypeFlowTag = null;
    target.rl_brand_carSeries = null;
    target.carConfigFlowTag = null;
    target.tvStartFindCar = null;
    target.multiDirectionSlidingDrawer = null;
    target.handle = null;
    target.rlTakeCarAdress = null;
    target.idToolbar = null;
    target.rlParent = null;
    target.tvTakeCarAdress = null;
    target.rbAuto = null;
    target.rbHand = null;
    target.rbNoLimit = null;
    target.rgSelectType = null;
    target.takeCarLine = null;
    target.llTakeCar = null;
    target.returnCarLine = null;
    target.tv_carName = null;
    target.tvTakeTime = null;
    target.tvReturnTime = null;
    target.tv_day = null;
    target.ll_day = null;
    target.divider = null;
    target.tv_take_car = null;
    target.ll_takeCar = null;
    target.tv_return_car = null;
    target.ll_returnCar = null;
  }
}
