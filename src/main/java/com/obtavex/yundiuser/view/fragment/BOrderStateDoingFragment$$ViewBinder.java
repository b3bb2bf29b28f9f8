/*
 * Connects the in-progress order fragment to its inflated layout. bind looks up thirteen views by
 * id in source, casts each one to the type of the matching target field and stores it there. Nine
 * of those views also get a debouncing click listener that calls target.onClick with the clicked
 * view, so all click handling stays in the fragment. unbind undoes the field half by setting the
 * same thirteen fields to null. bind must run after the layout exists and unbind after the
 * fragment's view is gone, which matches the fragment's onCreateView and onDestroyView.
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
 * The binder accepts the fragment type or any subclass and writes its package-private fields
 * directly, which is why it sits in the fragment's package.
 */
public class BOrderStateDoingFragment$$ViewBinder<T extends com.obtavex.yundiuser.view.fragment.BOrderStateDoingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused: each lookup overwrites it, and each listener is attached right after
    // its lookup, before the next lookup replaces it.
    View view;
    view = finder.findRequiredView(source, R.id.rendTimeIv, "field 'rendTimeIv'");
    target.rendTimeIv = finder.castView(view, R.id.rendTimeIv, "field 'rendTimeIv'");
    view = finder.findRequiredView(source, R.id.remainTimeIv, "field 'remainTimeIv'");
    target.remainTimeIv = finder.castView(view, R.id.remainTimeIv, "field 'remainTimeIv'");
    view = finder.findRequiredView(source, R.id.takeOffDIV, "field 'takeOffDIV' and method 'onClick'");
    target.takeOffDIV = finder.castView(view, R.id.takeOffDIV, "field 'takeOffDIV'");
    // DebouncingOnClickListener drops repeat clicks that arrive before the main thread re-enables
    // it, so a double tap opens one dialog or activity, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener forwards to the single onClick, which dispatches on the clicked view's
        // id.
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.returnCarDIV, "field 'returnCarDIV' and method 'onClick'");
    target.returnCarDIV = finder.castView(view, R.id.returnCarDIV, "field 'returnCarDIV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.insuranceDIV, "field 'insuranceDIV' and method 'onClick'");
    target.insuranceDIV = finder.castView(view, R.id.insuranceDIV, "field 'insuranceDIV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.photoBtn, "field 'photoBtn' and method 'onClick'");
    target.photoBtn = finder.castView(view, R.id.photoBtn, "field 'photoBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.acountBtn, "field 'acountBtn' and method 'onClick'");
    target.acountBtn = finder.castView(view, R.id.acountBtn, "field 'acountBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // personLin and companyLin get no listener; the fragment only switches them between visible
    // and gone.
    view = finder.findRequiredView(source, R.id.personLin, "field 'personLin'");
    target.personLin = finder.castView(view, R.id.personLin, "field 'personLin'");
    view = finder.findRequiredView(source, R.id.telServiceTv, "field 'telServiceTv' and method 'onClick'");
    target.telServiceTv = finder.castView(view, R.id.telServiceTv, "field 'telServiceTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.companyLin, "field 'companyLin'");
    target.companyLin = finder.castView(view, R.id.companyLin, "field 'companyLin'");
    view = finder.findRequiredView(source, R.id.rulesTv, "field 'rulesTv' and method 'onClick'");
    target.rulesTv = finder.castView(view, R.id.rulesTv, "field 'rulesTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.serviceCenterTv, "field 'serviceCenterTv' and method 'onClick'");
    target.serviceCenterTv = finder.castView(view, R.id.serviceCenterTv, "field 'serviceCenterTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.agreementDesTv, "field 'agreementDesTv' and method 'onClick'");
    target.agreementDesTv = finder.castView(view, R.id.agreementDesTv, "field 'agreementDesTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.rendTimeIv = null;
    target.remainTimeIv = null;
    target.takeOffDIV = null;
    target.returnCarDIV = null;
    target.insuranceDIV = null;
    target.photoBtn = null;
    target.acountBtn = null;
    target.personLin = null;
    target.telServiceTv = null;
    target.companyLin = null;
    target.rulesTv = null;
    target.serviceCenterTv = null;
    target.agreementDesTv = null;
  }
}
