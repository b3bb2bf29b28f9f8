/*
 * Binds the list view field of InvoiceManagerActivityActivity after the base activity's own
 * bindings, and clears it again on unbind.
 */
package com.obtavex.yundiuser.view.activity.zhuanche;

import android.view.View;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class InvoiceManagerActivityActivity$$ViewBinder<T extends com.obtavex.yundiuser.view.activity.zhuanche.InvoiceManagerActivityActivity>
        extends BaseActivity$$ViewBinder<T> {

    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView throws if the layout has no lv_listview, and the quoted text names the
        // field in that error.
        view = finder.findRequiredView(source, R.id.lv_listview, "field 'mListview'");
        target.mListview = finder.castView(view, R.id.lv_listview, "field 'mListview'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.mListview = null;
    }
}
