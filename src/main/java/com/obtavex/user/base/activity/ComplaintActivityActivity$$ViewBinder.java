/*
 * Binds the complaint form's text box, submit button, label area and four photo views into
 * ComplaintActivityActivity's fields after the base bindings. Clicks on the submit button and on
 * each photo view are sent to target.onClick, where the activity switches on the view id. Unbind
 * sets every field that bind filled back to null.
 */
package com.obtavex.user.base.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;
import com.obtavex.user.base.widget.WordWrapView;

public class ComplaintActivityActivity$$ViewBinder<T extends ComplaintActivityActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each lookup fails with its description if the layout lacks the id; the description names the
    // field and, where there is one, the click method.
    view = finder.findRequiredView(source, R.id.et_evaluate, "field 'etEvaluate'");
    target.etEvaluate = finder.castView(view, R.id.et_evaluate, "field 'etEvaluate'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    // DebouncingOnClickListener from ButterKnife ignores repeat clicks until it re-enables itself
    // after handling one, then hands the clicked view to onClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // wwLabel gets no listener here; the activity adds its own clickable label rows into it.
    view = finder.findRequiredView(source, R.id.ww_label, "field 'wwLabel'");
    target.wwLabel = finder.castView(view, R.id.ww_label, "field 'wwLabel'");
    view = finder.findRequiredView(source, R.id.im_photo1, "field 'imPhoto1' and method 'onClick'");
    target.imPhoto1 = finder.castView(view, R.id.im_photo1, "field 'imPhoto1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.im_photo2, "field 'imPhoto2' and method 'onClick'");
    target.imPhoto2 = finder.castView(view, R.id.im_photo2, "field 'imPhoto2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.im_photo3, "field 'imPhoto3' and method 'onClick'");
    target.imPhoto3 = finder.castView(view, R.id.im_photo3, "field 'imPhoto3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.im_photo4, "field 'imPhoto4' and method 'onClick'");
    target.imPhoto4 = finder.castView(view, R.id.im_photo4, "field 'imPhoto4'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners remain attached to the views.
    super.unbind(target);

    target.etEvaluate = null;
    target.tvSubmit = null;
    target.wwLabel = null;
    target.imPhoto1 = null;
    target.imPhoto2 = null;
    target.imPhoto3 = null;
    target.imPhoto4 = null;
  }
}
