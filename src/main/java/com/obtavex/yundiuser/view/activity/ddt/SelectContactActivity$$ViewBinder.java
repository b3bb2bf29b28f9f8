/*
 * Wires SelectContactActivity's view fields to the views in its layout by resource id, and sends
 * clicks on the add-passenger row and the confirm text to the activity's onClick. bind lets the
 * base binder run first, then looks up each required view, casts it to the field's type and stores
 * it. unbind calls the base unbind and then clears the same five fields. Both click listeners are
 * DebouncingOnClickListener instances, which debounce repeated taps.
 */
package com.obtavex.yundiuser.view.activity.ddt;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshLayout;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class SelectContactActivity$$ViewBinder<T extends SelectContactActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        // findRequiredView throws when the id is missing from the inflated layout, and the quoted
        // description names the field in that error.
        target.mRefreshLayout = (YDRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_refresh, "field 'mRefreshLayout'"), R.id.rl_refresh, "field 'mRefreshLayout'");
        target.mListview = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_listview, "field 'mListview'"), R.id.lv_listview, "field 'mListview'");
        // One lookup serves both the field and the click listener, and the view variable is reused
        // for the next clickable view.
        View view = (View) finder.findRequiredView(source, R.id.add_passenger, "field 'addPassenger' and method 'onClick'");
        target.addPassenger = (RelativeLayout) finder.castView(view, R.id.add_passenger, "field 'addPassenger'");
        // Both listeners call the same target.onClick, which tells the two views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
        target.tvSure = (TextView) finder.castView(view, R.id.tv_sure, "field 'tvSure'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rlSubmit = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_submit, "field 'rlSubmit'"), R.id.rl_submit, "field 'rlSubmit'");
    }

    @Override
    public void unbind(T target) {
        // After the base clears its own fields, these five are set to null so the activity stops
        // referencing the released views.
        super.unbind(target);
        target.mRefreshLayout = null;
        target.mListview = null;
        target.addPassenger = null;
        target.tvSure = null;
        target.rlSubmit = null;
    }
}
