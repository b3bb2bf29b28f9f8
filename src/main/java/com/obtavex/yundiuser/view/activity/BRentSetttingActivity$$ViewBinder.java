/*
 * Connects the rent-settings screen's view fields to the views in its layout, and sends clicks on
 * two of those views to the screen's onClick handler. bind first runs the base binder. For each id
 * it then finds the required view, casts it to the field's type and stores it on the target. The
 * no-rent item and the save button also get debouncing click listeners. unbind runs the base
 * unbind and then nulls the same fields, so the activity's fields are only usable between bind and
 * unbind.
 */
package com.obtavex.yundiuser.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class BRentSetttingActivity$$ViewBinder<T extends BRentSetttingActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first, so fields inherited from BaseActivity are set before this
        // screen's own fields.
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails with an error quoting the description string when the id is
        // absent, and castView fails the same way when the view is not the field's type, so layout
        // and field types must agree.
        view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
        target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
        view = finder.findRequiredView(source, R.id.rentSetTitleTv, "field 'rentSetTitleTv'");
        target.rentSetTitleTv = finder.castView(view, R.id.rentSetTitleTv, "field 'rentSetTitleTv'");
        view = finder.findRequiredView(source, R.id.rentSetDesTv, "field 'rentSetDesTv'");
        target.rentSetDesTv = finder.castView(view, R.id.rentSetDesTv, "field 'rentSetDesTv'");
        view = finder.findRequiredView(source, R.id.tb_soundSwitch, "field 'tbSoundSwitch'");
        target.tbSoundSwitch = finder.castView(view, R.id.tb_soundSwitch, "field 'tbSoundSwitch'");
        view = finder.findRequiredView(source, R.id.timeRangeTv, "field 'timeRangeTv'");
        target.timeRangeTv = finder.castView(view, R.id.timeRangeTv, "field 'timeRangeTv'");
        view = finder.findRequiredView(source, R.id.rangeSeekBar, "field 'rangeSeekBar'");
        target.rangeSeekBar = finder.castView(view, R.id.rangeSeekBar, "field 'rangeSeekBar'");
        view = finder.findRequiredView(source, R.id.minTimeTv, "field 'minTimeTv'");
        target.minTimeTv = finder.castView(view, R.id.minTimeTv, "field 'minTimeTv'");
        view = finder.findRequiredView(source, R.id.maxTimeTv, "field 'maxTimeTv'");
        target.maxTimeTv = finder.castView(view, R.id.maxTimeTv, "field 'maxTimeTv'");
        // The description names both a field and a method because this view is stored and also
        // feeds onClick below.
        view = finder.findRequiredView(source, R.id.noRentIv, "field 'noRentIv' and method 'onClick'");
        target.noRentIv = finder.castView(view, R.id.noRentIv, "field 'noRentIv'");
        // DebouncingOnClickListener drops extra taps that arrive before the previous one has been
        // handled, so a quick double tap reaches onClick once; the clicked view is passed on so
        // onClick can switch on its id.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View clickedView
                    ) {

                        target.onClick(clickedView);
                    }
                });
        view = finder.findRequiredView(source, R.id.rentLin, "field 'rentLin'");
        target.rentLin = finder.castView(view, R.id.rentLin, "field 'rentLin'");
        // Same pattern as the no-rent item: the save button is stored and its clicks go to the
        // same onClick, which tells the two apart by id.
        view = finder.findRequiredView(source, R.id.saveBtn, "field 'saveBtn' and method 'onClick'");
        target.saveBtn = finder.castView(view, R.id.saveBtn, "field 'saveBtn'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View clickedView
                    ) {

                        target.onClick(clickedView);
                    }
                });
    }

    /**
     * Clears every field set by bind so the activity no longer holds its views; the click
     * listeners set on the views are not removed here.
     */
    @Override public void unbind(T target) {
        super.unbind(target);

        target.idToolbar = null;
        target.rentSetTitleTv = null;
        target.rentSetDesTv = null;
        target.tbSoundSwitch = null;
        target.timeRangeTv = null;
        target.rangeSeekBar = null;
        target.minTimeTv = null;
        target.maxTimeTv = null;
        target.noRentIv = null;
        target.rentLin = null;
        target.saveBtn = null;
    }
}
