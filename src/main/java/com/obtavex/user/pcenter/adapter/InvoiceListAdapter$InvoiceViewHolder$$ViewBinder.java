/*
 * Connects the status, time, title and amount TextViews of an invoice row to the holder's fields
 * by id. Each lookup uses findRequiredView, which fails and names the quoted field when an id is
 * missing, and then casts the view to the field's type. unbind nulls all four fields so the holder
 * drops its view references.
 */
package com.obtavex.user.pcenter.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.obtavex.user.R;

public class InvoiceListAdapter$InvoiceViewHolder$$ViewBinder<T extends com.obtavex.user.pcenter.adapter.InvoiceListAdapter.InvoiceViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.status, "field 'mStatusTv'");
    target.mStatusTv = finder.castView(view, R.id.status, "field 'mStatusTv'");
    view = finder.findRequiredView(source, R.id.time_tv, "field 'mTimeView'");
    target.mTimeView = finder.castView(view, R.id.time_tv, "field 'mTimeView'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.title_tv, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.money_tv, "field 'mMoneyTv'");
    target.mMoneyTv = finder.castView(view, R.id.money_tv, "field 'mMoneyTv'");
  }

  @Override
  public void unbind(T target) {
    target.mStatusTv = null;
    target.mTimeView = null;
    target.mTitleTv = null;
    target.mMoneyTv = null;
  }
}
