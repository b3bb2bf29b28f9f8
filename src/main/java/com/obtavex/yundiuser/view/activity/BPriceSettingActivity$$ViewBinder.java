/*
 * Connects the price-setting screen's layout to its activity. bind looks up each required view by
 * resource id, casts it into the matching field of the target, and hooks the title text and the
 * save button to the target's onClick. unbind clears the same fields afterwards. Both methods let
 * the base binder handle the base activity's views first. bind needs the layout to be in place
 * already, because every lookup is required and fails when an id is absent.
 */
package com.obtavex.yundiuser.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

/**
 * T is bounded by the price-setting activity, so the writes to its package-visible view fields
 * compile without casts, and the same binder also serves subclasses of that activity.
 */
public class BPriceSettingActivity$$ViewBinder<T extends com.obtavex.yundiuser.view.activity.BPriceSettingActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * source is what the finder searches and target is what receives the views. Each lookup must
   * succeed, or binding stops at the first missing view and the descriptive string appears in the
   * error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base activity's views are bound first, so a failure there stops before any field of this
    // screen is set.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
    // The description names both the field and the method, so an error for a missing titleTv also
    // says that the click handler could not be attached.
    view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv' and method 'onClick'");
    target.titleTv = finder.castView(view, R.id.titleTv, "field 'titleTv'");
    // DebouncingOnClickListener drops a second click that arrives before it re-enables itself on
    // the main thread, so a quick double tap on the title opens the tip dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tb_soundSwitch, "field 'tbSoundSwitch'");
    target.tbSoundSwitch = finder.castView(view, R.id.tb_soundSwitch, "field 'tbSoundSwitch'");
    view = finder.findRequiredView(source, R.id.workDaybasePriceTv, "field 'workDaybasePriceTv'");
    target.workDaybasePriceTv = finder.castView(view, R.id.workDaybasePriceTv, "field 'workDaybasePriceTv'");
    view = finder.findRequiredView(source, R.id.workDaypriceTv, "field 'workDaypriceTv'");
    target.workDaypriceTv = finder.castView(view, R.id.workDaypriceTv, "field 'workDaypriceTv'");
    view = finder.findRequiredView(source, R.id.workDayseekBar, "field 'workDayseekBar'");
    target.workDayseekBar = finder.castView(view, R.id.workDayseekBar, "field 'workDayseekBar'");
    view = finder.findRequiredView(source, R.id.workDayMinPriceTv, "field 'workDayMinPriceTv'");
    target.workDayMinPriceTv = finder.castView(view, R.id.workDayMinPriceTv, "field 'workDayMinPriceTv'");
    view = finder.findRequiredView(source, R.id.workDayMaxPriceTv, "field 'workDayMaxPriceTv'");
    target.workDayMaxPriceTv = finder.castView(view, R.id.workDayMaxPriceTv, "field 'workDayMaxPriceTv'");
    view = finder.findRequiredView(source, R.id.workDayLin, "field 'workDayLin'");
    target.workDayLin = finder.castView(view, R.id.workDayLin, "field 'workDayLin'");
    view = finder.findRequiredView(source, R.id.weekendPriceTv, "field 'weekendPriceTv'");
    target.weekendPriceTv = finder.castView(view, R.id.weekendPriceTv, "field 'weekendPriceTv'");
    view = finder.findRequiredView(source, R.id.weekendSeekBar, "field 'weekendSeekBar'");
    target.weekendSeekBar = finder.castView(view, R.id.weekendSeekBar, "field 'weekendSeekBar'");
    view = finder.findRequiredView(source, R.id.weekendMinPriceTv, "field 'weekendMinPriceTv'");
    target.weekendMinPriceTv = finder.castView(view, R.id.weekendMinPriceTv, "field 'weekendMinPriceTv'");
    view = finder.findRequiredView(source, R.id.weekendMaxPriceTv, "field 'weekendMaxPriceTv'");
    target.weekendMaxPriceTv = finder.castView(view, R.id.weekendMaxPriceTv, "field 'weekendMaxPriceTv'");
    view = finder.findRequiredView(source, R.id.weekendSeekLin, "field 'weekendSeekLin'");
    target.weekendSeekLin = finder.castView(view, R.id.weekendSeekLin, "field 'weekendSeekLin'");
    view = finder.findRequiredView(source, R.id.holidaysPriceTv, "field 'holidaysPriceTv'");
    target.holidaysPriceTv = finder.castView(view, R.id.holidaysPriceTv, "field 'holidaysPriceTv'");
    view = finder.findRequiredView(source, R.id.holidaysSeekBar, "field 'holidaysSeekBar'");
    target.holidaysSeekBar = finder.castView(view, R.id.holidaysSeekBar, "field 'holidaysSeekBar'");
    view = finder.findRequiredView(source, R.id.holidaysMinPriceTv, "field 'holidaysMinPriceTv'");
    target.holidaysMinPriceTv = finder.castView(view, R.id.holidaysMinPriceTv, "field 'holidaysMinPriceTv'");
    view = finder.findRequiredView(source, R.id.holidaysMaxPriceTv, "field 'holidaysMaxPriceTv'");
    target.holidaysMaxPriceTv = finder.castView(view, R.id.holidaysMaxPriceTv, "field 'holidaysMaxPriceTv'");
    view = finder.findRequiredView(source, R.id.holidaysSeekLin, "field 'holidaysSeekLin'");
    target.holidaysSeekLin = finder.castView(view, R.id.holidaysSeekLin, "field 'holidaysSeekLin'");
    // The save button shares the title's onClick, and the activity tells the two apart by view id.
    view = finder.findRequiredView(source, R.id.saveBtn, "field 'saveBtn' and method 'onClick'");
    target.saveBtn = finder.castView(view, R.id.saveBtn, "field 'saveBtn'");
    // Debouncing here keeps a fast double tap from submitting the prices twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // outLin is also the view the activity returns as its status target.
    view = finder.findRequiredView(source, R.id.outLin, "field 'outLin'");
    target.outLin = finder.castView(view, R.id.outLin, "field 'outLin'");
    view = finder.findRequiredView(source, R.id.platPriceIv, "field 'platPriceIv'");
    target.platPriceIv = finder.castView(view, R.id.platPriceIv, "field 'platPriceIv'");
  }

  /**
   * Releases the view references so the target stops holding the layout. The click listeners set
   * in bind stay on the views and are not removed here.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    // Every field bound above is nulled here, and any code in the activity that reads one after
    // unbind gets null.
    target.idToolbar = null;
    target.titleTv = null;
    target.tbSoundSwitch = null;
    target.workDaybasePriceTv = null;
    target.workDaypriceTv = null;
    target.workDayseekBar = null;
    target.workDayMinPriceTv = null;
    target.workDayMaxPriceTv = null;
    target.workDayLin = null;
    target.weekendPriceTv = null;
    target.weekendSeekBar = null;
    target.weekendMinPriceTv = null;
    target.weekendMaxPriceTv = null;
    target.weekendSeekLin = null;
    target.holidaysPriceTv = null;
    target.holidaysSeekBar = null;
    target.holidaysMinPriceTv = null;
    target.holidaysMaxPriceTv = null;
    target.holidaysSeekLin = null;
    target.saveBtn = null;
    target.outLin = null;
    target.platPriceIv = null;
  }
}
