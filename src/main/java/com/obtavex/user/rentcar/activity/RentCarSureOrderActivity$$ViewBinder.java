/*
 * Wires the confirm-order screen's layout views into the fields of a RentCarSureOrderActivity and
 * sends clicks on seven of them to the activity's single onClick method. bind finds each view by
 * resource id in source, casts it to the field's declared type and stores it on the target. unbind
 * later clears those same fields. Both methods run the base binder first, so inherited
 * BaseActivity fields are handled before this screen's own. bind must complete before the activity
 * reads any of these fields, and after unbind they are all null.
 */
package com.obtavex.user.rentcar.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

/**
 * The type parameter accepts RentCarSureOrderActivity or any subclass, because every field and the
 * onClick call are reached through T rather than through a fixed class.
 */
public class RentCarSureOrderActivity$$ViewBinder<T extends RentCarSureOrderActivity>
        extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first, so inherited fields are set before this screen's own; unbind
        // keeps the same order.
        super.bind(finder, target, source);

        // One local is reused for every lookup and each step overwrites it, so a click listener
        // must be attached before the next findRequiredView call replaces the view.
        View view;
        view = finder.findRequiredView(source, R.id.im_car, "field 'imCar'");

        target.imCar = finder.castView(view, R.id.im_car, "field 'imCar'");

        view = finder.findRequiredView(source, R.id.tv_car_name, "field 'tvCarName'");

        target.tvCarName = finder.castView(view, R.id.tv_car_name, "field 'tvCarName'");

        view = finder.findRequiredView(source, R.id.tv_car_operation, "field 'tvCarOperation'");

        target.tvCarOperation = finder.castView(view, R.id.tv_car_operation, "field 'tvCarOperation'");

        view = finder.findRequiredView(source, R.id.tv_car_engine, "field 'tvCarEngine'");

        target.tvCarEngine = finder.castView(view, R.id.tv_car_engine, "field 'tvCarEngine'");

        view = finder.findRequiredView(source, R.id.tv_car_brand, "field 'tvCarBrand'");

        target.tvCarBrand = finder.castView(view, R.id.tv_car_brand, "field 'tvCarBrand'");

        view = finder.findRequiredView(source, R.id.arrIv, "field 'arrIv'");

        target.arrIv = finder.castView(view, R.id.arrIv, "field 'arrIv'");

        // The description names both the field and the method because this view also feeds
        // onClick, so a lookup failure reports both uses.
        view = finder.findRequiredView(source, R.id.ll_car_info, "field 'llCarInfo' and method 'onClick'");

        target.llCarInfo = finder.castView(view, R.id.ll_car_info, "field 'llCarInfo'");

        // The debouncing listener ignores a second click that lands before it has re-enabled
        // itself, so a fast double tap reaches target.onClick once. The same listener pattern
        // repeats for btn_ok, ll_rent_time, tv_agreement, tv_check_start, tv_check_end and
        // tv_end_store.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        // The activity's one onClick switches on v.getId(), so each listener
                        // passes the clicked view through unchanged. target is declared final so
                        // this anonymous class can capture it.
                        target.onClick(v);
                    }
                });

        view = finder.findRequiredView(source, R.id.tv_static1, "field 'tvStatic1'");

        target.tvStatic1 = finder.castView(view, R.id.tv_static1, "field 'tvStatic1'");

        view = finder.findRequiredView(source, R.id.tv_start_time_day, "field 'tvStartTimeDay'");

        target.tvStartTimeDay = finder.castView(view, R.id.tv_start_time_day, "field 'tvStartTimeDay'");

        view = finder.findRequiredView(source, R.id.tv_start_time_hour, "field 'tvStartTimeHour'");

        target.tvStartTimeHour = finder.castView(view, R.id.tv_start_time_hour, "field 'tvStartTimeHour'");

        view = finder.findRequiredView(source, R.id.rl_take_time, "field 'rlTakeTime'");

        target.rlTakeTime = finder.castView(view, R.id.rl_take_time, "field 'rlTakeTime'");

        view = finder.findRequiredView(source, R.id.tv_end_time_day, "field 'tvEndTimeDay'");

        target.tvEndTimeDay = finder.castView(view, R.id.tv_end_time_day, "field 'tvEndTimeDay'");

        view = finder.findRequiredView(source, R.id.tv_end_time_hour, "field 'tvEndTimeHour'");

        target.tvEndTimeHour = finder.castView(view, R.id.tv_end_time_hour, "field 'tvEndTimeHour'");

        view = finder.findRequiredView(source, R.id.rl_return_time, "field 'rlReturnTime'");

        target.rlReturnTime = finder.castView(view, R.id.rl_return_time, "field 'rlReturnTime'");

        view = finder.findRequiredView(source, R.id.tv_total_day, "field 'tvTotalDay'");

        target.tvTotalDay = finder.castView(view, R.id.tv_total_day, "field 'tvTotalDay'");

        view = finder.findRequiredView(source, R.id.ll_start, "field 'llStart'");

        target.llStart = finder.castView(view, R.id.ll_start, "field 'llStart'");

        view = finder.findRequiredView(source, R.id.ll_end, "field 'llEnd'");

        target.llEnd = finder.castView(view, R.id.ll_end, "field 'llEnd'");

        view = finder.findRequiredView(source, R.id.tg_send_service, "field 'tgSendService'");

        target.tgSendService = finder.castView(view, R.id.tg_send_service, "field 'tgSendService'");

        // btn_ok also gets a debounced listener, so a double tap that lands before the re-enable
        // produces only one call into the order path.
        view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");

        target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");

        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });

        view = finder.findRequiredView(source, R.id.ll_rent_time, "field 'llRentTime' and method 'onClick'");

        target.llRentTime = finder.castView(view, R.id.ll_rent_time, "field 'llRentTime'");

        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });

        view = finder.findRequiredView(source, R.id.tv_insurance_money_des, "field 'tvInsuranceMoneyDes'");

        target.tvInsuranceMoneyDes = finder.castView(view, R.id.tv_insurance_money_des, "field 'tvInsuranceMoneyDes'");

        view = finder.findRequiredView(source, R.id.tv_insurance_money_total, "field 'tvInsuranceMoneyTotal'");

        target.tvInsuranceMoneyTotal = finder.castView(view, R.id.tv_insurance_money_total, "field 'tvInsuranceMoneyTotal'");

        view = finder.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onClick'");

        target.tvAgreement = finder.castView(view, R.id.tv_agreement, "field 'tvAgreement'");

        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });

        view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'");

        target.tvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'tvTotalPrice'");

        view = finder.findRequiredView(source, R.id.lv_cast_detail, "field 'lvCastDetail'");

        target.lvCastDetail = finder.castView(view, R.id.lv_cast_detail, "field 'lvCastDetail'");

        view = finder.findRequiredView(source, R.id.cb_agreeXy, "field 'cbAgreeXy'");

        target.cbAgreeXy = finder.castView(view, R.id.cb_agreeXy, "field 'cbAgreeXy'");

        view = finder.findRequiredView(source, R.id.tv_freeze_money, "field 'tvFreezeMoney'");

        target.tvFreezeMoney = finder.castView(view, R.id.tv_freeze_money, "field 'tvFreezeMoney'");

        view = finder.findRequiredView(source, R.id.outLin, "field 'outLin'");

        target.outLin = finder.castView(view, R.id.outLin, "field 'outLin'");

        // veLine1 and veLine2 are declared as plain View, so the found view is stored directly
        // without castView.
        view = finder.findRequiredView(source, R.id.ve_line1, "field 'veLine1'");

        target.veLine1 = view;

        view = finder.findRequiredView(source, R.id.ve_line2, "field 'veLine2'");

        target.veLine2 = view;

        view = finder.findRequiredView(source, R.id.tv_attribute, "field 'tvAttribute'");

        target.tvAttribute = finder.castView(view, R.id.tv_attribute, "field 'tvAttribute'");

        view = finder.findRequiredView(source, R.id.tv_cost_explain3, "field 'tvCostExplain3'");

        target.tvCostExplain3 = finder.castView(view, R.id.tv_cost_explain3, "field 'tvCostExplain3'");

        view = finder.findRequiredView(source, R.id.tv_total_couponn_price, "field 'tvTotalCouponnPrice'");

        target.tvTotalCouponnPrice = finder.castView(view, R.id.tv_total_couponn_price, "field 'tvTotalCouponnPrice'");

        view = finder.findRequiredView(source, R.id.tv_check_start, "field 'tvCheckStart' and method 'onClick'");

        target.tvCheckStart = finder.castView(view, R.id.tv_check_start, "field 'tvCheckStart'");

        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });

        view = finder.findRequiredView(source, R.id.tv_check_end, "field 'tvCheckEnd' and method 'onClick'");

        target.tvCheckEnd = finder.castView(view, R.id.tv_check_end, "field 'tvCheckEnd'");

        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });

        view = finder.findRequiredView(source, R.id.tv_cost_explain_title, "field 'tvCostExplainTitle'");

        target.tvCostExplainTitle = finder.castView(view, R.id.tv_cost_explain_title, "field 'tvCostExplainTitle'");

        view = finder.findRequiredView(source, R.id.tv_start_city, "field 'tvStartCity'");

        target.tvStartCity = finder.castView(view, R.id.tv_start_city, "field 'tvStartCity'");

        view = finder.findRequiredView(source, R.id.tv_start_store, "field 'tvStartStore'");

        target.tvStartStore = finder.castView(view, R.id.tv_start_store, "field 'tvStartStore'");

        view = finder.findRequiredView(source, R.id.tv_end_city, "field 'tvEndCity'");

        target.tvEndCity = finder.castView(view, R.id.tv_end_city, "field 'tvEndCity'");

        view = finder.findRequiredView(source, R.id.tv_end_store, "field 'tvEndStore' and method 'onClick'");

        target.tvEndStore = finder.castView(view, R.id.tv_end_store, "field 'tvEndStore'");

        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
    }

    /**
     * unbind mirrors bind. It runs the base unbind, then nulls every field that bind set, so the
     * activity stops referencing the view tree. The list here must stay in step with bind, because
     * a field bound above but missing here keeps its view reachable after unbind.
     */
    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.imCar = null;
        target.tvCarName = null;
        target.tvCarOperation = null;
        target.tvCarEngine = null;
        target.tvCarBrand = null;
        target.arrIv = null;
        target.llCarInfo = null;
        target.tvStatic1 = null;
        target.tvStartTimeDay = null;
        target.tvStartTimeHour = null;
        target.rlTakeTime = null;
        target.tvEndTimeDay = null;
        target.tvEndTimeHour = null;
        target.rlReturnTime = null;
        target.tvTotalDay = null;
        target.llStart = null;
        target.llEnd = null;
        target.tgSendService = null;
        target.btnOk = null;
        target.llRentTime = null;
        target.tvInsuranceMoneyDes = null;
        target.tvInsuranceMoneyTotal = null;
        target.tvAgreement = null;
        target.tvTotalPrice = null;
        target.lvCastDetail = null;
        target.cbAgreeXy = null;
        target.tvFreezeMoney = null;
        target.outLin = null;
        target.veLine1 = null;
        target.veLine2 = null;
        target.tvAttribute = null;
        target.tvCostExplain3 = null;
        target.tvTotalCouponnPrice = null;
        target.tvCheckStart = null;
        target.tvCheckEnd = null;
        target.tvCostExplainTitle = null;
        target.tvStartCity = null;
        target.tvStartStore = null;
        target.tvEndCity = null;
        target.tvEndStore = null;


    }
}
