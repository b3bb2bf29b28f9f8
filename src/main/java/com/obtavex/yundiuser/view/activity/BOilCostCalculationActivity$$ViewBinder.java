/*
 * Wires the oil-cost screen's views to its activity. bind looks up the two selection image views
 * and stores them in the target's fields. It then gives the two content rows debounced click
 * listeners that forward to the activity's onclick handler. unbind clears the two image fields
 * after the superclass binder has done its own cleanup.
 */
package com.obtavex.yundiuser.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class BOilCostCalculationActivity$$ViewBinder<T extends BOilCostCalculationActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The superclass binder runs first, so whatever the base activity binds is in place before
        // this screen's views are looked up.
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails with the quoted description if the layout lacks the id, so both
        // image views must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.iv_select1, "field 'ivSelect1'");
        target.ivSelect1 = finder.castView(view, R.id.iv_select1, "field 'ivSelect1'");
        view = finder.findRequiredView(source, R.id.iv_select2, "field 'ivSelect2'");
        target.ivSelect2 = finder.castView(view, R.id.iv_select2, "field 'ivSelect2'");
        // The rows themselves are not stored; only their listeners are kept. Both rows route to
        // the same handler, which branches on the clicked view's id.
        view = finder.findRequiredView(source, R.id.rl_content1, "method 'onclick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View clicked) {
                target.onclick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_content2, "method 'onclick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View clicked) {
                target.onclick(clicked);
            }
        });
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        // Only the two stored fields are nulled; the row listeners stay attached to their views.
        target.ivSelect1 = null;
        target.ivSelect2 = null;
    }
}
