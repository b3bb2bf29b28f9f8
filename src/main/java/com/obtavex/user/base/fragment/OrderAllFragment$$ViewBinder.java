/*
 * Wires the order screen's four views into an OrderAllFragment and releases them again. bind looks
 * up each view by id in source, casts it into the matching target field, and gives the switch row
 * a debounced listener that forwards clicks to target.onClick. unbind nulls the same four fields,
 * so the fragment keeps no views after teardown.
 */
package com.obtavex.user.base.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.user.R;

public class OrderAllFragment$$ViewBinder<T extends OrderAllFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so every id bound
    // here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_switch, "field 'tvSwitch'");
    target.tvSwitch = finder.castView(view, R.id.tv_switch, "field 'tvSwitch'");
    view = finder.findRequiredView(source, R.id.ll_switch, "field 'll_switch' and method 'onClick'");
    target.ll_switch = finder.castView(view, R.id.ll_switch, "field 'll_switch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_titleBar, "field 'rl_titleBar'");
    target.rl_titleBar = finder.castView(view, R.id.rl_titleBar, "field 'rl_titleBar'");
    view = finder.findRequiredView(source, R.id.iv_down, "field 'ivDown'");
    target.ivDown = finder.castView(view, R.id.iv_down, "field 'ivDown'");
  }

  @Override
  public void unbind(T target) {
    target.tvSwitch = null;
    target.ll_switch = null;
    target.rl_titleBar = null;
    target.ivDown = null;
  }
}
