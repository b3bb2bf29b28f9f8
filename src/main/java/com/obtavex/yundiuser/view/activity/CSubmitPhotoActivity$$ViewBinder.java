/*
 * Binds CSubmitPhotoActivity's gvPhoto grid and tvConfirm button to views from its layout, on top
 * of the base activity's binding, and sends confirm clicks to the activity's onClick. unbind
 * clears the same fields so the released activity keeps no view references.
 */
package com.obtavex.yundiuser.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;
import com.example.sinmon.linegridview.LineGridView;

public class CSubmitPhotoActivity$$ViewBinder<T extends CSubmitPhotoActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        target.gvPhoto = finder.castView(finder.findRequiredView(source, R.id.gv_photo, "field 'gvPhoto'"), R.id.gv_photo, "field 'gvPhoto'");
        // One lookup serves both the tvConfirm field and the click listener. findRequiredView
        // fails at bind time if the id is absent from the layout.
        view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
        target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.gvPhoto = null;
        target.tvConfirm = null;
    }
}
