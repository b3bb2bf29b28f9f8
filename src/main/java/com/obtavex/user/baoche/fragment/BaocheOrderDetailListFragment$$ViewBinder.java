/*
 * Links the order list fragment's refresh layout and list view fields to the views with ids
 * rl_refresh and lv_listview, and clears both fields again when the fragment is unbound.
 */
package com.obtavex.user.baoche.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.obtavex.user.R;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshLayout;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class BaocheOrderDetailListFragment$$ViewBinder<T extends com.obtavex.user.baoche.fragment.BaocheOrderDetailListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the layout lacks the id, and names the quoted field
    // in the error, so a layout change shows up at once.
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = (YDRefreshLayout) finder.castView(view, R.id.rl_refresh, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.lv_listview, "field 'mListview'");
    target.mListview = (ListView) finder.castView(view, R.id.lv_listview, "field 'mListview'");
  }

  @Override
  public void unbind(T target) {
    // Setting both fields to null drops the fragment's references to its views, so any code that
    // uses them after unbind sees null.
    target.mRefreshLayout = null;
    target.mListview = null;
  }
}
