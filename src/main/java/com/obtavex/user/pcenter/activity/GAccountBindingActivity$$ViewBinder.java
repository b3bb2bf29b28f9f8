/*
 * Binds the four bank-detail TextViews of GAccountBindingActivity, after the parent binder has
 * bound the base class's views. Each field is looked up by id in the source as a required view and
 * then cast to its declared type. The description string names the field, so a failed lookup or
 * cast can say which one failed. Unbind nulls the same four fields.
 */
package com.obtavex.user.pcenter.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class GAccountBindingActivity$$ViewBinder<T extends GAccountBindingActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_bind_bank, "field 'tvBindBank'");
    target.tvBindBank = finder.castView(view, R.id.tv_bind_bank, "field 'tvBindBank'");
    view = finder.findRequiredView(source, R.id.tv_bind_card, "field 'tvBindCard'");
    target.tvBindCard = finder.castView(view, R.id.tv_bind_card, "field 'tvBindCard'");
    view = finder.findRequiredView(source, R.id.tv_bind_postion, "field 'tvBindPostion'");
    target.tvBindPostion = finder.castView(view, R.id.tv_bind_postion, "field 'tvBindPostion'");
    view = finder.findRequiredView(source, R.id.tv_bind_number, "field 'tvBindNumber'");
    target.tvBindNumber = finder.castView(view, R.id.tv_bind_number, "field 'tvBindNumber'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvBindBank = null;
    target.tvBindCard = null;
    target.tvBindPostion = null;
    target.tvBindNumber = null;
  }
}
