/*
 * Connects GMessageCenterActivity's mRefreshLayout and mListview to the rl_refresh and lv_listview
 * views after the base binder has bound the inherited fields, and nulls both again in unbind.
 * findRequiredView makes a missing id fail at bind time, with the quoted field name in the
 * message.
 */
package com.obtavex.yundiuser.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class GMessageCenterActivity$$ViewBinder<T extends com.obtavex.yundiuser.view.activity.GMessageCenterActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.rl_refresh, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.lv_listview, "field 'mListview'");
    target.mListview = finder.castView(view, R.id.lv_listview, "field 'mListview'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mRefreshLayout = null;
    target.mListview = null;
  }
}
