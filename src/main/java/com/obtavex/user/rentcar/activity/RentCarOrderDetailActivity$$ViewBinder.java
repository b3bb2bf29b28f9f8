/*
 * Binds the order-detail activity's view fields to the views of its layout and connects six of
 * those views to the activity's single onClick method. bind first lets the base binder fill the
 * inherited fields. It then looks up each id in the source, checks the view's type and stores it
 * on the target. For a click target, the same looked-up view also gets a debouncing listener.
 * unbind undoes only the field part, clearing each field that bind set so the activity no longer
 * holds the views.
 */
package com.obtavex.user.rentcar.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;
import com.obtavex.user.base.widget.NoScrollListView;

/**
 * The type parameter lets subclasses of the activity reuse this binder. Every field written here
 * is assigned directly, so it must stay non-private in the activity, which lives in the same
 * package.
 */
public class RentCarOrderDetailActivity$$ViewBinder<T extends RentCarOrderDetailActivity> extends BaseActivity$$ViewBinder<T> {
    @Override 
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Runs the base binder before any field here is set, so fields declared in the base
        // activity are bound first.
        super.bind(finder, target, source);

        // findRequiredView throws when the id is missing from the source, and castView throws when
        // the found view is not the field's type. The quoted text names the field in that error.
        // So if a layout change drops this ImageView or turns it into another widget, the failure
        // shows up here at bind time, not later as a null or cast error.
        target.imCar = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.im_car, "field 'imCar'"), R.id.im_car, "field 'imCar'");
        target.tvCarName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_car_name, "field 'tvCarName'"), R.id.tv_car_name, "field 'tvCarName'");
        target.tvCarOperation = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_car_operation, "field 'tvCarOperation'"), R.id.tv_car_operation, "field 'tvCarOperation'");
        target.tvCarEngine = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_car_engine, "field 'tvCarEngine'"), R.id.tv_car_engine, "field 'tvCarEngine'");
        target.tvCarBrand = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_car_brand, "field 'tvCarBrand'"), R.id.tv_car_brand, "field 'tvCarBrand'");
        target.arrIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.arrIv, "field 'arrIv'"), R.id.arrIv, "field 'arrIv'");
        target.tvStatic1 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.tv_static1, "field 'tvStatic1'"), R.id.tv_static1, "field 'tvStatic1'");
        target.tvStartTimeDay = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_start_time_day, "field 'tvStartTimeDay'"), R.id.tv_start_time_day, "field 'tvStartTimeDay'");
        target.tvStartTimeHour = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_start_time_hour, "field 'tvStartTimeHour'"), R.id.tv_start_time_hour, "field 'tvStartTimeHour'");
        target.rlTakeTime = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_take_time, "field 'rlTakeTime'"), R.id.rl_take_time, "field 'rlTakeTime'");
        target.tvEndTimeDay = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_end_time_day, "field 'tvEndTimeDay'"), R.id.tv_end_time_day, "field 'tvEndTimeDay'");
        target.tvEndTimeHour = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_end_time_hour, "field 'tvEndTimeHour'"), R.id.tv_end_time_hour, "field 'tvEndTimeHour'");
        target.rlReturnTime = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_return_time, "field 'rlReturnTime'"), R.id.rl_return_time, "field 'rlReturnTime'");
        target.tvTotalDay = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_total_day, "field 'tvTotalDay'"), R.id.tv_total_day, "field 'tvTotalDay'");
        target.tvTotalMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_total_money, "field 'tvTotalMoney'"), R.id.tv_total_money, "field 'tvTotalMoney'");
        target.lvCastDetail = (NoScrollListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_cast_detail, "field 'lvCastDetail'"), R.id.lv_cast_detail, "field 'lvCastDetail'");
        View view;
         // For a click target, the view is looked up once and reused for both the field and the
         // listener. The description names both, so an error for a missing view also says the
         // onClick hook is affected.
         view = (View) finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
        target.btnCancel = (Button) finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
        // ButterKnife's DebouncingOnClickListener ignores further clicks until its pending
        // re-enable runs on the main thread, so a rapid double tap reaches doClick only once.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(View v) {
                    // Every click target forwards to the same target.onClick(View), and the
                    // activity tells them apart by v.getId().
                    target.onClick(v);
                }
            });
         // The anonymous listener above refers only to target, which is why reassigning view here
         // does not change which handler runs.
         view = (View) finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
        target.btnOk = (Button) finder.castView(view, R.id.btn_ok, "field 'btnOk'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(View v) {
                    target.onClick(v);
                }
            });

        target.llRentTime = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_rent_time, "field 'llRentTime'"), R.id.ll_rent_time, "field 'llRentTime'");
        target.tvOvertime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_overtime, "field 'tvOvertime'"), R.id.tv_overtime, "field 'tvOvertime'");
        target.tvCostExplainTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_cost_explain_title, "field 'tvCostExplainTitle'"), R.id.tv_cost_explain_title, "field 'tvCostExplainTitle'");
        target.tvAttribute = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_attribute, "field 'tvAttribute'"), R.id.tv_attribute, "field 'tvAttribute'");
        View view2;
         view2 = (View) finder.findRequiredView(source, R.id.ll_car_info, "field 'llCarInfo' and method 'onClick'");
        target.llCarInfo = (LinearLayout) finder.castView(view2, R.id.ll_car_info, "field 'llCarInfo'");
        // llCarInfo is a layout container, yet it is made clickable exactly like the buttons; in
        // the activity its tap opens the car-info screen.
        view2.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(View v) {
                    target.onClick(v);
                }
            });

        // No castView call is needed here because the field is declared as plain View, so any view
        // type under this id is accepted.
        target.veLine1 = (View) finder.findRequiredView(source, R.id.ve_line1, "field 'veLine1'");
        target.veLine2 = (View) finder.findRequiredView(source, R.id.ve_line2, "field 'veLine2'");
        target.tvCostExplain3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_cost_explain3, "field 'tvCostExplain3'"), R.id.tv_cost_explain3, "field 'tvCostExplain3'");
        View view3;
         view3 = (View) finder.findRequiredView(source, R.id.ll_start, "field 'llStart' and method 'onClick'");
        target.llStart = (LinearLayout) finder.castView(view3, R.id.ll_start, "field 'llStart'");
        view3.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(View v) {
                    target.onClick(v);
                }
            });

        target.llNoTimeGap = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_no_time_gap, "field 'llNoTimeGap'"), R.id.ll_no_time_gap, "field 'llNoTimeGap'");
        View view4;
         view4 = (View) finder.findRequiredView(source, R.id.ll_end, "field 'llEnd' and method 'onClick'");
        target.llEnd = (LinearLayout) finder.castView(view4, R.id.ll_end, "field 'llEnd'");
        view4.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(View v) {
                    target.onClick(v);
                }
            });

        // outLin is the anchor view that the activity passes to its evaluation popup.
        target.outLin = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.outLin, "field 'outLin'"), R.id.outLin, "field 'outLin'");
        target.tvOrderId = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_orderId, "field 'tvOrderId'"), R.id.tv_orderId, "field 'tvOrderId'");
        target.tvComplainNew = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_complain_new, "field 'tvComplainNew'"), R.id.tv_complain_new, "field 'tvComplainNew'");
        View view5;
         // tvState is both a text field and a click target, so it is looked up with the combined
         // field-and-method description.
         view5 = (View) finder.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'onClick'");
        target.tvState = (TextView) finder.castView(view5, R.id.tv_state, "field 'tvState'");
        view5.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(View v) {
                    target.onClick(v);
                }
            });

        target.tvCouponMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_coupon_money, "field 'tvCouponMoney'"), R.id.tv_coupon_money, "field 'tvCouponMoney'");
        target.tvStartCity = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_start_city, "field 'tvStartCity'"), R.id.tv_start_city, "field 'tvStartCity'");
        target.tvStartStore = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_start_store, "field 'tvStartStore'"), R.id.tv_start_store, "field 'tvStartStore'");
        target.tvEndCity = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_end_city, "field 'tvEndCity'"), R.id.tv_end_city, "field 'tvEndCity'");
        target.tvEndStore = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_end_store, "field 'tvEndStore'"), R.id.tv_end_store, "field 'tvEndStore'");
    }

    /**
     * Undoes bind for a target that is going away. The listeners set in bind stay on their views;
     * only the activity's references are cleared.
     */
    @Override public void unbind(T target) {
        // Clears the fields declared in the base activity before this class's own, in the same
        // order bind used.
        super.unbind(target);

        // Each field bound in bind is set back to null here, in the same order. A field added to
        // bind needs a matching line here, or the activity keeps a reference to its old view.
        target.imCar = null;
        target.tvCarName = null;
        target.tvCarOperation = null;
        target.tvCarEngine = null;
        target.tvCarBrand = null;
        target.arrIv = null;
        target.tvStatic1 = null;
        target.tvStartTimeDay = null;
        target.tvStartTimeHour = null;
        target.rlTakeTime = null;
        target.tvEndTimeDay = null;
        target.tvEndTimeHour = null;
        target.rlReturnTime = null;
        target.tvTotalDay = null;
        target.tvTotalMoney = null;
        target.lvCastDetail = null;
        target.btnCancel = null;
        target.btnOk = null;
        target.llRentTime = null;
        target.tvOvertime = null;
        target.tvCostExplainTitle = null;
        target.tvAttribute = null;
        target.llCarInfo = null;
        target.veLine1 = null;
        target.veLine2 = null;
        target.tvCostExplain3 = null;
        target.llStart = null;
        target.llNoTimeGap = null;
        target.llEnd = null;
        target.outLin = null;
        target.tvOrderId = null;
        target.tvComplainNew = null;
        target.tvState = null;
        target.tvCouponMoney = null;
        target.tvStartCity = null;
        target.tvStartStore = null;
        target.tvEndCity = null;
        target.tvEndStore = null;
    }
}
