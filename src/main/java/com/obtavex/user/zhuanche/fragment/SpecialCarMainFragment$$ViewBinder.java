/*
 * Wires the special-car main fragment's views. bind looks up each required view by id in source,
 * casts it and stores it in the fragment's fields, and gives six of the views a debounced click
 * listener that forwards to target.onClick. unbind clears the stored fields. The description
 * strings passed to findRequiredView and castView only appear in the exception ButterKnife throws
 * when a view is missing or has the wrong type.
 */
package com.obtavex.user.zhuanche.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.user.R;

public class SpecialCarMainFragment$$ViewBinder<T extends SpecialCarMainFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call must come right after
    // the findRequiredView call for its own id, or the listener lands on the wrong view.
    View view;
    view = finder.findRequiredView(source, R.id.rl_parent, "field 'rlParent'");
    target.rlParent = finder.castView(view, R.id.rl_parent, "field 'rlParent'");
    view = finder.findRequiredView(source, R.id.tv_callCar, "field 'tv_callCar' and method 'onClick'");
    target.tv_callCar = finder.castView(view, R.id.tv_callCar, "field 'tv_callCar'");
    // The debouncing listener ignores rapid repeated taps, then passes the click to the fragment's
    // shared onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_origin, "field 'tvOrigin'");
    target.tvOrigin = finder.castView(view, R.id.tv_origin, "field 'tvOrigin'");
    view = finder.findRequiredView(source, R.id.tv_end, "field 'tvEnd'");
    target.tvEnd = finder.castView(view, R.id.tv_end, "field 'tvEnd'");
    view = finder.findRequiredView(source, R.id.tv_carType, "field 'tv_carType'");
    target.tv_carType = finder.castView(view, R.id.tv_carType, "field 'tv_carType'");
    view = finder.findRequiredView(source, R.id.ll_estimate, "field 'll_estimate'");
    target.ll_estimate = finder.castView(view, R.id.ll_estimate, "field 'll_estimate'");
    view = finder.findRequiredView(source, R.id.tv_estimate, "field 'tv_estimate'");
    target.tv_estimate = finder.castView(view, R.id.tv_estimate, "field 'tv_estimate'");
    view = finder.findRequiredView(source, R.id.ll_pCount, "field 'llPCount' and method 'onClick'");
    target.llPCount = finder.castView(view, R.id.ll_pCount, "field 'llPCount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.toDriver, "field 'toDriver' and method 'onClick'");
    target.toDriver = finder.castView(view, R.id.toDriver, "field 'toDriver'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pCount, "field 'tvPCount'");
    target.tvPCount = finder.castView(view, R.id.tv_pCount, "field 'tvPCount'");
    view = finder.findRequiredView(source, R.id.tv_toDriver, "field 'tvToDriver'");
    target.tvToDriver = finder.castView(view, R.id.tv_toDriver, "field 'tvToDriver'");
    // The car type row, the origin row and the destination row are found only to attach listeners.
    // They are not stored in the fragment, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_selectCarType, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_origin, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_end, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the eleven stored fields are nulled. Listeners stay on the views themselves.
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
