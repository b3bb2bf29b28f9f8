/*
 * Looks up the nickname field, the male and female radio buttons and their radio group in the
 * source after the base binder runs, casts each to its field type and stores it on the activity,
 * and nulls the same four fields on unbind; no listeners are attached here.
 */
package com.obtavex.user.pcenter.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class PersonalInformationActivity$$ViewBinder<T extends PersonalInformationActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each lookup is required, so a layout lacking any of these ids fails with an error naming the
    // field.
    view = finder.findRequiredView(source, R.id.et_nickName, "field 'etNickName'");
    target.etNickName = finder.castView(view, R.id.et_nickName, "field 'etNickName'");
    view = finder.findRequiredView(source, R.id.rb_male, "field 'rbMale'");
    target.rbMale = finder.castView(view, R.id.rb_male, "field 'rbMale'");
    view = finder.findRequiredView(source, R.id.rb_girl, "field 'rbGirl'");
    target.rbGirl = finder.castView(view, R.id.rb_girl, "field 'rbGirl'");
    view = finder.findRequiredView(source, R.id.rg_sex, "field 'rgSex'");
    target.rgSex = finder.castView(view, R.id.rg_sex, "field 'rgSex'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.etNickName = null;
    target.rbMale = null;
    target.rbGirl = null;
    target.rgSex = null;
  }
}
