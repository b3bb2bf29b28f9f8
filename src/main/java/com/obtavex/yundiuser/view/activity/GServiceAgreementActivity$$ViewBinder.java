/*
 * Binds the agreement screen's WebView into target.wbService by resource id after the base binder
 * runs, and unbind clears it again after the base unbind. If the layout has no wb_service view,
 * findRequiredView fails with an error naming 'wbService'.
 */
package com.obtavex.yundiuser.view.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class GServiceAgreementActivity$$ViewBinder<T extends GServiceAgreementActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.wb_service, "field 'wbService'");
        target.wbService = (WebView) finder.castView(view, R.id.wb_service, "field 'wbService'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.wbService = null;

    }
}
