/*
 * Binds the order-detail layout's views to the fields of an OrderDetailActivity, and later
 * releases them, on top of whatever the base binder binds. bind looks up each required view by
 * resource id in the given source, casts it to the field's type and stores it in the target. For
 * four of those views it also installs a debounced click listener that forwards the tap to
 * target.onClick. unbind clears the same fields after the base class has cleared its own. bind can
 * only succeed once a layout containing every listed id is present in the source.
 */
package com.obtavex.user.ddt.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

/**
 * The type parameter allows any OrderDetailActivity subclass as the target, and the binder writes
 * its package-private fields directly.
 */
public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> extends BaseActivity$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first, so BaseActivity's fields are bound before this screen's
        // fields, and an exception thrown there stops all binding below.
        super.bind(finder, target, source);
        // findRequiredView throws an IllegalStateException naming the quoted field when the id is
        // absent, and castView throws when the view's class does not fit the field type. A layout
        // change that drops or retypes any of these ids therefore fails here at bind time, not
        // later as a null field.
        target.idToolbar = finder.castView((View) finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'"), R.id.id_toolbar, "field 'idToolbar'");
        target.llBottomLayout = finder.castView((View) finder.findRequiredView(source, R.id.ll_bottom_layout, "field 'llBottomLayout'"), R.id.ll_bottom_layout, "field 'llBottomLayout'");
        target.tvStatic1 = finder.castView((View) finder.findRequiredView(source, R.id.tv_static_1, "field 'tvStatic1'"), R.id.tv_static_1, "field 'tvStatic1'");
        target.tvOrderNumber = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'"), R.id.tv_order_number, "field 'tvOrderNumber'");
        // The view is kept in a local so one lookup both fills the field and receives the
        // listener; the description names both uses for the error message.
        View view =  finder.findRequiredView(source, R.id.tv_order_state, "field 'tvOrderState' and method 'onClick'");
        target.tvOrderState = finder.castView(view, R.id.tv_order_state, "field 'tvOrderState'");
        // ButterKnife's debouncing listener ignores clicks that arrive before its posted re-enable
        // has run on the main thread, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // clickedView is the tapped view, so onClick tells the four click sources apart by
                // its id.
                target.onClick(clickedView);
            }
        });
        target.tvTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
        target.tvStartStation = finder.castView((View) finder.findRequiredView(source, R.id.tv_start_station, "field 'tvStartStation'"), R.id.tv_start_station, "field 'tvStartStation'");
        target.tvCarNumber = finder.castView((View) finder.findRequiredView(source, R.id.tv_car_number, "field 'tvCarNumber'"), R.id.tv_car_number, "field 'tvCarNumber'");
        target.tvEndStation = finder.castView((View) finder.findRequiredView(source, R.id.tv_end_station, "field 'tvEndStation'"), R.id.tv_end_station, "field 'tvEndStation'");
        target.tvDriverName = finder.castView((View) finder.findRequiredView(source, R.id.tv_driver_name, "field 'tvDriverName'"), R.id.tv_driver_name, "field 'tvDriverName'");
        target.tvContactPhone = finder.castView((View) finder.findRequiredView(source, R.id.tv_contact_phone, "field 'tvContactPhone'"), R.id.tv_contact_phone, "field 'tvContactPhone'");
        target.tvStatic2 = finder.castView((View) finder.findRequiredView(source, R.id.tv_static_2, "field 'tvStatic2'"), R.id.tv_static_2, "field 'tvStatic2'");
        target.tvAddress = finder.castView((View) finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'");
        target.llTicket = finder.castView((View) finder.findRequiredView(source, R.id.ll_ticket, "field 'llTicket'"), R.id.ll_ticket, "field 'llTicket'");
        target.tvTotalPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'"), R.id.tv_total_price, "field 'tvTotalPrice'");
        target.llPassenger = finder.castView((View) finder.findRequiredView(source, R.id.ll_passenger, "field 'llPassenger'"), R.id.ll_passenger, "field 'llPassenger'");
        target.scrollView6 = finder.castView((View) finder.findRequiredView(source, R.id.scrollView6, "field 'scrollView6'"), R.id.scrollView6, "field 'scrollView6'");
        target.tvLineNumber = finder.castView((View) finder.findRequiredView(source, R.id.tv_line_number, "field 'tvLineNumber'"), R.id.tv_line_number, "field 'tvLineNumber'");
        target.tvCancel = finder.castView((View) finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'"), R.id.tv_cancel, "field 'tvCancel'");
        target.tvGoPay = finder.castView((View) finder.findRequiredView(source, R.id.tv_go_pay, "field 'tvGoPay'"), R.id.tv_go_pay, "field 'tvGoPay'");
        // The local is reused for each clickable view; each listener captures the final target,
        // not the local, so reassigning it is harmless.
        view =  finder.findRequiredView(source, R.id.rl_cancle, "field 'rlCancle' and method 'onClick'");
        target.rlCancle = finder.castView(view, R.id.rl_cancle, "field 'rlCancle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view =  finder.findRequiredView(source, R.id.rl_go_pay, "field 'rlGoPay' and method 'onClick'");
        target.rlGoPay = finder.castView(view, R.id.rl_go_pay, "field 'rlGoPay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Fields declared as plain View need no castView, so the lookup result is assigned
        // directly.
        target.idDottedLine = (View) finder.findRequiredView(source, R.id.id_dotted_line, "field 'idDottedLine'");
        target.idDottedLine2 = (View) finder.findRequiredView(source, R.id.id_dotted_line2, "field 'idDottedLine2'");
        target.tvPayTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_pay_time, "field 'tvPayTime'"), R.id.tv_pay_time, "field 'tvPayTime'");
        target.tvCoupon = finder.castView((View) finder.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon'"), R.id.tv_coupon, "field 'tvCoupon'");
        target.rlCoupon = finder.castView((View) finder.findRequiredView(source, R.id.rl_coupon, "field 'rlCoupon'"), R.id.rl_coupon, "field 'rlCoupon'");
        view =  finder.findRequiredView(source, R.id.tv_evaluate, "field 'tvEvaluate' and method 'onClick'");
        target.tvEvaluate = finder.castView(view, R.id.tv_evaluate, "field 'tvEvaluate'");
        // setOnClickListener keeps only the last listener, so a listener set later by the activity
        // on this button replaces this one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.rlPayTime = finder.castView((View) finder.findRequiredView(source, R.id.rl_pay_time, "field 'rlPayTime'"), R.id.rl_pay_time, "field 'rlPayTime'");
        target.idPay = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.id_pay, "field 'idPay'"), R.id.id_pay, "field 'idPay'");
        target.rlMain = finder.castView((View) finder.findRequiredView(source, R.id.rl_main, "field 'rlMain'"), R.id.rl_main, "field 'rlMain'");
        target.idDottedLine1 = (View) finder.findRequiredView(source, R.id.id_dotted_line1, "field 'idDottedLine1'");
        target.llTotal = finder.castView((View) finder.findRequiredView(source, R.id.ll_total, "field 'llTotal'"), R.id.ll_total, "field 'llTotal'");
        target.tvDiscount = finder.castView((View) finder.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'"), R.id.tv_discount, "field 'tvDiscount'");
    }

    @Override
    public void unbind(T target) {
        // super.unbind clears the base class's fields, and the nulls below drop this screen's
        // references. Listeners installed in bind remain on the views themselves.
        super.unbind(target);
        target.idToolbar = null;
        target.llBottomLayout = null;
        target.tvStatic1 = null;
        target.tvOrderNumber = null;
        target.tvOrderState = null;
        target.tvTime = null;
        target.tvStartStation = null;
        target.tvCarNumber = null;
        target.tvEndStation = null;
        target.tvDriverName = null;
        target.tvContactPhone = null;
        target.tvStatic2 = null;
        target.tvAddress = null;
        target.llTicket = null;
        target.tvTotalPrice = null;
        target.llPassenger = null;
        target.scrollView6 = null;
        target.tvLineNumber = null;
        target.tvCancel = null;
        target.tvGoPay = null;
        target.rlCancle = null;
        target.rlGoPay = null;
        target.idDottedLine = null;
        target.idDottedLine2 = null;
        target.tvPayTime = null;
        target.tvCoupon = null;
        target.rlCoupon = null;
        target.tvEvaluate = null;
        target.rlPayTime = null;
        target.idPay = null;
        target.rlMain = null;
        target.idDottedLine1 = null;
        target.llTotal = null;
        target.tvDiscount = null;
    }
}
