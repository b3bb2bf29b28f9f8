/*
 * Wires the evaluate list screen's views into an EvaluateListActivity once the base binder has
 * run. It looks up the two tab labels and the pager by id and stores them on the target. It routes
 * clicks on both tabs to the target's single onClick through a debouncing listener. unbind first
 * runs the base unbind and then clears the same three fields.
 */
package com.obtavex.yundiuser.view.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class EvaluateListActivity$$ViewBinder<T extends EvaluateListActivity> extends BaseActivity$$ViewBinder<T> {
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        // findRequiredView fails with this description when the id is missing from the layout, so
        // the layout must contain all three views.
        View view = (View) finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany' and method 'onClick'");
        target.tvCompany = (TextView) finder.castView(view, R.id.tv_company, "field 'tvCompany'");
        // DebouncingOnClickListener passes only the first of taps that arrive together to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_driver, "field 'tvDriver' and method 'onClick'");
        target.tvDriver = (TextView) finder.castView(view, R.id.tv_driver, "field 'tvDriver'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.viewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'"), R.id.viewpager, "field 'viewPager'");
    }

    public void unbind(T target) {
        super.unbind(target);
        target.tvCompany = null;
        target.tvDriver = null;
        target.viewPager = null;
    }
}
