/*
 * Binds EditTelLayout's edit field and clear icon by id from the source view, failing with the
 * quoted field description if either is absent, and casts each to its field type; unbind sets both
 * to null.
 */
package com.obtavex.user.base.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.obtavex.user.R;

public class EditTelLayout$$ViewBinder<T extends EditTelLayout> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.common_edit_tel, "field 'commonEditTel'");
        target.commonEditTel = finder.castView(view, R.id.common_edit_tel, "field 'commonEditTel'");
        view = finder.findRequiredView(source, R.id.common_iv_tel_cancel, "field 'commonIvTelCancel'");
        target.commonIvTelCancel = finder.castView(view, R.id.common_iv_tel_cancel, "field 'commonIvTelCancel'");
    }

    @Override public void unbind(T target) {
        target.commonEditTel = null;
        target.commonIvTelCancel = null;
    }
}
