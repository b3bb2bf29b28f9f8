/*
 * Wires the cancel-order screen's views into a BCancleOrderActivity instance and releases them
 * again. bind lets the parent binder attach its views first, then looks up each layout id, casts
 * it into the matching field and routes submit-button clicks to the activity's onClick. unbind
 * lets the parent unbind, then nulls the same eleven fields.
 */
package com.obtavex.yundiuser.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;
import com.obtavex.user.base.widget.EditTextUtils;

public class BCancleOrderActivity$$ViewBinder<T extends BCancleOrderActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so inherited fields are set before this class's own.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws, naming the field and method in this description, when the id is
    // absent from the layout. A missing view therefore fails at bind time rather than as a null
    // later.
    view = finder.findRequiredView(source, R.id.b_btn_cancel_submit, "field 'bBtnCancelSubmit' and method 'onClick'");
    target.bBtnCancelSubmit = finder.castView(view, R.id.b_btn_cancel_submit, "field 'bBtnCancelSubmit'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });

    // The remaining lookups only assign fields and attach no listeners.
    view = finder.findRequiredView(source, R.id.b_cancel_order_rg, "field 'bCancelOrderRg'");
    target.bCancelOrderRg = finder.castView(view, R.id.b_cancel_order_rg, "field 'bCancelOrderRg'");

    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");

    view = finder.findRequiredView(source, R.id.rb_reason1, "field 'rbReason1'");
    target.rbReason1 = finder.castView(view, R.id.rb_reason1, "field 'rbReason1'");

    view = finder.findRequiredView(source, R.id.rb_reason2, "field 'rbReason2'");
    target.rbReason2 = finder.castView(view, R.id.rb_reason2, "field 'rbReason2'");

    view = finder.findRequiredView(source, R.id.rb_reason3, "field 'rbReason3'");
    target.rbReason3 = finder.castView(view, R.id.rb_reason3, "field 'rbReason3'");

    view = finder.findRequiredView(source, R.id.rb_reason4, "field 'rbReason4'");
    target.rbReason4 = finder.castView(view, R.id.rb_reason4, "field 'rbReason4'");

    view = finder.findRequiredView(source, R.id.rb_reason5, "field 'rbReason5'");
    target.rbReason5 = finder.castView(view, R.id.rb_reason5, "field 'rbReason5'");

    view = finder.findRequiredView(source, R.id.otherReasonEt, "field 'otherReasonEt'");
    target.otherReasonEt = finder.castView(view, R.id.otherReasonEt, "field 'otherReasonEt'");

    view = finder.findRequiredView(source, R.id.textLimit, "field 'textLimit'");
    target.textLimit = finder.castView(view, R.id.textLimit, "field 'textLimit'");

    view = finder.findRequiredView(source, R.id.otherReasonRel, "field 'otherReasonRel'");
    target.otherReasonRel = finder.castView(view, R.id.otherReasonRel, "field 'otherReasonRel'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // The bound fields must not be used after unbind, because they no longer point at the views.
    target.bBtnCancelSubmit = null;
    target.bCancelOrderRg = null;
    target.idToolbar = null;
    target.rbReason1 = null;
    target.rbReason2 = null;
    target.rbReason3 = null;
    target.rbReason4 = null;
    target.rbReason5 = null;
    target.otherReasonEt = null;
    target.textLimit = null;
    target.otherReasonRel = null;
  }
}
