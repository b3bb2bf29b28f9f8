/*
 * Binds the car-detail screen's sixteen views onto the activity and wires three of them, the
 * service-center row, the rent-time panel and the expand arrow, to the activity's onClick. Every
 * view is required, so a layout missing any id fails during bind; unbind drops all sixteen
 * references after the base binder releases its own. Clicks go through DebouncingOnClickListener,
 * which ignores further clicks until its re-enable post runs, so a fast double tap does not open a
 * screen twice.
 */
package com.obtavex.user.rentcar.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class RentCarCarInfoActivity$$ViewBinder<T extends RentCarCarInfoActivity> extends BaseActivity$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Base-class fields are bound before this screen's own.
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.zoom_banner, "field 'zoom_banner'");
        target.zoom_banner = finder.castView(view, R.id.zoom_banner, "field 'zoom_banner'");
        view = finder.findRequiredView(source, R.id.nslv, "field 'nslv'");
        target.nslv = finder.castView(view, R.id.nslv, "field 'nslv'");
        view = finder.findRequiredView(source, R.id.ll_first_show, "field 'llFirstShow'");
        target.llFirstShow = finder.castView(view, R.id.ll_first_show, "field 'llFirstShow'");
        view = finder.findRequiredView(source, R.id.ll_second_show, "field 'llSecondShow'");
        target.llSecondShow = finder.castView(view, R.id.ll_second_show, "field 'llSecondShow'");
        view = finder.findRequiredView(source, R.id.tv_mileage_limit, "field 'tvMileageLimit'");
        target.tvMileageLimit = finder.castView(view, R.id.tv_mileage_limit, "field 'tvMileageLimit'");
        view = finder.findRequiredView(source, R.id.tv_driving_age_limit, "field 'tvDrivingAgeLimit'");
        target.tvDrivingAgeLimit = finder.castView(view, R.id.tv_driving_age_limit, "field 'tvDrivingAgeLimit'");
        view = finder.findRequiredView(source, R.id.tv_car_info, "field 'tvCarInfo'");
        target.tvCarInfo = finder.castView(view, R.id.tv_car_info, "field 'tvCarInfo'");
        view = finder.findRequiredView(source, R.id.tv_service_center, "field 'tvServiceCenter'");
        target.tvServiceCenter = finder.castView(view, R.id.tv_service_center, "field 'tvServiceCenter'");
        // The description names both the field and the onClick method, so a missing view reports
        // that the listener could not be attached either.
        view = finder.findRequiredView(source, R.id.rl_service_center, "field 'rlServiceCenter' and method 'onClick'");
        // castView checks against the field type, a LinearLayout here, so changing the view class
        // in the layout breaks binding.
        target.rlServiceCenter = finder.castView(view, R.id.rl_service_center, "field 'rlServiceCenter'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        // The clicked view is forwarded unchanged; onClick tells the three sources
                        // apart by view id.
                        target.onClick(p0);
                    }
                });
        // Targets for the two week rows that loadRentTime appends day cells into.
        view = finder.findRequiredView(source, R.id.ll_first_row, "field 'llFirstRow'");
        target.llFirstRow = finder.castView(view, R.id.ll_first_row, "field 'llFirstRow'");
        view = finder.findRequiredView(source, R.id.ll_second_row, "field 'llSecondRow'");
        target.llSecondRow = finder.castView(view, R.id.ll_second_row, "field 'llSecondRow'");
        // Same pattern as the service-center row: the field is set and its clicks are routed to
        // onClick.
        view = finder.findRequiredView(source, R.id.im_show_second, "field 'imShowSecond' and method 'onClick'");
        target.imShowSecond = finder.castView(view, R.id.im_show_second, "field 'imShowSecond'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        // Third and last view wired to onClick; the remaining bindings are fields only.
        view = finder.findRequiredView(source, R.id.ll_rent_time_mian, "field 'llRentTimeMian' and method 'onClick'");
        target.llRentTimeMian = finder.castView(view, R.id.ll_rent_time_mian, "field 'llRentTimeMian'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        // The mileage and age rows are bound so setCarDesInfo can hide them when their limit is
        // zero.
        view = finder.findRequiredView(source, R.id.ll_mileage_limit, "field 'llMileageLimit'");
        target.llMileageLimit = finder.castView(view, R.id.ll_mileage_limit, "field 'llMileageLimit'");
        view = finder.findRequiredView(source, R.id.ll_age_limit, "field 'llAgeLimit'");
        target.llAgeLimit = finder.castView(view, R.id.ll_age_limit, "field 'llAgeLimit'");
        view = finder.findRequiredView(source, R.id.ll_car_info, "field 'llCarInfo'");
        target.llCarInfo = finder.castView(view, R.id.ll_car_info, "field 'llCarInfo'");

    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Listeners set in bind remain on the views; only the activity's references are cleared
        // here.
        target.zoom_banner = null;
        target.nslv = null;
        target.llFirstShow = null;
        target.llSecondShow = null;
        target.tvMileageLimit = null;
        target.tvDrivingAgeLimit = null;
        target.tvCarInfo = null;
        target.tvServiceCenter = null;
        target.rlServiceCenter = null;
        target.llFirstRow = null;
        target.llSecondRow = null;
        target.imShowSecond = null;
        target.llRentTimeMian = null;
        target.llMileageLimit = null;
        target.llAgeLimit = null;
        target.llCarInfo = null;
    }

}
