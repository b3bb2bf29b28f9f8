/*
 * Connects JourneyFragment's annotated view fields to the views of its layout and routes clicks
 * back to the fragment. bind looks up twelve views by id, casts each one to its field's type and
 * stores it on the target. The seven clickable views also get a listener that forwards to
 * target.onClick, where the view id picks the action. unbind later clears the same twelve fields.
 */
package com.obtavex.yundiuser.view.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.widget.ItemView;

public class JourneyFragment$$ViewBinder<T extends JourneyFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root that finder searches. The single local view is reused for every lookup, so
   * each listener is attached right after its own findRequiredView, before the next lookup
   * overwrites the variable.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is not in the inflated layout,
    // so every id used here must exist there. castView reports the field description the same way
    // when the view is not of the declared type.
    view = finder.findRequiredView(source, R.id.showIv, "field 'showIv'");
    target.showIv = (ImageView) finder.castView(view, R.id.showIv, "field 'showIv'");
    view = finder.findRequiredView(source, R.id.howIv, "field 'howIv' and method 'onClick'");
    target.howIv = (ItemView) finder.castView(view, R.id.howIv, "field 'howIv'");
    // DebouncingOnClickListener drops clicks that follow each other too quickly, so a double tap
    // does not run onClick twice. doClick passes the clicked view along so onClick can switch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.priceIv, "field 'priceIv' and method 'onClick'");
    target.priceIv = (ItemView) finder.castView(view, R.id.priceIv, "field 'priceIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.platformIv, "field 'platformIv' and method 'onClick'");
    target.platformIv = (ItemView) finder.castView(view, R.id.platformIv, "field 'platformIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The pager gets no click listener here; the fragment watches page changes with its own page
    // change listener.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = (ViewPager) finder.castView(view, R.id.viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.btn_startRentCar, "field 'btnStartRentCar' and method 'onClick'");
    target.btnStartRentCar = (Button) finder.castView(view, R.id.btn_startRentCar, "field 'btnStartRentCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_underway, "field 'rbUnderway' and method 'onClick'");
    target.rbUnderway = (RadioButton) finder.castView(view, R.id.rb_underway, "field 'rbUnderway'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_completed, "field 'rbCompleted' and method 'onClick'");
    target.rbCompleted = (RadioButton) finder.castView(view, R.id.rb_completed, "field 'rbCompleted'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_canceled, "field 'rbCanceled' and method 'onClick'");
    target.rbCanceled = (RadioButton) finder.castView(view, R.id.rb_canceled, "field 'rbCanceled'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The two journey containers and ll_switch have no click handling. The fragment only toggles
    // the visibility of llJourneyYes and llJourneyNo.
    view = finder.findRequiredView(source, R.id.ll_journey_yes, "field 'llJourneyYes'");
    target.llJourneyYes = (LinearLayout) finder.castView(view, R.id.ll_journey_yes, "field 'llJourneyYes'");
    view = finder.findRequiredView(source, R.id.ll_journey_no, "field 'llJourneyNo'");
    target.llJourneyNo = (LinearLayout) finder.castView(view, R.id.ll_journey_no, "field 'llJourneyNo'");
    view = finder.findRequiredView(source, R.id.ll_switch, "field 'll_switch'");
    target.ll_switch = (LinearLayout) finder.castView(view, R.id.ll_switch, "field 'll_switch'");
  }

  /**
   * Nulling each field drops the view references once the fragment's view is gone, and no field is
   * read here, so the order does not matter. Any field added to bind must also be cleared here.
   */
  @Override public void unbind(T target) {
    target.showIv = null;
    target.howIv = null;
    target.priceIv = null;
    target.platformIv = null;
    target.viewPager = null;
    target.btnStartRentCar = null;
    target.rbUnderway = null;
    target.rbCompleted = null;
    target.rbCanceled = null;
    target.llJourneyYes = null;
    target.llJourneyNo = null;
    target.ll_switch = null;
  }
}
