/*
 * Binds the four account-form views of GAccountSettingActivity onto its fields by id and clears
 * them again, running the base binder first in both directions so fields from BaseActivity are
 * handled too.
 */
package com.obtavex.yundiuser.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;
import com.obtavex.user.base.widget.GEditLayout;

public class GAccountSettingActivity$$ViewBinder<T extends GAccountSettingActivity> extends BaseActivity$$ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with a message naming the quoted field if the id is missing from the
    // layout, and castView does the same if the view has another type, so a layout change shows up
    // at bind time.
    view = finder.findRequiredView(source, R.id.g_edit_account_bank_card, "field 'gEditAccountBankCard'");
    target.gEditAccountBankCard = (GEditLayout) finder.castView(view, R.id.g_edit_account_bank_card, "field 'gEditAccountBankCard'");
    view = finder.findRequiredView(source, R.id.g_tv_account_bank, "field 'gTvAccountBank'");
    target.gTvAccountBank = (TextView) finder.castView(view, R.id.g_tv_account_bank, "field 'gTvAccountBank'");
    view = finder.findRequiredView(source, R.id.g_edit_account_subbranch_bank, "field 'gEditAccountSubbranchBank'");
    target.gEditAccountSubbranchBank = (GEditLayout) finder.castView(view, R.id.g_edit_account_subbranch_bank, "field 'gEditAccountSubbranchBank'");
    view = finder.findRequiredView(source, R.id.g_tv_account_submit, "field 'gTvAccountSubmit'");
    target.gTvAccountSubmit = (Button) finder.castView(view, R.id.g_tv_account_submit, "field 'gTvAccountSubmit'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling the fields after super.unbind lets the activity drop its view references once it is
    // unbound.
    target.gEditAccountBankCard = null;
    target.gTvAccountBank = null;
    target.gEditAccountSubbranchBank = null;
    target.gTvAccountSubmit = null;
  }
}
