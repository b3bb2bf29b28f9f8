/*
 * Connects GOrderEvaluateActivity's evaluateOther, evaluateRenter and evaluateOwner fields to the
 * views with matching ids, after the base binder has bound the inherited fields. Each lookup uses
 * findRequiredView, so a layout without one of these ids fails at bind time, with the quoted field
 * name in the message. unbind nulls all three so the activity no longer holds the views.
 */
package com.obtavex.yundiuser.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class GOrderEvaluateActivity$$ViewBinder<T extends com.obtavex.yundiuser.view.activity.GOrderEvaluateActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.evaluate_other, "field 'evaluateOther'");
    target.evaluateOther = finder.castView(view, R.id.evaluate_other, "field 'evaluateOther'");
    view = finder.findRequiredView(source, R.id.evaluate_renter, "field 'evaluateRenter'");
    target.evaluateRenter = finder.castView(view, R.id.evaluate_renter, "field 'evaluateRenter'");
    view = finder.findRequiredView(source, R.id.evaluate_owner, "field 'evaluateOwner'");
    target.evaluateOwner = finder.castView(view, R.id.evaluate_owner, "field 'evaluateOwner'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.evaluateOther = null;
    target.evaluateRenter = null;
    target.evaluateOwner = null;
  }
}
