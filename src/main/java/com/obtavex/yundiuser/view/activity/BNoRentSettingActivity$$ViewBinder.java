/*
 * Generated ButterKnife binder for BNoRentSettingActivity: after the base binder it looks up the
 * required save button and date picker by id and casts them into saveBtn and datapicker; unbind
 * runs the base unbind and then nulls both fields.
 */
package com.obtavex.yundiuser.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class BNoRentSettingActivity$$ViewBinder<T extends BNoRentSettingActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.saveBtn, "field 'saveBtn'");
    target.saveBtn = finder.castView(view, R.id.saveBtn, "field 'saveBtn'");
    view = finder.findRequiredView(source, R.id.datapicker, "field 'datapicker'");
    target.datapicker = finder.castView(view, R.id.datapicker, "field 'datapicker'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.saveBtn = null;
    target.datapicker = null;
  }
}
