/*
 * Binds the fragment's ten view fields by resource id and wires the four clickable views to the
 * fragment's single onClick handler. bind looks up each id in source, casts it to the field's
 * declared type and stores it on target. Four of those views also get a click listener that
 * forwards to target.onClick. unbind clears the same ten fields.
 */
package com.obtavex.yundiuser.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.widget.DetailItemView;

public class BOrderStateNeedPayFragment$$ViewBinder<T extends BOrderStateNeedPayFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error that findRequiredView raises when the
    // layout lacks this id, so a renamed id fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.timeTv, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.timeTv, "field 'timeTv'");
    view = finder.findRequiredView(source, R.id.desTv, "field 'desTv'");
    target.desTv = finder.castView(view, R.id.desTv, "field 'desTv'");
    view = finder.findRequiredView(source, R.id.rentMoneyTv, "field 'rentMoneyTv'");
    target.rentMoneyTv = finder.castView(view, R.id.rentMoneyTv, "field 'rentMoneyTv'");
    view = finder.findRequiredView(source, R.id.rulesMoneyTv, "field 'rulesMoneyTv'");
    target.rulesMoneyTv = finder.castView(view, R.id.rulesMoneyTv, "field 'rulesMoneyTv'");
    view = finder.findRequiredView(source, R.id.rentMoneyDIV, "field 'rentMoneyDIV'");
    target.rentMoneyDIV = finder.castView(view, R.id.rentMoneyDIV, "field 'rentMoneyDIV'");
    // btn_cancel is both stored as a field and made clickable, which is why its description
    // mentions the field and the method.
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
    // Each listener forwards the clicked view unchanged, so target.onClick tells the four views
    // apart by id; DebouncingOnClickListener drops rapid repeat taps before they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.moneyDesTv, "field 'moneyDesTv'");
    target.moneyDesTv = finder.castView(view, R.id.moneyDesTv, "field 'moneyDesTv'");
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
    // Clears exactly the fields set in bind, so the fragment keeps no view references once its
    // view is destroyed; code that runs later must null-check them.
    target.timeTv = null;
    target.desTv = null;
    target.rentMoneyTv = null;
    target.rulesMoneyTv = null;
    target.rentMoneyDIV = null;
    target.btnCancel = null;
    target.moneyDesTv = null;
    target.rulesTv = null;
    target.serviceCenterTv = null;
    target.agreementDesTv = null;
  }
}
