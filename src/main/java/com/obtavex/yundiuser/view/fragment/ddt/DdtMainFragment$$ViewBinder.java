/*
 * Binds the target fragment's scrollView on bind by finding the required R.id.scroll_view in
 * source and casting it to PullToZoomScrollViewEx, and sets that field back to null on unbind.
 */
package com.obtavex.yundiuser.view.fragment.ddt;

import android.view.View;

import butterknife.ButterKnife;

import com.obtavex.yundiuser.R;
import com.pulltozoomview.PullToZoomScrollViewEx;

public class DdtMainFragment$$ViewBinder <T extends com.obtavex.yundiuser.view.fragment.ddt.DdtMainFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        target.scrollView = (PullToZoomScrollViewEx) finder.castView((View) finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'"), R.id.scroll_view, "field 'scrollView'");
    }

    @Override
    public void unbind(T target) {
        target.scrollView = null;
    }
}
