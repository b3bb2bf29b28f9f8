/*
 * Binds the configuration screen's list and submit button to their layout ids after the base
 * binder has run, and clears both fields after the base unbind. A missing or retyped id stops
 * binding with an error that names the quoted field.
 */
package com.obtavex.yundiuser.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class BCarConfigurationActivity$$ViewBinder<T extends BCarConfigurationActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.lv_listview, "field 'mListview'");
    target.mListview = (ListView) finder.castView(view, R.id.lv_listview, "field 'mListview'");
    view = finder.findRequiredView(source, R.id.submitBtn, "field 'submitBtn'");
    target.submitBtn = (Button) finder.castView(view, R.id.submitBtn, "field 'submitBtn'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Clearing mirrors the two assignments in bind, so the activity keeps no view references after
    // unbinding.
    target.mListview = null;
    target.submitBtn = null;
  }
}
