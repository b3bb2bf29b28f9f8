/*
 * Connects the submitBtn view of an InvoiceCompleteInfoActivityActivity to the activity's onClick.
 * The listener is a DebouncingOnClickListener, so a second tap that arrives straight after the
 * first is dropped. No field is stored, so unbind only defers to the base class.
 */
package com.obtavex.yundiuser.view.activity.zhuanche;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

// Generated code from Butter Knife. Do not modify!
public class InvoiceCompleteInfoActivityActivity$$ViewBinder<T extends InvoiceCompleteInfoActivityActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The button is required, so a layout without submitBtn makes bind fail.
    view = finder.findRequiredView(source, R.id.submitBtn, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

  }
}
