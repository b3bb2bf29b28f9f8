/*
 * Binds CloseOrderFragment's views once its layout is inflated: rl_refresh into mRefreshLayout and
 * lv_listview into mListview, each looked up as required and cast to its field's type. unbind sets
 * both fields back to null so the fragment keeps no reference to the released views.
 */
package com.obtavex.yundiuser.view.fragment.ddt;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshLayout;
import com.obtavex.yundiuser.R;

public class CloseOrderFragment$$ViewBinder<T extends CloseOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.rl_refresh, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.lv_listview, "field 'mListview'");
    target.mListview = finder.castView(view, R.id.lv_listview, "field 'mListview'");
  }

  @Override
  public void unbind(T target) {
    target.mRefreshLayout = null;
    target.mListview = null;
  }
}
