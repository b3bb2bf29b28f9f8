/*
 * Fills the invoice choice screen's two tab radio buttons and its view pager from the source after
 * the base binder has bound its own fields. It routes clicks on both buttons to the activity's
 * onClick, and on unbind clears the same three fields after the base unbind.
 */
package com.obtavex.user.pcenter.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class InvoiceListChoiceActivity$$ViewBinder<T extends InvoiceListChoiceActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // A required lookup: when the view is absent the library raises an error whose message
    // includes this description.
    view = finder.findRequiredView(source, R.id.rb_ddt, "field 'rbDdt' and method 'onClick'");
    target.rbDdt = finder.castView(view, R.id.rb_ddt, "field 'rbDdt'");
    // The debouncing listener ignores a further click until the current one has been handled, and
    // both buttons share the activity's single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_zc, "field 'rbZc' and method 'onClick'");
    target.rbZc = finder.castView(view, R.id.rb_zc, "field 'rbZc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.rbDdt = null;
    target.rbZc = null;
    target.viewPager = null;
  }
}
