/*
 * Binds GFeedBackActivity's feedback views: the email and content inputs, three radio buttons with
 * their RadioGroup, and the submit view tvSure. Binding chains to the base binder first. Each
 * field is found by id as a required view and cast to its type, and unbind nulls the same seven
 * fields.
 */
package com.obtavex.user.pcenter.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class GFeedBackActivity$$ViewBinder<T extends GFeedBackActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_emil, "field 'etEmil'");
    target.etEmil = finder.castView(view, R.id.et_emil, "field 'etEmil'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = finder.castView(view, R.id.tv_sure, "field 'tvSure'");
    // Clicks on tvSure go through a DebouncingOnClickListener, which drops rapid repeat clicks. It
    // then calls the activity's onClick with the clicked view, so that method's R.id.tv_sure case
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.radioButton, "field 'radioButton'");
    target.radioButton = finder.castView(view, R.id.radioButton, "field 'radioButton'");
    view = finder.findRequiredView(source, R.id.radioButton2, "field 'radioButton2'");
    target.radioButton2 = finder.castView(view, R.id.radioButton2, "field 'radioButton2'");
    view = finder.findRequiredView(source, R.id.radioButton3, "field 'radioButton3'");
    target.radioButton3 = finder.castView(view, R.id.radioButton3, "field 'radioButton3'");
    view = finder.findRequiredView(source, R.id.rg_my, "field 'rgMy'");
    target.rgMy = finder.castView(view, R.id.rg_my, "field 'rgMy'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the fields are cleared here. The click listener set in bind stays on the view.
    target.etEmil = null;
    target.etContent = null;
    target.tvSure = null;
    target.radioButton = null;
    target.radioButton2 = null;
    target.radioButton3 = null;
    target.rgMy = null;
  }
}
