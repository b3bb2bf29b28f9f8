/*
 * Connects the order-taking settings screen's fifteen view fields to their layout ids, and
 * releases them again. bind first lets the base binder fill the shared fields. It then looks up
 * each id in the source and casts the view to the field's declared type. unbind reverses this:
 * after the base unbind it clears the same fields. bind must run before the activity reads any of
 * these fields, and after unbind they are all null.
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

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;
import com.example.sinmon.flowtaglayout.FlowTagLayout;

/**
 * The type parameter ties the binder to the settings activity or a subclass, so the field
 * assignments below can reach its members.
 */
public class BCarAcceptSettingActivity$$ViewBinder<T extends BCarAcceptSettingActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first so the fields of the common activity base are set before the
    // screen-specific ones.
    super.bind(finder, target, source);

    // One local is reused for every lookup, and each field takes a find call followed by a cast
    // call.
    View view;
    // findRequiredView fails when the id is absent from the source, and castView fails when the
    // view has a different type; the quoted text names the field in that error. So removing or
    // retyping any of these ids in the layout breaks binding for the whole screen.
    view = finder.findRequiredView(source, R.id.tb_soundSwitch, "field 'tbSoundSwitch'");
    target.tbSoundSwitch = (ToggleButton) finder.castView(view, R.id.tb_soundSwitch, "field 'tbSoundSwitch'");
    view = finder.findRequiredView(source, R.id.workDaypriceTv, "field 'workDaypriceTv'");
    target.workDaypriceTv = (TextView) finder.castView(view, R.id.workDaypriceTv, "field 'workDaypriceTv'");
    view = finder.findRequiredView(source, R.id.limitFlow, "field 'limitFlow'");
    target.limitFlow = (FlowTagLayout) finder.castView(view, R.id.limitFlow, "field 'limitFlow'");
    view = finder.findRequiredView(source, R.id.kileFlow, "field 'kileFlow'");
    target.kileFlow = (FlowTagLayout) finder.castView(view, R.id.kileFlow, "field 'kileFlow'");
    view = finder.findRequiredView(source, R.id.submitBtn, "field 'submitBtn'");
    target.submitBtn = (Button) finder.castView(view, R.id.submitBtn, "field 'submitBtn'");
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = (RelativeLayout) finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
    view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
    target.titleTv = (TextView) finder.castView(view, R.id.titleTv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.workDaybasePriceTv, "field 'workDaybasePriceTv'");
    target.workDaybasePriceTv = (TextView) finder.castView(view, R.id.workDaybasePriceTv, "field 'workDaybasePriceTv'");
    view = finder.findRequiredView(source, R.id.workDayseekBar, "field 'workDayseekBar'");
    target.workDayseekBar = (SeekBar) finder.castView(view, R.id.workDayseekBar, "field 'workDayseekBar'");
    view = finder.findRequiredView(source, R.id.workDayMinPriceTv, "field 'workDayMinPriceTv'");
    target.workDayMinPriceTv = (TextView) finder.castView(view, R.id.workDayMinPriceTv, "field 'workDayMinPriceTv'");
    view = finder.findRequiredView(source, R.id.workDayMaxPriceTv, "field 'workDayMaxPriceTv'");
    target.workDayMaxPriceTv = (TextView) finder.castView(view, R.id.workDayMaxPriceTv, "field 'workDayMaxPriceTv'");
    view = finder.findRequiredView(source, R.id.workDayLin, "field 'workDayLin'");
    target.workDayLin = (LinearLayout) finder.castView(view, R.id.workDayLin, "field 'workDayLin'");
    view = finder.findRequiredView(source, R.id.companyLin, "field 'companyLin'");
    target.companyLin = (LinearLayout) finder.castView(view, R.id.companyLin, "field 'companyLin'");
    view = finder.findRequiredView(source, R.id.outLin, "field 'outLin'");
    target.outLin = (LinearLayout) finder.castView(view, R.id.outLin, "field 'outLin'");
    view = finder.findRequiredView(source, R.id.overTimeDesTv, "field 'overTimeDesTv'");
    target.overTimeDesTv = (TextView) finder.castView(view, R.id.overTimeDesTv, "field 'overTimeDesTv'");
  }

  @Override
  public void unbind(T target) {
    // The parent clears the base fields before the screen fields below are cleared.
    super.unbind(target);

    // Nulling each reference stops the activity holding onto its views after unbinding. This list
    // mirrors the assignments in bind one for one, so a field added there needs a matching line
    // here.
    target.tbSoundSwitch = null;
    target.workDaypriceTv = null;
    target.limitFlow = null;
    target.kileFlow = null;
    target.submitBtn = null;
    target.idToolbar = null;
    target.titleTv = null;
    target.workDaybasePriceTv = null;
    target.workDayseekBar = null;
    target.workDayMinPriceTv = null;
    target.workDayMaxPriceTv = null;
    target.workDayLin = null;
    target.companyLin = null;
    target.outLin = null;
    target.overTimeDesTv = null;
  }
}
