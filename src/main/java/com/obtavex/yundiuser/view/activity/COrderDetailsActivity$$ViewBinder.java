/*
 * Binds COrderDetailsActivity's view fields to the views in its layout and sends clicks on some of
 * them to its onClick. bind first lets the parent binder set its own fields. It then looks up each
 * required id, casts the view to the field's type and assigns it. For tv_carLocation, tv_contact,
 * tv_privateLetter, im_card and ll_head it also installs a debouncing listener that forwards to
 * target.onClick. unbind clears the same fields after the parent's unbind, so nothing should read
 * them after that call.
 */
package com.obtavex.yundiuser.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;
import com.obtavex.yundiuser.view.widget.NoScrollViewPager;
import com.clound.stepsview.StepsView;

/**
 * The binder writes the target's fields directly, so those fields must stay non-private and live
 * in this package.
 */
public class COrderDetailsActivity$$ViewBinder<T extends COrderDetailsActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binding runs first, so fields inherited from BaseActivity are set before this
    // class's own.
    super.bind(finder, target, source);
    // findRequiredView throws with the quoted field name when the id is absent from the activity's
    // content, so every id bound here must exist in the layout the activity has set.
    target.stepsView = finder.castView((View) finder.findRequiredView(source, R.id.stepsView, "field 'stepsView'"), R.id.stepsView, "field 'stepsView'");
    target.viewPager = finder.castView((View) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
    target.scrollView = finder.castView((View) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
    target.stepsLabels = finder.castView((View) finder.findRequiredView(source, R.id.steps_Labels, "field 'stepsLabels'"), R.id.steps_Labels, "field 'stepsLabels'");
    // One local is reused for each binding that also needs a click listener, because the found
    // view is used twice: once for the cast and once for setOnClickListener.
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_carLocation, "field 'tvCarLocation' and method 'onClick'");
    target.tvCarLocation = finder.castView(view, R.id.tv_carLocation, "field 'tvCarLocation'");
    // The debounced listener forwards to the activity's single onClick, which branches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_contact, "field 'tvContact' and method 'onClick'");
    target.tvContact = finder.castView(view, R.id.tv_contact, "field 'tvContact'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_privateLetter, "field 'tvPrivateLetter' and method 'onClick'");
    target.tvPrivateLetter = finder.castView(view, R.id.tv_privateLetter, "field 'tvPrivateLetter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.im_card, "field 'imCard' and method 'onClick'");
    target.imCard = finder.castView(view, R.id.im_card, "field 'imCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.txCardnumber = finder.castView((View) finder.findRequiredView(source, R.id.tx_cardnumber, "field 'txCardnumber'"), R.id.tx_cardnumber, "field 'txCardnumber'");
    target.txRentTime = finder.castView((View) finder.findRequiredView(source, R.id.tx_rent_time, "field 'txRentTime'"), R.id.tx_rent_time, "field 'txRentTime'");
    target.tx_carName = finder.castView((View) finder.findRequiredView(source, R.id.tx_carName, "field 'tx_carName'"), R.id.tx_carName, "field 'tx_carName'");
    target.txRentTimeStart = finder.castView((View) finder.findRequiredView(source, R.id.tx_rent_time_start, "field 'txRentTimeStart'"), R.id.tx_rent_time_start, "field 'txRentTimeStart'");
    target.txRentTimeEnd = finder.castView((View) finder.findRequiredView(source, R.id.tx_rent_time_end, "field 'txRentTimeEnd'"), R.id.tx_rent_time_end, "field 'txRentTimeEnd'");
    // ll_head gets only a click listener and no field holds it, which is why unbind has nothing to
    // clear for it.
    view = (View) finder.findRequiredView(source, R.id.ll_head, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Nulls every field that bind assigned so the activity drops its view references; the listeners
   * set in bind are left on the views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);
    target.stepsView = null;
    target.viewPager = null;
    target.scrollView = null;
    target.stepsLabels = null;
    target.tvCarLocation = null;
    target.tvContact = null;
    target.tvPrivateLetter = null;
    target.imCard = null;
    target.txCardnumber = null;
    target.txRentTime = null;
    target.tx_carName = null;
    target.txRentTimeStart = null;
    target.txRentTimeEnd = null;
  }
}
