/*
 * Attaches the complaint screen's toolbar, content input and confirm button to the views with
 * matching ids once the base binder has bound its own views, and sets the same three fields back
 * to null on unbind.
 */
package com.obtavex.user.zhuanche.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;
import com.obtavex.user.base.widget.EditTextUtils;

/**
 * 描述：bindview类
 * 着力于处理各界面的特有数据映射view
 */

public class SpeicialCarComplainActivity$$ViewBinder<T extends SpeicialCarComplainActivity>
        extends BaseActivity$$ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    // findRequiredView throws if the id is missing from the layout, and castView fails if the view
    // is not of the field's type; the quoted field name appears in that error.
    target.idToolbar = (android.widget.RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'"), R.id.id_toolbar, "field 'idToolbar'");
      target.etContent = (EditTextUtils) finder.castView((View) finder.findRequiredView(source, R.id.et_content, "field 'etContent'"), R.id.et_content, "field 'etContent'");
      target.btnOk = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk'"), R.id.btn_ok, "field 'btnOk'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.idToolbar = null;
      target.etContent = null;
      target.btnOk = null;
  }
}
