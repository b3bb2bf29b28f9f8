/*
 * Connects PrePaySecondStepFragment to its layout. bind looks up eight views by id, casts each to
 * its field's type and stores it. It also hooks tv_next's clicks to the fragment's onClick. unbind
 * nulls the same eight fields.
 */
package com.obtavex.yundiuser.view.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.yundiuser.R;

public class PrePaySecondStepFragment$$ViewBinder<T extends com.obtavex.yundiuser.view.fragment.PrePaySecondStepFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Binding stops with an error if an id is missing from the layout or if a view's class does
    // not match its field's type, so the layout and the fields must agree.
    target.txCost = finder.castView(finder.findRequiredView(source, R.id.tx_cost, "field 'txCost'"), R.id.tx_cost, "field 'txCost'");
    target.txBank = finder.castView(finder.findRequiredView(source, R.id.tx_bank, "field 'txBank'"), R.id.tx_bank, "field 'txBank'");
    target.txCardnumber = finder.castView(finder.findRequiredView(source, R.id.tx_cardnumber, "field 'txCardnumber'"), R.id.tx_cardnumber, "field 'txCardnumber'");
    target.etName = finder.castView(finder.findRequiredView(source, R.id.et_name, "field 'etName'"), R.id.et_name, "field 'etName'");
    target.etId = finder.castView(finder.findRequiredView(source, R.id.et_id, "field 'etId'"), R.id.et_id, "field 'etId'");
    target.etPhone = finder.castView(finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'"), R.id.et_phone, "field 'etPhone'");
    target.cbAgree = finder.castView(finder.findRequiredView(source, R.id.cb_agree, "field 'cbAgree'"), R.id.cb_agree, "field 'cbAgree'");
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    // The debouncing listener ignores a second click that comes before the first is handled, so
    // one tap advances the flow once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Dropping these references lets the old view tree be freed after the fragment's view is
    // destroyed.
    target.txCost = null;
    target.txBank = null;
    target.txCardnumber = null;
    target.etName = null;
    target.etId = null;
    target.etPhone = null;
    target.cbAgree = null;
    target.tvNext = null;
  }
}
