/*
 * Connects a CarDetailsActivity to the views of its inflated layout and sends the clicks of ten of
 * those views to the activity's onClick method. bind runs the base binder first. It then takes
 * each field in turn: it looks the view up by resource id through the Finder, casts it to the
 * field's declared type and stores it on the target. Views that take clicks also get a listener at
 * that same step. unbind reverses this by calling the base unbind and setting every field that
 * bind assigned back to null. Every lookup is a required one, so the layout must contain all of
 * these ids.
 */
package com.obtavex.yundiuser.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

/**
 * Typed on T so the same binder can fill any CarDetailsActivity subclass. Fields declared in
 * BaseActivity are handled by the inherited binder, not here.
 */
public class CarDetailsActivity$$ViewBinder<T extends CarDetailsActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * The Finder decides how views are searched for, and source is the object that gets searched.
   * target is the activity whose fields receive the views. Because this binder writes those fields
   * directly from the same package, they cannot be private in the activity.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so inherited fields are already set before this class's lookups
    // begin. unbind keeps the same order.
    super.bind(finder, target, source);
    View view;
    // findRequiredView fails with an exception instead of returning null when the id is absent.
    // The quoted text only names the field, and the click method where there is one, in that
    // failure message.
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    // castView narrows the found View to the field's type, here Banner. If the layout puts a
    // different widget under this id, the bind fails at this point with the id and field named,
    // rather than later at first use.
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.ll_canRentTime, "field 'llCanRentTime'");
    target.llCanRentTime = finder.castView(view, R.id.ll_canRentTime, "field 'llCanRentTime'");
    view = finder.findRequiredView(source, R.id.tv_rentCar, "field 'tvRentCar' and method 'onClick'");
    target.tvRentCar = finder.castView(view, R.id.tv_rentCar, "field 'tvRentCar'");
    // Each clickable view gets its own listener. ButterKnife's DebouncingOnClickListener drops
    // further clicks that arrive before it re-enables itself on the main thread, so a quick double
    // tap reaches doClick once and does not, for example, open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // All ten listeners call the same onClick, and the activity tells the sources apart by
        // view id. A new clickable view therefore needs both a listener here and a matching case
        // in that switch.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_baseDataList, "field 'lvBaseDataList'");
    target.lvBaseDataList = finder.castView(view, R.id.lv_baseDataList, "field 'lvBaseDataList'");
    view = finder.findRequiredView(source, R.id.rl_serviceCenter, "field 'rlServiceCenter' and method 'onClick'");
    target.rlServiceCenter = finder.castView(view, R.id.rl_serviceCenter, "field 'rlServiceCenter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_carGrade, "field 'carGrade'");
    target.carGrade = finder.castView(view, R.id.rb_carGrade, "field 'carGrade'");
    view = finder.findRequiredView(source, R.id.discountFlowTag, "field 'discountFlowTag'");
    target.discountFlowTag = finder.castView(view, R.id.discountFlowTag, "field 'discountFlowTag'");
    view = finder.findRequiredView(source, R.id.carDataFlowTag, "field 'carDataFlowTag'");
    target.carDataFlowTag = finder.castView(view, R.id.carDataFlowTag, "field 'carDataFlowTag'");
    view = finder.findRequiredView(source, R.id.tv_marketPrice, "field 'tvMarketPrice'");
    target.tvMarketPrice = finder.castView(view, R.id.tv_marketPrice, "field 'tvMarketPrice'");
    view = finder.findRequiredView(source, R.id.ll_date_root, "field 'llDateRoot' and method 'onClick'");
    target.llDateRoot = finder.castView(view, R.id.ll_date_root, "field 'llDateRoot'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tenancy, "field 'tvTenancy'");
    target.tvTenancy = finder.castView(view, R.id.tv_tenancy, "field 'tvTenancy'");
    view = finder.findRequiredView(source, R.id.tv_cost, "field 'tvCost'");
    target.tvCost = finder.castView(view, R.id.tv_cost, "field 'tvCost'");
    view = finder.findRequiredView(source, R.id.tv_deposit, "field 'tvDeposit'");
    target.tvDeposit = finder.castView(view, R.id.tv_deposit, "field 'tvDeposit'");
    view = finder.findRequiredView(source, R.id.tv_mileage, "field 'tvMileage'");
    target.tvMileage = finder.castView(view, R.id.tv_mileage, "field 'tvMileage'");
    view = finder.findRequiredView(source, R.id.tv_drivingYears, "field 'tvDrivingYears'");
    target.tvDrivingYears = finder.castView(view, R.id.tv_drivingYears, "field 'tvDrivingYears'");
    view = finder.findRequiredView(source, R.id.tv_trafficControls, "field 'tvTrafficControls'");
    target.tvTrafficControls = finder.castView(view, R.id.tv_trafficControls, "field 'tvTrafficControls'");
    view = finder.findRequiredView(source, R.id.tv_userName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_userName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_percent, "field 'tvPercent'");
    target.tvPercent = finder.castView(view, R.id.tv_percent, "field 'tvPercent'");
    view = finder.findRequiredView(source, R.id.tv_bargain, "field 'tvBargain'");
    target.tvBargain = finder.castView(view, R.id.tv_bargain, "field 'tvBargain'");
    view = finder.findRequiredView(source, R.id.tv_response, "field 'tvResponse'");
    target.tvResponse = finder.castView(view, R.id.tv_response, "field 'tvResponse'");
    view = finder.findRequiredView(source, R.id.tv_collect, "field 'tvCollect'");
    target.tvCollect = finder.castView(view, R.id.tv_collect, "field 'tvCollect'");
    view = finder.findRequiredView(source, R.id.tv_evaluateList, "field 'tvEvaluateList' and method 'onClick'");
    target.tvEvaluateList = finder.castView(view, R.id.tv_evaluateList, "field 'tvEvaluateList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_evaluateContent, "field 'tvEvaluateContent'");
    target.tvEvaluateContent = finder.castView(view, R.id.tv_evaluateContent, "field 'tvEvaluateContent'");
    view = finder.findRequiredView(source, R.id.tv_showMoreEvaluate, "field 'tvShowMoreEvaluate' and method 'onClick'");
    target.tvShowMoreEvaluate = finder.castView(view, R.id.tv_showMoreEvaluate, "field 'tvShowMoreEvaluate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_description, "field 'tvDescription'");
    target.tvDescription = finder.castView(view, R.id.tv_description, "field 'tvDescription'");
    view = finder.findRequiredView(source, R.id.rb_evaluateGrade, "field 'rbEvaluateGrade'");
    target.rbEvaluateGrade = finder.castView(view, R.id.rb_evaluateGrade, "field 'rbEvaluateGrade'");
    view = finder.findRequiredView(source, R.id.tv_brandName, "field 'tvBrandName'");
    target.tvBrandName = finder.castView(view, R.id.tv_brandName, "field 'tvBrandName'");
    view = finder.findRequiredView(source, R.id.tv_carLicense, "field 'tvCarLicense'");
    target.tvCarLicense = finder.castView(view, R.id.tv_carLicense, "field 'tvCarLicense'");
    view = finder.findRequiredView(source, R.id.tv_styleYear, "field 'tvStyleYear'");
    target.tvStyleYear = finder.castView(view, R.id.tv_styleYear, "field 'tvStyleYear'");
    view = finder.findRequiredView(source, R.id.tv_point, "field 'tvPoint'");
    target.tvPoint = finder.castView(view, R.id.tv_point, "field 'tvPoint'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.im_address, "field 'imAddress' and method 'onClick'");
    target.imAddress = finder.castView(view, R.id.im_address, "field 'imAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_evaluate, "field 'item_evaluate' and method 'onClick'");
    // item_evaluate is declared as a plain View, so the found view is stored without a cast.
    target.item_evaluate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The map view gets an ordinary View click listener here. The map's own tap callback is a
    // separate listener that the activity registers on the map object.
    view = finder.findRequiredView(source, R.id.map, "field 'ydMapView' and method 'onClick'");
    target.ydMapView = finder.castView(view, R.id.map, "field 'ydMapView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_takeInfo, "field 'tvTakeInfo'");
    target.tvTakeInfo = finder.castView(view, R.id.tv_takeInfo, "field 'tvTakeInfo'");
    view = finder.findRequiredView(source, R.id.tv_takeCarAdress, "field 'tvTakeCarAdress'");
    target.tvTakeCarAdress = finder.castView(view, R.id.tv_takeCarAdress, "field 'tvTakeCarAdress'");
    view = finder.findRequiredView(source, R.id.item_car_description, "field 'item_car_description'");
    // item_car_description and v_carConfigLine are also kept as plain Views; the activity only
    // toggles their visibility.
    target.item_car_description = view;
    view = finder.findRequiredView(source, R.id.v_carConfigLine, "field 'v_carConfigLine'");
    target.v_carConfigLine = view;
    view = finder.findRequiredView(source, R.id.tv_showDescription, "field 'tvShowDescription' and method 'onClick'");
    target.tvShowDescription = finder.castView(view, R.id.tv_showDescription, "field 'tvShowDescription'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nslv, "field 'nslv'");
    target.nslv = finder.castView(view, R.id.nslv, "field 'nslv'");
    view = finder.findRequiredView(source, R.id.rl_carConfig, "field 'rl_carConfig'");
    target.rl_carConfig = finder.castView(view, R.id.rl_carConfig, "field 'rl_carConfig'");
    view = finder.findRequiredView(source, R.id.iv_carConfig, "field 'iv_carConfig' and method 'onClick'");
    target.iv_carConfig = finder.castView(view, R.id.iv_carConfig, "field 'iv_carConfig'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_carConfig, "field 'll_carConfig'");
    target.ll_carConfig = finder.castView(view, R.id.ll_carConfig, "field 'll_carConfig'");
    view = finder.findRequiredView(source, R.id.tv_points, "field 'tv_points'");
    target.tv_points = finder.castView(view, R.id.tv_points, "field 'tv_points'");
    view = finder.findRequiredView(source, R.id.tv_day, "field 'tv_day'");
    target.tv_day = finder.castView(view, R.id.tv_day, "field 'tv_day'");
  }

  /**
   * unbind only clears references. The click listeners set in bind stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    super.unbind(target);
    // Nulling each field stops the activity object from referencing the view tree once unbound.
    // Any activity code that runs after this must cope with these fields being null.
    target.banner = null;
    target.llCanRentTime = null;
    target.tvRentCar = null;
    target.lvBaseDataList = null;
    target.rlServiceCenter = null;
    target.carGrade = null;
    target.discountFlowTag = null;
    target.carDataFlowTag = null;
    target.tvMarketPrice = null;
    target.llDateRoot = null;
    target.tvTenancy = null;
    target.tvCost = null;
    target.tvDeposit = null;
    target.tvMileage = null;
    target.tvDrivingYears = null;
    target.tvTrafficControls = null;
    target.tvUserName = null;
    target.tvPercent = null;
    target.tvBargain = null;
    target.tvResponse = null;
    target.tvCollect = null;
    target.tvEvaluateList = null;
    target.tvEvaluateContent = null;
    target.tvShowMoreEvaluate = null;
    target.tvDescription = null;
    target.rbEvaluateGrade = null;
    target.tvBrandName = null;
    target.tvCarLicense = null;
    target.tvStyleYear = null;
    target.tvPoint = null;
    target.tvPrice = null;
    target.imAddress = null;
    target.item_evaluate = null;
    target.ydMapView = null;
    target.tvTakeInfo = null;
    target.tvTakeCarAdress = null;
    target.item_car_description = null;
    target.v_carConfigLine = null;
    target.tvShowDescription = null;
    target.nslv = null;
    target.rl_carConfig = null;
    target.iv_carConfig = null;
    target.ll_carConfig = null;
    target.tv_points = null;
    target.tv_day = null;
  }
}
