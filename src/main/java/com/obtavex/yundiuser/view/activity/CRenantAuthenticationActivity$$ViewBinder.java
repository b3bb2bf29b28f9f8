/*
 * Connects the tenant authentication screen's fields to its layout. bind looks up each required
 * view by id, casts it to the field's type and assigns it. Three views (tv_jzclrq, btn_commit,
 * rl_papersPhoto) also get a debouncing click listener that passes the tapped view to the
 * activity's onClick, which acts on the view's id. unbind clears every field it set. The base
 * binder runs first in both directions, so its own fields are handled before these.
 */
package com.obtavex.yundiuser.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class CRenantAuthenticationActivity$$ViewBinder<T extends com.obtavex.yundiuser.view.activity.CRenantAuthenticationActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so renaming
    // or removing an id stops binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_idCar, "field 'etIdCar'");
    target.etIdCar = finder.castView(view, R.id.et_idCar, "field 'etIdCar'");
    view = finder.findRequiredView(source, R.id.tv_jzclrq, "field 'tvJzclrq' and method 'onClick'");
    target.tvJzclrq = finder.castView(view, R.id.tv_jzclrq, "field 'tvJzclrq'");
    // The debouncing listener ignores a tap that arrives before the previous one has been handled,
    // so a quick double tap triggers onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sp_zjcx, "field 'spZjcx'");
    target.spZjcx = finder.castView(view, R.id.sp_zjcx, "field 'spZjcx'");
    view = finder.findRequiredView(source, R.id.et_jzda, "field 'etJzda'");
    target.etJzda = finder.castView(view, R.id.et_jzda, "field 'etJzda'");
    view = finder.findRequiredView(source, R.id.tv_jt_right, "field 'tvJtRight'");
    target.tvJtRight = finder.castView(view, R.id.tv_jt_right, "field 'tvJtRight'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onClick'");
    target.btn_commit = finder.castView(view, R.id.btn_commit, "field 'btn_commit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_papersPhoto, "field 'rlPapersPhoto' and method 'onClick'");
    target.rlPapersPhoto = finder.castView(view, R.id.rl_papersPhoto, "field 'rlPapersPhoto'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // These are the same eight fields assigned in bind, so a field added to bind must also be
    // cleared here.
    target.etName = null;
    target.etIdCar = null;
    target.tvJzclrq = null;
    target.spZjcx = null;
    target.etJzda = null;
    target.tvJtRight = null;
    target.btn_commit = null;
    target.rlPapersPhoto = null;
  }
}
