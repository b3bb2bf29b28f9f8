/*
 * Binds the three text entries of the agreement screen and sends each of their clicks to the
 * activity's onClick. Every view is looked up as required and cast to its field type. Clicks go
 * through DebouncingOnClickListener, which ignores further clicks until a re-enable posted to the
 * main thread has run, so a rapid double tap reaches onClick once. unbind nulls the three fields
 * but leaves the listeners on the views.
 */
package com.obtavex.yundiuser.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class CagreementExplainActivity$$ViewBinder<T extends CagreementExplainActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * target is final because the anonymous listeners below capture it.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The description names both the field and the method, so a failed lookup reports that the
    // click handler could not be attached either.
    view = finder.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'onClick'");
    target.tvAttention = finder.castView(view, R.id.tv_attention, "field 'tvAttention'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          // The clicked view is passed on so that onClick can tell the three entries apart by id.
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_insurancePlan, "field 'tvInsurancePlan' and method 'onClick'");
    target.tvInsurancePlan = finder.castView(view, R.id.tv_insurancePlan, "field 'tvInsurancePlan'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_guide, "field 'tvGuide' and method 'onClick'");
    target.tvGuide = finder.castView(view, R.id.tv_guide, "field 'tvGuide'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
  }

  /**
   * Only the field references are cleared. The listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvAttention = null;
    target.tvInsurancePlan = null;
    target.tvGuide = null;
  }
}
