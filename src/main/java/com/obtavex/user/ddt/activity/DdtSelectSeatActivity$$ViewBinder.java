/*
 * Butter Knife binder for the seat selection activity. bind first runs the base class binding,
 * then finds each required view in source by its id, casts it, and stores it in the matching
 * activity field. unbind clears those same fields after the base class unbind. The description
 * strings are what Butter Knife reports when a required view is missing from source.
 */
package com.obtavex.user.ddt.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class DdtSelectSeatActivity$$ViewBinder<T extends DdtSelectSeatActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    target.idToolbar = finder.castView((View) finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'"), R.id.id_toolbar, "field 'idToolbar'");
    target.tvCarName = finder.castView((View) finder.findRequiredView(source, R.id.tv_car_name, "field 'tvCarName'"), R.id.tv_car_name, "field 'tvCarName'");
    target.tvCarNumber = finder.castView((View) finder.findRequiredView(source, R.id.tv_car_number, "field 'tvCarNumber'"), R.id.tv_car_number, "field 'tvCarNumber'");
    target.imChoosable = finder.castView((View) finder.findRequiredView(source, R.id.im_choosable, "field 'imChoosable'"), R.id.im_choosable, "field 'imChoosable'");
    target.imSelected = finder.castView((View) finder.findRequiredView(source, R.id.im_selected, "field 'imSelected'"), R.id.im_selected, "field 'imSelected'");
    target.imSold = finder.castView((View) finder.findRequiredView(source, R.id.im_sold, "field 'imSold'"), R.id.im_sold, "field 'imSold'");
    target.rlCarInfo = finder.castView((View) finder.findRequiredView(source, R.id.rl_car_info, "field 'rlCarInfo'"), R.id.rl_car_info, "field 'rlCarInfo'");
    View view;
    // The ticket button is both stored in a field and given a debouncing listener. Rapid repeated
    // taps are therefore collapsed before being forwarded once to the activity's onClick.
    view = finder.findRequiredView(source, R.id.tv_check_trick, "field 'tvCheckTrick' and method 'onClick'");
    target.tvCheckTrick = finder.castView(view, R.id.tv_check_trick, "field 'tvCheckTrick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.textView2 = finder.castView((View) finder.findRequiredView(source, R.id.textView2, "field 'textView2'"), R.id.textView2, "field 'textView2'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    // Nulling each bound field drops the activity's references to the views, so none are held once
    // it is unbound.
    target.idToolbar = null;
    target.tvCarName = null;
    target.tvCarNumber = null;
    target.imChoosable = null;
    target.imSelected = null;
    target.imSold = null;
    target.rlCarInfo = null;
    target.tvCheckTrick = null;
    target.textView2 = null;
  }
}
