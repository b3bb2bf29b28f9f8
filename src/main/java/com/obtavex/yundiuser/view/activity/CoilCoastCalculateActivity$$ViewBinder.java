/*
 * Binds the activity's two radio buttons and radio group to its fields, and sends taps on both
 * buttons to the activity's onClick through debouncing listeners. bind runs the parent binder
 * first and then looks up each view by id; unbind clears the same three fields after the parent's
 * unbind.
 */
package com.obtavex.yundiuser.view.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class CoilCoastCalculateActivity$$ViewBinder<T extends com.obtavex.yundiuser.view.activity.CoilCoastCalculateActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.rb_mileage, "field 'rbMileage' and method 'onClick'");
    target.rbMileage = finder.castView(view, R.id.rb_mileage, "field 'rbMileage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_oil, "field 'rbOil' and method 'onClick'");
    target.rbOil = finder.castView(view, R.id.rb_oil, "field 'rbOil'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The radio group is only stored and gets no listener of its own, so a selection reaches the
    // activity only through the two button listeners.
    target.rgCalculate = finder.castView(finder.findRequiredView(source, R.id.rg_calculate, "field 'rgCalculate'"), R.id.rg_calculate, "field 'rgCalculate'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    // Clearing the fields lets the views be released once the target is unbound.
    target.rbMileage = null;
    target.rbOil = null;
    target.rgCalculate = null;
  }
}
