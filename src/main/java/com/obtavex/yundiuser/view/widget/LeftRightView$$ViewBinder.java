/*
 * Binds the three view fields of a LeftRightView to views looked up by id in a source object, and
 * clears them again on unbind; bind has to run before the view touches those fields.
 */
package com.obtavex.yundiuser.view.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtavex.yundiuser.R;

public class LeftRightView$$ViewBinder<T extends LeftRightView> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing from the source, so a layout without leftRv,
   * rightTv or rightRv fails here instead of leaving a null field; castView then converts each
   * view to its field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.leftRv, "field 'leftRv'");
    target.leftRv = finder.castView(view, R.id.leftRv, "field 'leftRv'");
    view = finder.findRequiredView(source, R.id.rightTv, "field 'rightTv'");
    target.rightTv = finder.castView(view, R.id.rightTv, "field 'rightTv'");
    view = finder.findRequiredView(source, R.id.rightRv, "field 'rightRv'");
    target.rightRv = finder.castView(view, R.id.rightRv, "field 'rightRv'");
  }

  /**
   * Setting the fields back to null drops the target's references to the views.
   */
  @Override public void unbind(T target) {
    target.leftRv = null;
    target.rightTv = null;
    target.rightRv = null;
  }
}
