/*
 * Connects the activity's annotated fields to views in its layout and sends clicks to its single
 * onClick handler. bind runs the parent binder first. It then looks up each id in the source,
 * casts the view to the field's type and stores it on the target, and three of these views also
 * get click listeners. unbind undoes this by clearing the same fields after the parent's unbind.
 */
package com.obtavex.yundiuser.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class CTakeCarTimeActivity$$ViewBinder<T extends CTakeCarTimeActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so binding fails with an error naming the field if the
   * layout lacks any of these ids. The quoted description strings only feed that message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so fields declared in BaseActivity are set before this class's
    // own ones.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.datapicker, "field 'datapicker'");
    target.datapicker = finder.castView(view, R.id.datapicker, "field 'datapicker'");
    view = finder.findRequiredView(source, R.id.tv_take_time, "field 'tvTakeTime'");
    target.tvTakeTime = finder.castView(view, R.id.tv_take_time, "field 'tvTakeTime'");
    view = finder.findRequiredView(source, R.id.ll_take_car, "field 'llTakeCar' and method 'onClick'");
    target.llTakeCar = finder.castView(view, R.id.ll_take_car, "field 'llTakeCar'");
    // The pick-up row, the return row and the commit text all forward to the same target.onClick,
    // which tells them apart by view id. The debouncing listener drops a second click that arrives
    // in the same frame as one already handled.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_return_time, "field 'tvReturnTime'");
    target.tvReturnTime = finder.castView(view, R.id.tv_return_time, "field 'tvReturnTime'");
    view = finder.findRequiredView(source, R.id.ll_return_car, "field 'llReturnCar' and method 'onClick'");
    target.llReturnCar = finder.castView(view, R.id.ll_return_car, "field 'llReturnCar'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tx_rent_time, "field 'txRentTime'");
    target.txRentTime = finder.castView(view, R.id.tx_rent_time, "field 'txRentTime'");
    view = finder.findRequiredView(source, R.id.tv_take_car, "field 'tv_take_car'");
    target.tv_take_car = finder.castView(view, R.id.tv_take_car, "field 'tv_take_car'");
    view = finder.findRequiredView(source, R.id.ll_takeCar, "field 'll_takeCar'");
    target.ll_takeCar = finder.castView(view, R.id.ll_takeCar, "field 'll_takeCar'");
    view = finder.findRequiredView(source, R.id.tv_return_car, "field 'tv_return_car'");
    target.tv_return_car = finder.castView(view, R.id.tv_return_car, "field 'tv_return_car'");
    view = finder.findRequiredView(source, R.id.ll_returnCar, "field 'll_returnCar'");
    target.ll_returnCar = finder.castView(view, R.id.ll_returnCar, "field 'll_returnCar'");
    // This is the last view bound, and the commit text is the third view given a click listener.
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onClick'");
    target.tv_commit = finder.castView(view, R.id.tv_commit, "field 'tv_commit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clearing every field bound above keeps the activity from holding views after unbinding. Any
   * use of these fields after this point throws NullPointerException.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.datapicker = null;
    target.tvTakeTime = null;
    target.llTakeCar = null;
    target.tvReturnTime = null;
    target.llReturnCar = null;
    target.txRentTime = null;
    target.tv_take_car = null;
    target.ll_takeCar = null;
    target.tv_return_car = null;
    target.ll_returnCar = null;
    target.tv_commit = null;
  }
}
