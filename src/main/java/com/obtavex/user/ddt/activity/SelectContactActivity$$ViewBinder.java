/*
 * Binds SelectContactActivity's views by id after the base class has bound its own, and clears
 * them again on unbind. The add_passenger and tv_sure views also get click listeners that forward
 * to the activity's onClick, which then dispatches on the view id.
 */
package com.obtavex.user.ddt.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshLayout;

public class SelectContactActivity$$ViewBinder<T extends SelectContactActivity> extends BaseActivity$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        // findRequiredView throws if the id is missing from the inflated layout, and the
        // description string names the field in that error; castView checks that the view has the
        // expected type.
        target.mRefreshLayout = (YDRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_refresh, "field 'mRefreshLayout'"), R.id.rl_refresh, "field 'mRefreshLayout'");
        target.mListview = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_listview, "field 'mListview'"), R.id.lv_listview, "field 'mListview'");
        // A single lookup serves both the field and the click listener, so the cast view and the
        // view that receives the listener are the same object.
        View view = (View) finder.findRequiredView(source, R.id.add_passenger, "field 'addPassenger' and method 'onClick'");
        target.addPassenger = (RelativeLayout) finder.castView(view, R.id.add_passenger, "field 'addPassenger'");
        // DebouncingOnClickListener ignores repeat clicks until its posted reset runs, so a quick
        // double tap reaches onClick only once.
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
        // Base fields are cleared first, then the five fields bound here, so the activity keeps no
        // references to these views after unbind.
        super.unbind(target);
        target.mRefreshLayout = null;
        target.mListview = null;
        target.addPassenger = null;
        target.tvSure = null;
        target.rlSubmit = null;
    }
}
