/*
 * Connects the personal-center layout to the activity's view fields. bind first lets the parent
 * binder attach its own views. It then looks up each field's view by resource id and casts it to
 * the field's declared type. unbind calls the parent and then sets the same eight fields back to
 * null. Code in the activity that touches these fields must therefore run after bind and before
 * unbind.
 */
package com.obtavex.user.pcenter.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtavex.circleimageview.CircleImageView;
import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

// Generated code from Butter Knife. Do not modify!
public class GPersonalCenterActivity$$ViewBinder<T extends GPersonalCenterActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the quoted field when the layout lacks the id, so
   * each of these eight views must exist in the bound layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // castView's result type is inferred from the field it is assigned to, so each view is cast to
    // TextView, EditText, CircleImageView or ImageView as that field declares.
    view = finder.findRequiredView(source, R.id.g_tv_personal_limitTv, "field 'gTvPersonalLimitTv'");
    target.gTvPersonalLimitTv = finder.castView(view, R.id.g_tv_personal_limitTv, "field 'gTvPersonalLimitTv'");
    view = finder.findRequiredView(source, R.id.g_edit_personal_infp, "field 'gEditPersonalInfp'");
    target.gEditPersonalInfp = finder.castView(view, R.id.g_edit_personal_infp, "field 'gEditPersonalInfp'");
    view = finder.findRequiredView(source, R.id.g_iv_personal_photo, "field 'gIvPersonalPhoto'");
    target.gIvPersonalPhoto = finder.castView(view, R.id.g_iv_personal_photo, "field 'gIvPersonalPhoto'");
    view = finder.findRequiredView(source, R.id.g_iv_personal_back, "field 'gIvPersonalBack'");
    target.gIvPersonalBack = finder.castView(view, R.id.g_iv_personal_back, "field 'gIvPersonalBack'");
    view = finder.findRequiredView(source, R.id.g_tv_personal_save, "field 'gTvPersonalSave'");
    target.gTvPersonalSave = finder.castView(view, R.id.g_tv_personal_save, "field 'gTvPersonalSave'");
    view = finder.findRequiredView(source, R.id.g_tv_personal_tel, "field 'gTvPersonalTel'");
    target.gTvPersonalTel = finder.castView(view, R.id.g_tv_personal_tel, "field 'gTvPersonalTel'");
    view = finder.findRequiredView(source, R.id.g_tv_personal_education, "field 'gTvPersonalEducation'");
    target.gTvPersonalEducation = finder.castView(view, R.id.g_tv_personal_education, "field 'gTvPersonalEducation'");
    view = finder.findRequiredView(source, R.id.g_tv_personal_job, "field 'gTvPersonalJob'");
    target.gTvPersonalJob = finder.castView(view, R.id.g_tv_personal_job, "field 'gTvPersonalJob'");
  }

  /**
   * Clearing the fields after the parent's unbind drops the activity's references to the views;
   * any later use of them meets null.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.gTvPersonalLimitTv = null;
    target.gEditPersonalInfp = null;
    target.gIvPersonalPhoto = null;
    target.gIvPersonalBack = null;
    target.gTvPersonalSave = null;
    target.gTvPersonalTel = null;
    target.gTvPersonalEducation = null;
    target.gTvPersonalJob = null;
  }
}
