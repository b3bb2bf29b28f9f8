/*
 * Connects the rent-time selection screen's layout to its activity. bind looks up each required
 * view by id, casts it to the field's type, stores it on the target, and attaches click forwarding
 * to the three tappable views. unbind clears those fields again. In both directions the superclass
 * binder runs first, so base-class fields are handled before these.
 */
package com.obtavex.user.rentcar.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class RentCarDaySelectActivity$$ViewBinder<T extends RentCarDaySelectActivity> extends BaseActivity$$ViewBinder<T> {
    /**
     * Every lookup uses findRequiredView, so a layout that lacks any of these ids makes binding
     * fail with an exception naming the field, rather than leaving a null field behind. One local
     * view variable is reused for each lookup.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.datapicker, "field 'datapicker'");
        target.datapicker = finder.castView(view, R.id.datapicker, "field 'datapicker'");
        view = finder.findRequiredView(source, R.id.tv_static1, "field 'tvStatic1'");
        target.tvStatic1 = finder.castView(view, R.id.tv_static1, "field 'tvStatic1'");
        view = finder.findRequiredView(source, R.id.tv_start_time_day, "field 'tvStartTimeDay'");
        target.tvStartTimeDay = finder.castView(view, R.id.tv_start_time_day, "field 'tvStartTimeDay'");
        view = finder.findRequiredView(source, R.id.tv_start_time_hour, "field 'tvStartTimeHour'");
        target.tvStartTimeHour = finder.castView(view, R.id.tv_start_time_hour, "field 'tvStartTimeHour'");
        // This description string also names the onClick method because this view both fills a
        // field and gets a listener. The text is only used in the failure message.
        view = finder.findRequiredView(source, R.id.rl_take_time, "field 'rlTakeTime' and method 'onClick'");
        target.rlTakeTime = finder.castView(view, R.id.rl_take_time, "field 'rlTakeTime'");
        // Clicks on the take-time row, the return-time row and the commit button all reach the
        // same target.onClick, which tells them apart by view id. The debouncing listener drops a
        // rapid repeat click before forwarding it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_end_time_day, "field 'tvEndTimeDay'");
        target.tvEndTimeDay = finder.castView(view, R.id.tv_end_time_day, "field 'tvEndTimeDay'");
        view = finder.findRequiredView(source, R.id.tv_end_time_hour, "field 'tvEndTimeHour'");
        target.tvEndTimeHour = finder.castView(view, R.id.tv_end_time_hour, "field 'tvEndTimeHour'");
        view = finder.findRequiredView(source, R.id.rl_return_time, "field 'rlReturnTime' and method 'onClick'");
        target.rlReturnTime = finder.castView(view, R.id.rl_return_time, "field 'rlReturnTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_total_day, "field 'tvTotalDay'");
        target.tvTotalDay = finder.castView(view, R.id.tv_total_day, "field 'tvTotalDay'");
        view = finder.findRequiredView(source, R.id.ll_rent_time, "field 'llRentTime'");
        target.llRentTime = finder.castView(view, R.id.ll_rent_time, "field 'llRentTime'");
        // The two underline views are declared as plain View fields, so they are assigned directly
        // with no cast.
        view = finder.findRequiredView(source, R.id.ve_line1, "field 'veLine1'");
        target.veLine1 = view;
        view = finder.findRequiredView(source, R.id.ve_line2, "field 'veLine2'");
        target.veLine2 = view;
        view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
        target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the fields are nulled here; the click listeners set in bind stay attached to the views.
     */
    @Override public void unbind(T target) {
        super.unbind(target);

        target.datapicker = null;
        target.tvStatic1 = null;
        target.tvStartTimeDay = null;
        target.tvStartTimeHour = null;
        target.rlTakeTime = null;
        target.tvEndTimeDay = null;
        target.tvEndTimeHour = null;
        target.rlReturnTime = null;
        target.tvTotalDay = null;
        target.llRentTime = null;
        target.veLine1 = null;
        target.veLine2 = null;
        target.tvCommit = null;
    }
}
