/*
 * Binds the views of a BOrderStateFinishFragment to its fields and click handler, and later clears
 * those fields. bind looks up twelve views by id in source, casts each one to its field's type and
 * stores it on target. Eight of them also get a debouncing listener that calls target.onClick, so
 * one handler serves every clickable view and tells them apart by id. unbind nulls the same twelve
 * fields, so the fields can be used only after bind and before unbind.
 */
package com.obtavex.yundiuser.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.widget.DetailItemView;

/**
 * T is generic so the binder also serves subclasses of the fragment; the package-private fields it
 * writes must be reachable from this package.
 */
public class BOrderStateFinishFragment$$ViewBinder<T extends BOrderStateFinishFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required: findRequiredView fails with the given description if the id is missing
   * from source, and castView fails with it if the view has the wrong type. A layout change that
   * drops or retypes one of these ids therefore breaks binding at once.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.accountIv, "field 'accountIv'");
    target.accountIv = finder.castView(view, R.id.accountIv, "field 'accountIv'");
    view = finder.findRequiredView(source, R.id.acountLin, "field 'acountLin'");
    target.acountLin = finder.castView(view, R.id.acountLin, "field 'acountLin'");
    // The description also names the click method, because this view gets a listener below.
    view = finder.findRequiredView(source, R.id.seeAcountDIV, "field 'seeAcountDIV' and method 'onClick'");
    target.seeAcountDIV = finder.castView(view, R.id.seeAcountDIV, "field 'seeAcountDIV'");
    // The debouncing listener drops a click that comes right after another, so a double tap opens
    // one screen, not two.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.commentDIV, "field 'commentDIV' and method 'onClick'");
    target.commentDIV = finder.castView(view, R.id.commentDIV, "field 'commentDIV'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.photoBtn, "field 'photoBtn' and method 'onClick'");
    target.photoBtn = finder.castView(view, R.id.photoBtn, "field 'photoBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    // personLin, acountLin and companyLin get no listener; initData only changes their visibility
    // and text.
    view = finder.findRequiredView(source, R.id.personLin, "field 'personLin'");
    target.personLin = finder.castView(view, R.id.personLin, "field 'personLin'");
    view = finder.findRequiredView(source, R.id.telServiceTv, "field 'telServiceTv' and method 'onClick'");
    target.telServiceTv = finder.castView(view, R.id.telServiceTv, "field 'telServiceTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.companyLin, "field 'companyLin'");
    target.companyLin = finder.castView(view, R.id.companyLin, "field 'companyLin'");
    view = finder.findRequiredView(source, R.id.breakRuleTv, "field 'breakRuleTv' and method 'onClick'");
    target.breakRuleTv = finder.castView(view, R.id.breakRuleTv, "field 'breakRuleTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.insuranceReportTv, "field 'insuranceReportTv' and method 'onClick'");
    target.insuranceReportTv = finder.castView(view, R.id.insuranceReportTv, "field 'insuranceReportTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.serviceCenterTv, "field 'serviceCenterTv' and method 'onClick'");
    target.serviceCenterTv = finder.castView(view, R.id.serviceCenterTv, "field 'serviceCenterTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.agreementDesTv, "field 'agreementDesTv' and method 'onClick'");
    target.agreementDesTv = finder.castView(view, R.id.agreementDesTv, "field 'agreementDesTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
  }

  /**
   * Clears exactly the fields bind set; this method leaves the click listeners on the views.
   */
  @Override public void unbind(T target) {
    target.accountIv = null;
    target.acountLin = null;
    target.seeAcountDIV = null;
    target.commentDIV = null;
    target.photoBtn = null;
    target.personLin = null;
    target.telServiceTv = null;
    target.companyLin = null;
    target.breakRuleTv = null;
    target.insuranceReportTv = null;
    target.serviceCenterTv = null;
    target.agreementDesTv = null;
  }
}
