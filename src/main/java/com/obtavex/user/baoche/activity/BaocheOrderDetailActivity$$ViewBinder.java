/*
 * Connects each view field of BaocheOrderDetailActivity to the view with the matching id on its
 * screen, and later clears those fields again. bind looks up every id through ButterKnife's
 * Finder, casts the view to the field's declared type and stores it on the target. unbind sets the
 * same fields back to null. Both methods call the BaseActivity binder first, so the base class's
 * fields are handled before this class's. Every lookup here is required, so bind only succeeds
 * once the activity's layout holds all of these ids.
 */
package com.obtavex.user.baoche.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

/**
 * The type parameter lets subclasses of BaocheOrderDetailActivity reuse this binder. Each field is
 * written directly onto target, which works because the activity declares these fields with
 * package access in this same package.
 */
public class BaocheOrderDetailActivity$$ViewBinder<T extends BaocheOrderDetailActivity> extends BaseActivity$$ViewBinder<T> {
    /**
     * source is whatever the Finder searches for views. The Finder decides how a lookup is made,
     * so this method only names the ids and fields.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Binding the parent first fills any fields that BaseActivity declares. Without this call
        // those fields would stay null while this class's fields were set.
        super.bind(finder, target, source);
        // One local View is reused for every lookup. It only carries each found view from
        // findRequiredView to castView or to the field.
        View view;
        // findRequiredView throws an IllegalStateException that quotes the field description when
        // the id is absent. A layout without tx_order_type therefore fails here, not later with a
        // null pointer.
        view = finder.findRequiredView(source, R.id.tx_order_type, "field 'txOrderType'");
        // castView converts the view to the field's type, here TextView. It reports the same
        // description if the found view has an incompatible class, for example if tx_order_type
        // were an ImageView.
        target.txOrderType = finder.castView(view, R.id.tx_order_type, "field 'txOrderType'");
        view = finder.findRequiredView(source, R.id.tv_order_state, "field 'tvOrderState'");
        target.tvOrderState = finder.castView(view, R.id.tv_order_state, "field 'tvOrderState'");
        view = finder.findRequiredView(source, R.id.dottedline, "field 'dottedline'");
        // dottedline is declared as a plain View, so the found view is stored without castView.
        target.dottedline = view;
        // Each lookup is independent of the others, so the order of these pairs does not change
        // the outcome unless one of them throws.
        view = finder.findRequiredView(source, R.id.rl_state, "field 'rlState'");
        target.rlState = finder.castView(view, R.id.rl_state, "field 'rlState'");
        view = finder.findRequiredView(source, R.id.ll_left, "field 'llLeft'");
        target.llLeft = finder.castView(view, R.id.ll_left, "field 'llLeft'");
        view = finder.findRequiredView(source, R.id.tv_start_city, "field 'tvStartCity'");
        target.tvStartCity = finder.castView(view, R.id.tv_start_city, "field 'tvStartCity'");
        view = finder.findRequiredView(source, R.id.tv_start_area, "field 'tvStartArea'");
        target.tvStartArea = finder.castView(view, R.id.tv_start_area, "field 'tvStartArea'");
        view = finder.findRequiredView(source, R.id.tv_end_city, "field 'tvEndCity'");
        target.tvEndCity = finder.castView(view, R.id.tv_end_city, "field 'tvEndCity'");
        view = finder.findRequiredView(source, R.id.tv_end_area, "field 'tvEndArea'");
        target.tvEndArea = finder.castView(view, R.id.tv_end_area, "field 'tvEndArea'");
        view = finder.findRequiredView(source, R.id.rl_city, "field 'rlCity'");
        target.rlCity = finder.castView(view, R.id.rl_city, "field 'rlCity'");
        view = finder.findRequiredView(source, R.id.tv_time_day, "field 'tvTimeDay'");
        target.tvTimeDay = finder.castView(view, R.id.tv_time_day, "field 'tvTimeDay'");
        view = finder.findRequiredView(source, R.id.tv_time_info, "field 'tvTimeInfo'");
        target.tvTimeInfo = finder.castView(view, R.id.tv_time_info, "field 'tvTimeInfo'");
        view = finder.findRequiredView(source, R.id.tv_time_hour, "field 'tvTimeHour'");
        target.tvTimeHour = finder.castView(view, R.id.tv_time_hour, "field 'tvTimeHour'");
        // rlTime and rlDoubleTime are both bound, along with the text views of both rows, although
        // setDetail shows only one of the two rows. The layout must therefore contain both rows,
        // or bind throws before setDetail can run.
        view = finder.findRequiredView(source, R.id.rl_time, "field 'rlTime'");
        target.rlTime = finder.castView(view, R.id.rl_time, "field 'rlTime'");
        view = finder.findRequiredView(source, R.id.tv_start_time_day, "field 'tvStartTimeDay'");
        target.tvStartTimeDay = finder.castView(view, R.id.tv_start_time_day, "field 'tvStartTimeDay'");
        view = finder.findRequiredView(source, R.id.tv_start_time_info, "field 'tvStartTimeInfo'");
        target.tvStartTimeInfo = finder.castView(view, R.id.tv_start_time_info, "field 'tvStartTimeInfo'");
        view = finder.findRequiredView(source, R.id.tv_start_time_hour, "field 'tvStartTimeHour'");
        target.tvStartTimeHour = finder.castView(view, R.id.tv_start_time_hour, "field 'tvStartTimeHour'");
        view = finder.findRequiredView(source, R.id.ll_start, "field 'llStart'");
        target.llStart = finder.castView(view, R.id.ll_start, "field 'llStart'");
        view = finder.findRequiredView(source, R.id.im_line, "field 'imLine'");
        target.imLine = finder.castView(view, R.id.im_line, "field 'imLine'");
        view = finder.findRequiredView(source, R.id.tv_end_time_day, "field 'tvEndTimeDay'");
        target.tvEndTimeDay = finder.castView(view, R.id.tv_end_time_day, "field 'tvEndTimeDay'");
        view = finder.findRequiredView(source, R.id.tv_end_time_info, "field 'tvEndTimeInfo'");
        target.tvEndTimeInfo = finder.castView(view, R.id.tv_end_time_info, "field 'tvEndTimeInfo'");
        view = finder.findRequiredView(source, R.id.tv_end_time_hour, "field 'tvEndTimeHour'");
        target.tvEndTimeHour = finder.castView(view, R.id.tv_end_time_hour, "field 'tvEndTimeHour'");
        view = finder.findRequiredView(source, R.id.rl_double_time, "field 'rlDoubleTime'");
        target.rlDoubleTime = finder.castView(view, R.id.rl_double_time, "field 'rlDoubleTime'");
        view = finder.findRequiredView(source, R.id.iv_static, "field 'ivStatic'");
        target.ivStatic = finder.castView(view, R.id.iv_static, "field 'ivStatic'");
        view = finder.findRequiredView(source, R.id.tv_people_num, "field 'tvPeopleNum'");
        target.tvPeopleNum = finder.castView(view, R.id.tv_people_num, "field 'tvPeopleNum'");
        view = finder.findRequiredView(source, R.id.rl_people_num, "field 'rlPeopleNum'");
        target.rlPeopleNum = finder.castView(view, R.id.rl_people_num, "field 'rlPeopleNum'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
        target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
        view = finder.findRequiredView(source, R.id.ll_name_phone, "field 'llNamePhone'");
        target.llNamePhone = finder.castView(view, R.id.ll_name_phone, "field 'llNamePhone'");
        view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
        target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
        view = finder.findRequiredView(source, R.id.rl_name_phone, "field 'rlNamePhone'");
        target.rlNamePhone = finder.castView(view, R.id.rl_name_phone, "field 'rlNamePhone'");
        // tvRefund through tvShouxu are the bottom-bar views whose visibility setDetail switches
        // by order category.
        view = finder.findRequiredView(source, R.id.tv_refund, "field 'tvRefund'");
        target.tvRefund = finder.castView(view, R.id.tv_refund, "field 'tvRefund'");
        view = finder.findRequiredView(source, R.id.tv_cost, "field 'tvCost'");
        target.tvCost = finder.castView(view, R.id.tv_cost, "field 'tvCost'");
        view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton'");
        target.tvButton = finder.castView(view, R.id.tv_button, "field 'tvButton'");
        view = finder.findRequiredView(source, R.id.tv_real_pay, "field 'tvRealPay'");
        target.tvRealPay = finder.castView(view, R.id.tv_real_pay, "field 'tvRealPay'");
        view = finder.findRequiredView(source, R.id.tv_shouxu, "field 'tvShouxu'");
        target.tvShouxu = finder.castView(view, R.id.tv_shouxu, "field 'tvShouxu'");
        view = finder.findRequiredView(source, R.id.rl_last, "field 'rlLast'");
        target.rlLast = finder.castView(view, R.id.rl_last, "field 'rlLast'");
        // rl_main is bound last. If any earlier lookup throws, this field and any others not yet
        // reached stay unassigned by this call.
        view = finder.findRequiredView(source, R.id.rl_main, "field 'rlMain'");
        target.rlMain = finder.castView(view, R.id.rl_main, "field 'rlMain'");
    }

    /**
     * After unbind, the activity holds no references to these views. Any use of a field after this
     * point gives a NullPointerException.
     */
    @Override
    public void unbind(T target) {
        // The parent's fields are cleared first, which matches the order used in bind.
        super.unbind(target);
        // Each field assigned in bind has a matching line here. A field added to bind without a
        // line here would keep its view after unbind.
        target.txOrderType = null;
        target.tvOrderState = null;
        target.dottedline = null;
        target.rlState = null;
        target.llLeft = null;
        target.tvStartCity = null;
        target.tvStartArea = null;
        target.tvEndCity = null;
        target.tvEndArea = null;
        target.rlCity = null;
        target.tvTimeDay = null;
        target.tvTimeInfo = null;
        target.tvTimeHour = null;
        target.rlTime = null;
        target.tvStartTimeDay = null;
        target.tvStartTimeInfo = null;
        target.tvStartTimeHour = null;
        target.llStart = null;
        target.imLine = null;
        target.tvEndTimeDay = null;
        target.tvEndTimeInfo = null;
        target.tvEndTimeHour = null;
        target.rlDoubleTime = null;
        target.ivStatic = null;
        target.tvPeopleNum = null;
        target.rlPeopleNum = null;
        target.tvName = null;
        target.tvPhone = null;
        target.llNamePhone = null;
        target.tvTip = null;
        target.rlNamePhone = null;
        target.tvRefund = null;
        target.tvCost = null;
        target.tvButton = null;
        target.tvRealPay = null;
        target.tvShouxu = null;
        target.rlLast = null;
        target.rlMain = null;
    }
}
