/*
 * Wires the evaluation activity's layout views into its fields and click handlers, on top of
 * whatever the base activity binder binds. bind looks up each view by id in source, casts it to
 * the field's type and stores it on target. The commit and call views also get a click listener
 * that forwards to target.onClick. unbind first lets the base binder release its fields, then
 * clears each field this binder set.
 */
package com.obtavex.user.zhuanche.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class CEvaluateForSpecialCarActivity$$ViewBinder<T extends CEvaluateForSpecialCarActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * Calling super first binds the base activity's own views before this class's fields. Every
   * lookup here is required: a missing id or a view of the wrong type fails binding, and the
   * quoted field names serve only to describe that failure.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    // Holds the looked-up view for the two ids that need both a field and a listener, so each is
    // found only once.
    View view;
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    // The debouncing listener ignores further clicks from any debounced view until the main thread
    // has finished handling the current one, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rbRatingbar = finder.castView(finder.findRequiredView(source, R.id.rb_ratingbar, "field 'rbRatingbar'"), R.id.rb_ratingbar, "field 'rbRatingbar'");
    target.etContent = finder.castView(finder.findRequiredView(source, R.id.et_content, "field 'etContent'"), R.id.et_content, "field 'etContent'");
    target.ivDriver = finder.castView(finder.findRequiredView(source, R.id.iv_driver, "field 'ivDriver'"), R.id.iv_driver, "field 'ivDriver'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.ratingbarEvaluate = finder.castView(finder.findRequiredView(source, R.id.ratingbar_evaluate, "field 'ratingbarEvaluate'"), R.id.ratingbar_evaluate, "field 'ratingbarEvaluate'");
    target.tvScore = finder.castView(finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'"), R.id.tv_score, "field 'tvScore'");
    target.tvOrderNumber = finder.castView(finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'"), R.id.tv_order_number, "field 'tvOrderNumber'");
    target.tvCarNumber = finder.castView(finder.findRequiredView(source, R.id.tv_car_number, "field 'tvCarNumber'"), R.id.tv_car_number, "field 'tvCarNumber'");
    target.tvCarBrand = finder.castView(finder.findRequiredView(source, R.id.tv_car_brand, "field 'tvCarBrand'"), R.id.tv_car_brand, "field 'tvCarBrand'");
    target.tvCarColor = finder.castView(finder.findRequiredView(source, R.id.tv_car_color, "field 'tvCarColor'"), R.id.tv_car_color, "field 'tvCarColor'");
    target.tvCancelOrder = finder.castView(finder.findRequiredView(source, R.id.tv_cancelOrder, "field 'tvCancelOrder'"), R.id.tv_cancelOrder, "field 'tvCancelOrder'");
    // Same pattern as the commit button: a field plus a debounced forward to the shared onClick,
    // which tells the two apart by view id.
    view = finder.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onClick'");
    target.tvCall = finder.castView(view, R.id.tv_call, "field 'tvCall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llDriver = finder.castView(finder.findRequiredView(source, R.id.ll_driver, "field 'llDriver'"), R.id.ll_driver, "field 'llDriver'");
    target.txWordNum = finder.castView(finder.findRequiredView(source, R.id.tx_word_num, "field 'txWordNum'"), R.id.tx_word_num, "field 'txWordNum'");
    target.tvService = finder.castView(finder.findRequiredView(source, R.id.tv_service, "field 'tvService'"), R.id.tv_service, "field 'tvService'");
    target.rbRatingbar2 = finder.castView(finder.findRequiredView(source, R.id.rb_ratingbar2, "field 'rbRatingbar2'"), R.id.rb_ratingbar2, "field 'rbRatingbar2'");
    target.tvDriver = finder.castView(finder.findRequiredView(source, R.id.tv_driver, "field 'tvDriver'"), R.id.tv_driver, "field 'tvDriver'");
    target.rbRatingbar3 = finder.castView(finder.findRequiredView(source, R.id.rb_ratingbar3, "field 'rbRatingbar3'"), R.id.rb_ratingbar3, "field 'rbRatingbar3'");
    target.tvCar = finder.castView(finder.findRequiredView(source, R.id.tv_car, "field 'tvCar'"), R.id.tv_car, "field 'tvCar'");
  }

  /**
   * Clearing the fields drops the activity's references to its views; the click listeners set in
   * bind stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvCommit = null;
    target.rbRatingbar = null;
    target.etContent = null;
    target.ivDriver = null;
    target.tvName = null;
    target.ratingbarEvaluate = null;
    target.tvScore = null;
    target.tvOrderNumber = null;
    target.tvCarNumber = null;
    target.tvCarBrand = null;
    target.tvCarColor = null;
    target.tvCancelOrder = null;
    target.tvCall = null;
    target.llDriver = null;
    target.txWordNum = null;
    target.tvService = null;
    target.rbRatingbar2 = null;
    target.tvDriver = null;
    target.rbRatingbar3 = null;
    target.tvCar = null;
  }
}
