/*
 * Connects PrePayThirdStepFragment to its layout. bind looks up tv_phone, tips1, et_code,
 * btn_get_verification_code and tv_next, casts each to its field type and stores it, and unbind
 * nulls them. This binder attaches no click listener to any of them.
 */
package com.obtavex.yundiuser.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtavex.yundiuser.R;

public class PrePayThirdStepFragment$$ViewBinder<T extends com.obtavex.yundiuser.view.fragment.PrePayThirdStepFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup fails if the id is absent from the layout or if the view's class does not match
    // the field.
    target.tvPhone = finder.castView(finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'"), R.id.tv_phone, "field 'tvPhone'");
    target.tips1 = finder.castView(finder.findRequiredView(source, R.id.tips1, "field 'tips1'"), R.id.tips1, "field 'tips1'");
    target.etCode = finder.castView(finder.findRequiredView(source, R.id.et_code, "field 'etCode'"), R.id.et_code, "field 'etCode'");
    target.btnGetVerificationCode = finder.castView(finder.findRequiredView(source, R.id.btn_get_verification_code, "field 'btnGetVerificationCode'"), R.id.btn_get_verification_code, "field 'btnGetVerificationCode'");
    target.tvNext = finder.castView(finder.findRequiredView(source, R.id.tv_next, "field 'tvNext'"), R.id.tv_next, "field 'tvNext'");
  }

  @Override
  public void unbind(T target) {
    // Cleared so that the fragment keeps no views after unbinding.
    target.tvPhone = null;
    target.tips1 = null;
    target.etCode = null;
    target.btnGetVerificationCode = null;
    target.tvNext = null;
  }
}
