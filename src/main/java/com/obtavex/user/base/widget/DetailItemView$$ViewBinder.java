/*
 * Binds DetailItemView's annotated fields by looking up each id in source with findRequiredView,
 * which fails with the quoted field description if the view is absent. castView then converts each
 * view to its field's type, while downLinView is a plain View and is assigned without a cast.
 * unbind sets every field to null so the views are no longer referenced.
 */
package com.obtavex.user.base.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.obtavex.user.R;

public class DetailItemView$$ViewBinder<T extends DetailItemView> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tagIv, "field 'tagIv'");
        target.tagIv = finder.castView(view, R.id.tagIv, "field 'tagIv'");
        view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.titleTv, "field 'titleTv'");
        view = finder.findRequiredView(source, R.id.stateTv, "field 'stateTv'");
        target.stateTv = finder.castView(view, R.id.stateTv, "field 'stateTv'");
        view = finder.findRequiredView(source, R.id.desTv, "field 'desTv'");
        target.desTv = finder.castView(view, R.id.desTv, "field 'desTv'");
        view = finder.findRequiredView(source, R.id.downLinView, "field 'downLinView'");
        target.downLinView = view;
    }

    @Override public void unbind(T target) {
        target.tagIv = null;
        target.titleTv = null;
        target.stateTv = null;
        target.desTv = null;
        target.downLinView = null;
    }
}
