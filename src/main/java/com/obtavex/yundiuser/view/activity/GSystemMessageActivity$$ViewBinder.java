/*
 * Binds the message list's refresh layout (rl_refresh) and RecyclerView (recyclerView) into the
 * target after the base binder, casting each to its field type. unbind nulls both after the base
 * unbind. A missing id makes findRequiredView fail with the quoted field name.
 */
package com.obtavex.yundiuser.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshLayout;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class GSystemMessageActivity$$ViewBinder<T extends GSystemMessageActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.rl_refresh, "field 'mRefreshLayout'");
        target.mRefreshLayout = (YDRefreshLayout) finder.castView(view, R.id.rl_refresh, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        // The base fields are released first, then this screen's two views.
        super.unbind(target);
        target.mRefreshLayout = null;
        target.recyclerView = null;
    }
}
