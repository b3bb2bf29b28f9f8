/*
 * Binds RentCarPayOkActivity's result text and its two buttons. Taps on check-order and OK go
 * through a debouncing listener to the activity's onClick, and unbind clears all three fields
 * again.
 */
package com.obtavex.user.rentcar.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class RentCarPayOkActivity$$ViewBinder<T extends RentCarPayOkActivity> extends BaseActivity$$ViewBinder<T> {


  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The result text takes no clicks, so it is only looked up and cast. If the id is missing, the
    // lookup throws with the quoted field name.
    target.tvResult = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_result, "field 'tvResult'"), R.id.tv_result, "field 'tvResult'");
    view = (View) finder.findRequiredView(source, R.id.tv_check_order, "field 'tvCheckOrder' and method 'onClick'");
    target.tvCheckOrder = (TextView) finder.castView(view, R.id.tv_check_order, "field 'tvCheckOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = (TextView) finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Runs the base unbind first, then drops the three view references.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvResult = null;
    target.tvCheckOrder = null;
    target.tvOk = null;
  }
}
