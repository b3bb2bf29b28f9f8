/*
 * Binds the special-car request screen's views to its fields and sends taps on six of its views to
 * the screen's single onClick handler. bind first runs the base binder. It then looks up each id
 * in source, casts the view to the field's declared type and stores it. unbind runs the base
 * unbind and then nulls the same eleven fields.
 */
package com.obtavex.user.zhuanche.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class CallSpecialCarActivity$$ViewBinder<T extends CallSpecialCarActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with an exception naming the field when the id is missing from the
    // layout, so removing or renaming a view in the layout breaks binding at bind time instead of
    // leaving a null field.
    target.rlParent = finder.castView(finder.findRequiredView(source, R.id.rl_parent, "field 'rlParent'"), R.id.rl_parent, "field 'rlParent'");
    view = finder.findRequiredView(source, R.id.tv_callCar, "field 'tv_callCar' and method 'onClick'");
    target.tv_callCar = finder.castView(view, R.id.tv_callCar, "field 'tv_callCar'");
    // The debouncing wrapper drops repeat clicks that arrive before the previous click has been
    // handled, then calls target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvOrigin = finder.castView(finder.findRequiredView(source, R.id.tv_origin, "field 'tvOrigin'"), R.id.tv_origin, "field 'tvOrigin'");
    target.tvEnd = finder.castView(finder.findRequiredView(source, R.id.tv_end, "field 'tvEnd'"), R.id.tv_end, "field 'tvEnd'");
    target.tv_carType = finder.castView(finder.findRequiredView(source, R.id.tv_carType, "field 'tv_carType'"), R.id.tv_carType, "field 'tv_carType'");
    target.ll_estimate = finder.castView(finder.findRequiredView(source, R.id.ll_estimate, "field 'll_estimate'"), R.id.ll_estimate, "field 'll_estimate'");
    target.tv_estimate = finder.castView(finder.findRequiredView(source, R.id.tv_estimate, "field 'tv_estimate'"), R.id.tv_estimate, "field 'tv_estimate'");
    view = finder.findRequiredView(source, R.id.ll_pCount, "field 'llPCount' and method 'onClick'");
    target.llPCount = finder.castView(view, R.id.ll_pCount, "field 'llPCount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.toDriver, "field 'toDriver' and method 'onClick'");
    target.toDriver = finder.castView(view, R.id.toDriver, "field 'toDriver'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPCount = finder.castView(finder.findRequiredView(source, R.id.tv_pCount, "field 'tvPCount'"), R.id.tv_pCount, "field 'tvPCount'");
    target.tvToDriver = finder.castView(finder.findRequiredView(source, R.id.tv_toDriver, "field 'tvToDriver'"), R.id.tv_toDriver, "field 'tvToDriver'");
    // These three views are looked up only to attach listeners; no field holds them, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_selectCarType, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_origin, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_end, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the field references are dropped; the click listeners attached in bind stay on their
   * views.
   */
  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.rlParent = null;
    target.tv_callCar = null;
    target.tvOrigin = null;
    target.tvEnd = null;
    target.tv_carType = null;
    target.ll_estimate = null;
    target.tv_estimate = null;
    target.llPCount = null;
    target.toDriver = null;
    target.tvPCount = null;
    target.tvToDriver = null;
  }
}
