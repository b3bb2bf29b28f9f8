/*
 * Binds the photo-upload screen's views to the activity's fields through ButterKnife's Finder, and
 * unbinds them again. bind first lets the base binder fill its own fields, then looks up seven
 * views by id, casts each to its field's type and stores it on the target. Only the example-photo
 * text gets a click handler, which forwards to the activity's onClick. unbind lets the base clear
 * its fields, then sets the same seven fields back to null so the activity no longer holds the
 * views.
 */
package com.obtavex.yundiuser.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;
import com.obtavex.user.base.widget.NoScrollListView;
import com.obtavex.user.base.widget.NoScrollRecyclerView;

public class CuploadingPhotoActivity$$ViewBinder<T extends CuploadingPhotoActivity>
        extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        // findRequiredView fails when the id is absent from the layout, and the description string
        // names the field in that error.
        target.nrvUploadPhoto = finder.castView((View) finder.findRequiredView(source, R.id.nrv_uploadPhoto, "field 'nrvUploadPhoto'"), R.id.nrv_uploadPhoto, "field 'nrvUploadPhoto'");
        target.llParentview = finder.castView((View) finder.findRequiredView(source, R.id.ll_parentview, "field 'llParentview'"), R.id.ll_parentview, "field 'llParentview'");
        // The field nrvShowPhoto is filled from the id rv_showPhoto, so a layout change must keep
        // that id.
        target.nrvShowPhoto = finder.castView((View) finder.findRequiredView(source, R.id.rv_showPhoto, "field 'nrvShowPhoto'"), R.id.rv_showPhoto, "field 'nrvShowPhoto'");
        target.fl_uploadPhoto = finder.castView((View) finder.findRequiredView(source, R.id.fl_uploadPhoto, "field 'fl_uploadPhoto'"), R.id.fl_uploadPhoto, "field 'fl_uploadPhoto'");
        target.tv_attention = finder.castView((View) finder.findRequiredView(source, R.id.tv_attention, "field 'tv_attention'"), R.id.tv_attention, "field 'tv_attention'");
        target.lv_showPhoto = finder.castView((View) finder.findRequiredView(source, R.id.lv_showPhoto, "field 'lv_showPhoto'"), R.id.lv_showPhoto, "field 'lv_showPhoto'");
        View view;
        // Only tv_examplePhoto gets its click wired here; the popup's buttons are wired by hand in
        // setPopListeners().
        view = finder.findRequiredView(source, R.id.tv_examplePhoto, "field 'tvExamplePhoto' and method 'onClick'");
        target.tvExamplePhoto = finder.castView(view, R.id.tv_examplePhoto, "field 'tvExamplePhoto'");
        // ButterKnife's debouncing listener drops rapid repeat clicks, so one tap does not start
        // the example page twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The base class clears its own fields first; each field set in bind is nulled here in
        // turn.
        super.unbind(target);
        target.nrvUploadPhoto = null;
        target.llParentview = null;
        target.nrvShowPhoto = null;
        target.fl_uploadPhoto = null;
        target.tv_attention = null;
        target.lv_showPhoto = null;
        target.tvExamplePhoto = null;
    }
}
