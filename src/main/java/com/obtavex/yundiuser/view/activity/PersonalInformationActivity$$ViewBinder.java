/*
 * Wires PersonalInformationActivity's nickname field, its two sex radio buttons and their radio
 * group to the views with matching ids inside source, after the base binder has bound the base
 * activity's views. findRequiredView fails when an id is absent and puts the quoted field
 * description in the message. castView converts each view to its field's type. unbind clears the
 * four fields after the base clears its own.
 */
package com.obtavex.yundiuser.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class PersonalInformationActivity$$ViewBinder<T extends PersonalInformationActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each lookup uses the id for both finding and casting, so a view with the right id but the
    // wrong type fails at the cast and not later in the activity.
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
