/*
 * Generated ButterKnife binder that fills BIdScanActivity's three view fields from the layout and
 * routes taps on the photo view to the activity's onClick. bind runs the base binder first and
 * then looks up each required view; unbind clears the same fields after the base unbind.
 */
package com.obtavex.yundiuser.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class BIdScanActivity$$ViewBinder<T extends BIdScanActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // The photo view is looked up once and used twice: it is cast into the field and also gets
        // the click listener, so its description names both uses.
        view = finder.findRequiredView(source, R.id.iv_papersPhoto, "field 'ivPapersPhoto' and method 'onClick'");
        target.ivPapersPhoto = finder.castView(view, R.id.iv_papersPhoto, "field 'ivPapersPhoto'");
        // DebouncingOnClickListener drops rapid repeat taps and forwards each accepted tap to the
        // activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tagIv = finder.castView(finder.findRequiredView(source, R.id.tagIv, "field 'tagIv'"), R.id.tagIv, "field 'tagIv'");
        target.llParent = finder.castView(finder.findRequiredView(source, R.id.ll_parent, "field 'llParent'"), R.id.ll_parent, "field 'llParent'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Nulling the fields releases the views so the activity no longer holds the old layout
        // after unbinding.
        target.ivPapersPhoto = null;
        target.tagIv = null;
        target.llParent = null;
    }
}
