/*
 * Binds the views of the car evaluation layout into the fields of a CToDriverEvaluateActivity and
 * clears them again. bind first lets the base binder handle the inherited fields. It then looks up
 * each view by id and casts it to the declared type of the matching field. unbind runs the base
 * unbind and then nulls every field that bind set, so the activity must not touch these views
 * after unbind.
 */
package com.obtavex.yundiuser.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;
import com.obtavex.user.base.widget.EditTextUtils;
import com.obtavex.user.base.widget.MyRatingBar;

/**
 * The type parameter lets the same binder fill a subclass of CToDriverEvaluateActivity, since it
 * only writes fields declared on that class.
 */
public class CToDriverEvaluateActivity$$ViewBinder<T extends CToDriverEvaluateActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * source is the object the views are searched in. finder decides how that search is done, so the
   * same code works for any source ButterKnife supports.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws an IllegalStateException naming the quoted field if the id is not in
    // the layout, so a missing view fails here rather than later as a null field.
    view = finder.findRequiredView(source, R.id.rb_ratingbar, "field 'rbRatingbar'");
    // castView infers the target type from the field being assigned, here MyRatingBar. A view of
    // another class fails at this point with the same field description.
    target.rbRatingbar = finder.castView(view, R.id.rb_ratingbar, "field 'rbRatingbar'");
    view = finder.findRequiredView(source, R.id.im_car, "field 'imCar'");
    target.imCar = finder.castView(view, R.id.im_car, "field 'imCar'");
    view = finder.findRequiredView(source, R.id.tx_car_name, "field 'txCarName'");
    target.txCarName = finder.castView(view, R.id.tx_car_name, "field 'txCarName'");
    view = finder.findRequiredView(source, R.id.tx_car_rent_time, "field 'txCarRentTime'");
    target.txCarRentTime = finder.castView(view, R.id.tx_car_rent_time, "field 'txCarRentTime'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.et_feedback_question, "field 'etFeedbackQuestion'");
    target.etFeedbackQuestion = finder.castView(view, R.id.et_feedback_question, "field 'etFeedbackQuestion'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    view = finder.findRequiredView(source, R.id.tx_time, "field 'txTime'");
    target.txTime = finder.castView(view, R.id.tx_time, "field 'txTime'");
    view = finder.findRequiredView(source, R.id.rb_ratingbar_yes, "field 'rbRatingbarYes'");
    target.rbRatingbarYes = finder.castView(view, R.id.rb_ratingbar_yes, "field 'rbRatingbarYes'");
    view = finder.findRequiredView(source, R.id.tx_evaluate, "field 'txEvaluate'");
    target.txEvaluate = finder.castView(view, R.id.tx_evaluate, "field 'txEvaluate'");
    view = finder.findRequiredView(source, R.id.ll_yes_evaluate, "field 'llYesEvaluate'");
    target.llYesEvaluate = finder.castView(view, R.id.ll_yes_evaluate, "field 'llYesEvaluate'");
    view = finder.findRequiredView(source, R.id.ll_no_evaluate, "field 'llNoEvaluate'");
    target.llNoEvaluate = finder.castView(view, R.id.ll_no_evaluate, "field 'llNoEvaluate'");
    // The word counter is bound last, but no binding depends on another, so the order of these
    // lookups carries no meaning.
    view = finder.findRequiredView(source, R.id.tx_word_num, "field 'txWordNum'");
    target.txWordNum = finder.castView(view, R.id.tx_word_num, "field 'txWordNum'");
  }

  /**
   * The base fields are released first, then the fields this binder set, so no view reference is
   * left on the activity.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.rbRatingbar = null;
    target.imCar = null;
    target.txCarName = null;
    target.txCarRentTime = null;
    target.etContent = null;
    target.etFeedbackQuestion = null;
    target.tvConfirm = null;
    target.txTime = null;
    target.rbRatingbarYes = null;
    target.txEvaluate = null;
    target.llYesEvaluate = null;
    target.llNoEvaluate = null;
    target.txWordNum = null;
  }
}
