/*
 * Binds the lv_listview view of an InvoiceJourneyActivityActivity to mListview after the base
 * binding, and nulls it again on unbind. A layout without that id makes bind fail, with the
 * message naming mListview.
 */
package com.obtavex.yundiuser.view.activity.zhuanche;

import android.view.View;

import butterknife.ButterKnife;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class InvoiceJourneyActivityActivity$$ViewBinder<T extends InvoiceJourneyActivityActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.lv_listview, "field 'mListview'");
    target.mListview = finder.castView(view, R.id.lv_listview, "field 'mListview'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mListview = null;
  }
}
