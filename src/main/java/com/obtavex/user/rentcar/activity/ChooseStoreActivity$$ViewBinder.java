/*
 * Fills ChooseStoreActivity's view fields from the layout and clears them again. bind lets the
 * base binder run first, then for each id finds the required view, casts it to the field's type
 * and assigns it. Only rl_sreach also gets a click listener, which forwards to the activity's
 * onClick. unbind clears the base fields first and then nulls the same eight fields that bind set.
 */
package com.obtavex.user.rentcar.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class ChooseStoreActivity$$ViewBinder<T extends ChooseStoreActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout. A
    // layout change that drops any of these views therefore breaks binding at once, instead of
    // leaving a null field to fail later.
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'");
    target.tvHint = finder.castView(view, R.id.tv_hint, "field 'tvHint'");
    view = finder.findRequiredView(source, R.id.rl_sreach, "field 'rlSreach' and method 'onClick'");
    target.rlSreach = finder.castView(view, R.id.rl_sreach, "field 'rlSreach'");
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so a quick double tap opens the store map search only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ls_area, "field 'lsArea'");
    target.lsArea = finder.castView(view, R.id.ls_area, "field 'lsArea'");
    view = finder.findRequiredView(source, R.id.ls_store, "field 'lsStore'");
    target.lsStore = finder.castView(view, R.id.ls_store, "field 'lsStore'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
    view = finder.findRequiredView(source, R.id.ll_list, "field 'llList'");
    target.llList = finder.castView(view, R.id.ll_list, "field 'llList'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling these references lets the views be released with the layout even while the activity
    // object is still reachable.
    target.tvCancel = null;
    target.tvContent = null;
    target.tvHint = null;
    target.rlSreach = null;
    target.lsArea = null;
    target.lsStore = null;
    target.llEmpty = null;
    target.llList = null;
  }
}
