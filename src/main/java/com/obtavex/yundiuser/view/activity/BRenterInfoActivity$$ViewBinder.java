/*
 * Connects the renter-info screen's fifteen view fields to views in its layout, and sends taps on
 * the phone icon to the screen's no-argument onClick. bind runs the base binder first. For each id
 * it then finds the required view, casts it to the field's type and stores it on the target.
 * unbind runs the base unbind and then nulls the same fields. The activity's fields are therefore
 * only set between these two calls.
 */
package com.obtavex.yundiuser.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class BRenterInfoActivity$$ViewBinder<T extends BRenterInfoActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first, so fields declared in BaseActivity are set before this
        // screen's own.
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails with a message quoting the description when the id is missing,
        // and castView fails the same way on a type mismatch; for example rl_refresh must be a
        // YDRefreshLayout.
        view = finder.findRequiredView(source, R.id.rl_refresh, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.rl_refresh, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.lv_listview, "field 'mListview'");
        target.mListview = finder.castView(view, R.id.lv_listview, "field 'mListview'");
        view = finder.findRequiredView(source, R.id.b_renter_name, "field 'bRenterName'");
        target.bRenterName = finder.castView(view, R.id.b_renter_name, "field 'bRenterName'");
        view = finder.findRequiredView(source, R.id.b_order_rb_grade, "field 'bOrderRbGrade'");
        target.bOrderRbGrade = finder.castView(view, R.id.b_order_rb_grade, "field 'bOrderRbGrade'");
        view = finder.findRequiredView(source, R.id.b_order_renter_grade, "field 'bOrderRenterGrade'");
        target.bOrderRenterGrade = finder.castView(view, R.id.b_order_renter_grade, "field 'bOrderRenterGrade'");
        // The phone icon is both stored and wired to a handler, which is why its description also
        // names a method.
        view = finder.findRequiredView(source, R.id.iv_tell, "field 'ivTell' and method 'onClick'");
        target.ivTell = finder.castView(view, R.id.iv_tell, "field 'ivTell'");
        // The debouncing listener ignores taps repeated before the previous one has been handled,
        // so a rapid double tap opens the phone dialog only once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View clickedView
                    ) {

                        // The target's onClick takes no view argument because it is bound to this
                        // single id.
                        target.onClick();
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_driving_years, "field 'tvDrivingYears'");
        target.tvDrivingYears = finder.castView(view, R.id.tv_driving_years, "field 'tvDrivingYears'");
        view = finder.findRequiredView(source, R.id.tv_old, "field 'tvOld'");
        target.tvOld = finder.castView(view, R.id.tv_old, "field 'tvOld'");
        view = finder.findRequiredView(source, R.id.tv_car_time, "field 'tvCarTime'");
        target.tvCarTime = finder.castView(view, R.id.tv_car_time, "field 'tvCarTime'");
        view = finder.findRequiredView(source, R.id.tv_car_count, "field 'tvCarCount'");
        target.tvCarCount = finder.castView(view, R.id.tv_car_count, "field 'tvCarCount'");
        view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
        target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
        view = finder.findRequiredView(source, R.id.outLin, "field 'outLin'");
        target.outLin = finder.castView(view, R.id.outLin, "field 'outLin'");
        view = finder.findRequiredView(source, R.id.userPhotoIv, "field 'userPhotoIv'");
        target.userPhotoIv = finder.castView(view, R.id.userPhotoIv, "field 'userPhotoIv'");
        view = finder.findRequiredView(source, R.id.drivingLin, "field 'drivingLin'");
        target.drivingLin = finder.castView(view, R.id.drivingLin, "field 'drivingLin'");
        view = finder.findRequiredView(source, R.id.oldLin, "field 'oldLin'");
        target.oldLin = finder.castView(view, R.id.oldLin, "field 'oldLin'");
    }

    /**
     * Nulls exactly the fields that bind set; the click listener stays attached to the phone icon
     * view.
     */
    @Override public void unbind(T target) {
        super.unbind(target);

        target.mRefreshLayout = null;
        target.mListview = null;
        target.bRenterName = null;
        target.bOrderRbGrade = null;
        target.bOrderRenterGrade = null;
        target.ivTell = null;
        target.tvDrivingYears = null;
        target.tvOld = null;
        target.tvCarTime = null;
        target.tvCarCount = null;
        target.idToolbar = null;
        target.outLin = null;
        target.userPhotoIv = null;
        target.drivingLin = null;
        target.oldLin = null;
    }
}
