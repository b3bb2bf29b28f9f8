/*
 * Binds eight views of CRenantAuthenticationActivity by resource id after the base binder has run.
 * Clicks on the date field, the commit button and the photo row are routed to the activity's
 * onClick. Each lookup fails with the quoted field description if its id is absent from the
 * layout. unbind nulls the same eight fields after the base fields are cleared.
 */
package com.obtavex.user.rentcar.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class CRenantAuthenticationActivity$$ViewBinder<T extends CRenantAuthenticationActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_idCar, "field 'etIdCar'");
    target.etIdCar = finder.castView(view, R.id.et_idCar, "field 'etIdCar'");
    view = finder.findRequiredView(source, R.id.tv_jzclrq, "field 'tvJzclrq' and method 'onClick'");
    target.tvJzclrq = finder.castView(view, R.id.tv_jzclrq, "field 'tvJzclrq'");
    // ButterKnife's debouncing listener ignores a click that follows the previous one too quickly.
    // A double tap therefore cannot open the picker twice or submit twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sp_zjcx, "field 'spZjcx'");
    target.spZjcx = finder.castView(view, R.id.sp_zjcx, "field 'spZjcx'");
    view = finder.findRequiredView(source, R.id.et_jzda, "field 'etJzda'");
    target.etJzda = finder.castView(view, R.id.et_jzda, "field 'etJzda'");
    view = finder.findRequiredView(source, R.id.tv_jt_right, "field 'tvJtRight'");
    target.tvJtRight = finder.castView(view, R.id.tv_jt_right, "field 'tvJtRight'");
    // The commit button shares the activity's single onClick, which tells the sources apart by
    // view id.
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onClick'");
    target.btn_commit = finder.castView(view, R.id.btn_commit, "field 'btn_commit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_papersPhoto, "field 'rlPapersPhoto' and method 'onClick'");
    target.rlPapersPhoto = finder.castView(view, R.id.rl_papersPhoto, "field 'rlPapersPhoto'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Each field is nulled so the activity does not keep views after unbinding.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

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
