/*
 * Wires the complaint screen's toolbar, text box and OK button to the activity's fields once the
 * base binder has bound its own. Each required view is looked up by id in the source and cast to
 * its field's type, and unbind clears the same three fields.
 */
package com.obtavex.yundiuser.view.activity.zhuanche;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;
import com.obtavex.user.base.widget.EditTextUtils;

public class SpeicialCarComplainActivity$$ViewBinder<T extends SpeicialCarComplainActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails right away when the id is missing from the layout instead of leaving
    // the field null. The quoted text names the field in that failure.
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.idToolbar = null;
    target.etContent = null;
    target.btnOk = null;
  }
}
