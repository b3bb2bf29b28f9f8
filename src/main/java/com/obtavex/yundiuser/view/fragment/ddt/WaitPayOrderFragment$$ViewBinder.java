/*
 * Looks up the refresh layout and list view of WaitPayOrderFragment by id, casts them to their
 * field types and stores them, while unbind nulls the same two fields. Each lookup is required, so
 * a layout missing either id fails at bind time instead of leaving a null field.
 */
package com.obtavex.yundiuser.view.fragment.ddt;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshLayout;
import com.obtavex.yundiuser.R;

public class WaitPayOrderFragment$$ViewBinder<T extends WaitPayOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = (YDRefreshLayout) finder.castView(view, R.id.rl_refresh, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.lv_listview, "field 'mListview'");
    target.mListview = (ListView) finder.castView(view, R.id.lv_listview, "field 'mListview'");
  }

  @Override public void unbind(T target) {
    target.mRefreshLayout = null;
    target.mListview = null;
  }
}
