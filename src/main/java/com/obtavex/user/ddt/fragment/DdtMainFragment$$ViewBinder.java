/*
 * Binds the two views of DdtMainFragment by id, storing the refresh layout and the parent layout
 * into its fields, and clears both fields again on unbind. ButterKnife.bind and ButterKnife.unbind
 * in that fragment drive the two methods.
 */
package com.obtavex.user.ddt.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.obtavex.user.R;

public class DdtMainFragment$$ViewBinder<T extends DdtMainFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.scroll_view, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.scroll_view, "field 'mRefreshLayout'");
        view = (View) finder.findRequiredView(source, R.id.rl_parent, "field 'rlParent'");
        target.rlParent = finder.castView(view, R.id.rl_parent, "field 'rlParent'");
    }

    @Override
    public void unbind(T target) {
        target.mRefreshLayout = null;
        target.rlParent = null;
    }
}
