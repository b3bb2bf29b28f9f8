/*
 * Wires the filter screen's layout views into RentCarFilterActivity's fields and routes taps on
 * the three tab rows and on the cancel and confirm buttons to the activity's single onClick. bind
 * has to run before the activity touches any of these fields, and unbind clears them afterwards.
 * Both methods call the base binder first, so inherited fields are handled as well.
 */
package com.obtavex.user.rentcar.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class RentCarFilterActivity$$ViewBinder<T extends RentCarFilterActivity> extends BaseActivity$$ViewBinder<T> {


  /**
   * Each findRequiredView looks the id up under source. If the layout lacks that id, it throws an
   * exception naming the quoted field. A renamed or removed id therefore breaks the screen at bind
   * time instead of causing a null field later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    target.vePrice = (View) finder.findRequiredView(source, R.id.ve_price, "field 'vePrice'");
    view = (View) finder.findRequiredView(source, R.id.rl_price, "field 'rlPrice' and method 'onClick'");
    target.rlPrice = (RelativeLayout) finder.castView(view, R.id.rl_price, "field 'rlPrice'");
    // The debouncing listener drops a repeat tap that arrives before the previous one is handled,
    // so a double tap on a tab or on confirm reaches onClick once. Every listener here forwards to
    // the same onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.veCarType = (View) finder.findRequiredView(source, R.id.ve_car_type, "field 'veCarType'");
    view = (View) finder.findRequiredView(source, R.id.rl_car_type, "field 'rlCarType' and method 'onClick'");
    target.rlCarType = (RelativeLayout) finder.castView(view, R.id.rl_car_type, "field 'rlCarType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.veBrand = (View) finder.findRequiredView(source, R.id.ve_brand, "field 'veBrand'");
    view = (View) finder.findRequiredView(source, R.id.rl_brand, "field 'rlBrand' and method 'onClick'");
    target.rlBrand = (RelativeLayout) finder.castView(view, R.id.rl_brand, "field 'rlBrand'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = (TextView) finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = (TextView) finder.castView(view, R.id.tv_sure, "field 'tvSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The bottom bar and the pager get no listeners, so they are cast directly without keeping the
    // view in the local variable.
    target.llBottom = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'"), R.id.ll_bottom, "field 'llBottom'");
    target.vpMain = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.vp_main, "field 'vpMain'"), R.id.vp_main, "field 'vpMain'");
  }

  /**
   * Nulls every field that bind set, so the activity no longer holds the views once it is unbound.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.vePrice = null;
    target.rlPrice = null;
    target.veCarType = null;
    target.rlCarType = null;
    target.veBrand = null;
    target.rlBrand = null;
    target.tvCancel = null;
    target.tvSure = null;
    target.llBottom = null;
    target.vpMain = null;
  }
}
