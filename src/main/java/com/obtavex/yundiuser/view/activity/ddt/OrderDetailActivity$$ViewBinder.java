/*
 * Connects OrderDetailActivity's view fields to the views in its layout, and clears them again.
 * bind first lets the base binder handle the inherited fields. It then looks up each id through
 * the ButterKnife finder, casts the view to the field's type and stores it on the target. The two
 * action containers also get click listeners that route to target.onClick. unbind reverses the
 * field part, setting each field it assigned back to null after the base class has done the same.
 * The quoted field and method names appear only in the error raised when a required view is absent
 * or has the wrong type.
 */
package com.obtavex.yundiuser.view.activity.ddt;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs the base binder first so inherited fields are set before this class's own lookups;
    // without this call BaseActivity's bound views would stay null.
    super.bind(finder, target, source);
    // Reused holder for the two views that need both a field and a click listener, so each of them
    // is looked up only once.
    View view;

//view
    target.idToolbar = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'"), R.id.id_toolbar, "field 'idToolbar'");
    // findRequiredView throws if the id is missing from the layout, and castView throws if the
    // view is not the field's type. The layout and these field types must therefore stay in step.
    target.llBottomLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_bottom_layout, "field 'llBottomLayout'"), R.id.ll_bottom_layout, "field 'llBottomLayout'");
    target.tvStatic1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_static_1, "field 'tvStatic1'"), R.id.tv_static_1, "field 'tvStatic1'");
    target.tvOrderNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'"), R.id.tv_order_number, "field 'tvOrderNumber'");
    target.tvOrderState = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_state, "field 'tvOrderState'"), R.id.tv_order_state, "field 'tvOrderState'");
    target.tvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    target.tvStartStation = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_start_station, "field 'tvStartStation'"), R.id.tv_start_station, "field 'tvStartStation'");
    target.tvCarNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_car_number, "field 'tvCarNumber'"), R.id.tv_car_number, "field 'tvCarNumber'");
    target.tvEndStation = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_end_station, "field 'tvEndStation'"), R.id.tv_end_station, "field 'tvEndStation'");
    target.tvDriverName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_driver_name, "field 'tvDriverName'"), R.id.tv_driver_name, "field 'tvDriverName'");
    target.tvContactPhone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_contact_phone, "field 'tvContactPhone'"), R.id.tv_contact_phone, "field 'tvContactPhone'");
    target.tvStatic2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_static_2, "field 'tvStatic2'"), R.id.tv_static_2, "field 'tvStatic2'");
    target.tvAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'");
    target.llTicket = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_ticket, "field 'llTicket'"), R.id.ll_ticket, "field 'llTicket'");
    target.tvTotalPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'"), R.id.tv_total_price, "field 'tvTotalPrice'");
    target.llPassenger = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_passenger, "field 'llPassenger'"), R.id.ll_passenger, "field 'llPassenger'");
    target.scrollView6 = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scrollView6, "field 'scrollView6'"), R.id.scrollView6, "field 'scrollView6'");
    target.tvLineNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_line_number, "field 'tvLineNumber'"), R.id.tv_line_number, "field 'tvLineNumber'");
    target.tvCancel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'"), R.id.tv_cancel, "field 'tvCancel'");
    target.tvGoPay = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_go_pay, "field 'tvGoPay'"), R.id.tv_go_pay, "field 'tvGoPay'");
    // rl_cancle is fetched once into view so that the same instance gets both the field assignment
    // and the listener; rl_go_pay below follows the same pattern.
    view = (View) finder.findRequiredView(source, R.id.rl_cancle, "field 'rlCancle' and method 'onClick'");
    target.rlCancle = (RelativeLayout) finder.castView(view, R.id.rl_cancle, "field 'rlCancle'");
    // ButterKnife's DebouncingOnClickListener drops a tap that arrives before the previous one has
    // been handled. It then calls doClick, which forwards the tapped view to the activity's
    // onClick so that method can switch on the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_go_pay, "field 'rlGoPay' and method 'onClick'");
    target.rlGoPay = (RelativeLayout) finder.castView(view, R.id.rl_go_pay, "field 'rlGoPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    // The dotted separators are stored as plain View, so they need no castView step.
    target.idDottedLine = (View) finder.findRequiredView(source, R.id.id_dotted_line, "field 'idDottedLine'");
    target.idDottedLine2 = (View) finder.findRequiredView(source, R.id.id_dotted_line2, "field 'idDottedLine2'");
  }

  @Override
  public void unbind(final T target) {
    // Base fields are released first, in the same order bind used to set them.
    super.unbind(target);

//view
    target.idToolbar = null;
    // Only the field references are cleared; the click listeners set in bind stay attached to the
    // views themselves.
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
  }
}
