/*
 * Connects the cancel/refuse fragment's state text, tag image and call-service button to their
 * views for ButterKnife: bind looks each id up in source and casts it to the field type, and
 * unbind sets all three fields back to null.
 */
package com.obtavex.yundiuser.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtavex.yundiuser.R;

public class BOrderStateCancelRefuseFragment$$ViewBinder<T extends BOrderStateCancelRefuseFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // All three ids are required, and findRequiredView reports an error naming the missing field
    // instead of leaving it null.
    view = finder.findRequiredView(source, R.id.orderStateTv, "field 'orderStateTv'");
    target.orderStateTv = finder.castView(view, R.id.orderStateTv, "field 'orderStateTv'");
    view = finder.findRequiredView(source, R.id.tagIv, "field 'tagIv'");
    target.tagIv = finder.castView(view, R.id.tagIv, "field 'tagIv'");
    view = finder.findRequiredView(source, R.id.bt_callService, "field 'btCallService'");
    target.btCallService = finder.castView(view, R.id.bt_callService, "field 'btCallService'");
  }

  /**
   * Clears the view references so the fragment no longer holds the destroyed views.
   */
  @Override public void unbind(T target) {
    target.orderStateTv = null;
    target.tagIv = null;
    target.btCallService = null;
  }
}
