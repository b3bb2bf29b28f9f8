/*
 * Wires eleven views of GEvaluateListActivity by resource id after the BaseActivity binder has
 * run. It also sends clicks on the two arrow radio buttons to the activity's onClick. unbind runs
 * the base unbind and then nulls the same eleven fields.
 */
package com.obtavex.yundiuser.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshLayout;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class GEvaluateListActivity$$ViewBinder<T extends GEvaluateListActivity> extends BaseActivity$$ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws with the quoted description when the layout lacks the id; for the
    // arrows, that text names both the field and the method.
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.rl_refresh, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.lv_listview, "field 'mListview'");
    target.mListview = finder.castView(view, R.id.lv_listview, "field 'mListview'");
    view = finder.findRequiredView(source, R.id.ll_top_evaluate_renter, "field 'llTopEvaluateRenter'");
    target.llTopEvaluateRenter = finder.castView(view, R.id.ll_top_evaluate_renter, "field 'llTopEvaluateRenter'");
    view = finder.findRequiredView(source, R.id.evaluate_owner, "field 'evaluateOwner'");
    target.evaluateOwner = finder.castView(view, R.id.evaluate_owner, "field 'evaluateOwner'");
    view = finder.findRequiredView(source, R.id.ll_main_car_evaluate, "field 'llMainCarEvaluate'");
    target.llMainCarEvaluate = finder.castView(view, R.id.ll_main_car_evaluate, "field 'llMainCarEvaluate'");
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    // ButterKnife's DebouncingOnClickListener collapses rapid repeated taps into one, so a quick
    // double tap moves the shown car by one step.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Both arrows share one onClick, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClick'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_car_pingjun, "field 'tvCarPingjun'");
    target.tvCarPingjun = finder.castView(view, R.id.tv_car_pingjun, "field 'tvCarPingjun'");
    view = finder.findRequiredView(source, R.id.tv_renter_car, "field 'tvRenterCar'");
    target.tvRenterCar = finder.castView(view, R.id.tv_renter_car, "field 'tvRenterCar'");
    view = finder.findRequiredView(source, R.id.tv_grade, "field 'tvGrade'");
    target.tvGrade = finder.castView(view, R.id.tv_grade, "field 'tvGrade'");
    view = finder.findRequiredView(source, R.id.ratingbar, "field 'ratingbar'");
    target.ratingbar = finder.castView(view, R.id.ratingbar, "field 'ratingbar'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the fields are cleared here; the click listeners set in bind stay attached to the
    // views.
    target.mRefreshLayout = null;
    target.mListview = null;
    target.llTopEvaluateRenter = null;
    target.evaluateOwner = null;
    target.llMainCarEvaluate = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.tvCarPingjun = null;
    target.tvRenterCar = null;
    target.tvGrade = null;
    target.ratingbar = null;
  }
}
