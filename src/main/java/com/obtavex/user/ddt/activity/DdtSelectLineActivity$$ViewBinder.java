/*
 * Binds this screen's views to the activity's fields and sends their clicks into the activity's
 * single onClick handler, then clears those fields again on unbind. bind first lets the parent
 * binder bind the base activity's views. It then looks up each view id in the source and casts the
 * view to the field's type. For the clickable views it also installs a listener that forwards to
 * target.onClick. unbind clears the parent's part first and then nulls every field set here, so
 * the fields are only usable between bind and unbind.
 */
package com.obtavex.user.ddt.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshLayout;

/**
 * The type bound T lets this binder serve the activity and its subclasses, and extending the base
 * binder keeps the base activity's own views bound as well.
 */
public class DdtSelectLineActivity$$ViewBinder<T extends DdtSelectLineActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Runs first so the base activity's views are in place before this screen's fields are
        // filled.
        super.bind(finder, target, source);

        View view;
        // findRequiredView throws with the description text if the id is not in the layout, so
        // every view listed here must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.rl_refresh, "field 'mRefreshLayout'");
        // castView converts the found view to the declared type of the field, and a layout element
        // of another type fails with the same description.
        target.mRefreshLayout = finder.castView(view, R.id.rl_refresh, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.lv_listview, "field 'mListview'");
        target.mListview = finder.castView(view, R.id.lv_listview, "field 'mListview'");
        view = finder.findRequiredView(source, R.id.ll_previous, "field 'llPrevious' and method 'onClick'");
        target.llPrevious = finder.castView(view, R.id.ll_previous, "field 'llPrevious'");
        // DebouncingOnClickListener filters out rapid repeated clicks, so a quick double tap on
        // the previous-day row normally reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_next, "field 'llNext' and method 'onClick'");
        target.llNext = finder.castView(view, R.id.ll_next, "field 'llNext'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_sreach_start, "field 'tvSreachStart' and method 'onClick'");
        target.tvSreachStart = finder.castView(view, R.id.tv_sreach_start, "field 'tvSreachStart'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The date label is bound as a field only; the activity changes its text, and tapping it
        // does nothing.
        view = finder.findRequiredView(source, R.id.tv_sreach_time, "field 'tvSreachTime'");
        target.tvSreachTime = finder.castView(view, R.id.tv_sreach_time, "field 'tvSreachTime'");
        view = finder.findRequiredView(source, R.id.tv_sreach_end, "field 'tvSreachEnd' and method 'onClick'");
        target.tvSreachEnd = finder.castView(view, R.id.tv_sreach_end, "field 'tvSreachEnd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The day-step labels are only recoloured by the activity; their parent rows carry the
        // click listeners.
        view = finder.findRequiredView(source, R.id.tv_previous, "field 'tvPrevious'");
        target.tvPrevious = finder.castView(view, R.id.tv_previous, "field 'tvPrevious'");
        view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext'");
        target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
        view = finder.findRequiredView(source, R.id.rl_select_area, "field 'rlSelectArea' and method 'onClick'");
        target.rlSelectArea = finder.castView(view, R.id.rl_select_area, "field 'rlSelectArea'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The root layout is kept because the area popup is shown anchored to it.
        view = finder.findRequiredView(source, R.id.ll_mian, "field 'llMian'");
        target.llMian = finder.castView(view, R.id.ll_mian, "field 'llMian'");
        // The centre row, which swaps start and end cities, goes through the same onClick switch
        // as the other rows.
        view = finder.findRequiredView(source, R.id.rl_center, "field 'rlCenter' and method 'onClick'");
        target.rlCenter = finder.castView(view, R.id.rl_center, "field 'rlCenter'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_current_date, "field 'rlCurrentDate' and method 'onClick'");
        target.rlCurrentDate = finder.castView(view, R.id.rl_current_date, "field 'rlCurrentDate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The parent's fields are cleared first and then each field assigned in bind, so the
        // activity holds no views once unbound.
        super.unbind(target);

        target.mRefreshLayout = null;
        target.mListview = null;
        target.llPrevious = null;
        target.llNext = null;
        target.tvSreachStart = null;
        target.tvSreachTime = null;
        target.tvSreachEnd = null;
        target.tvPrevious = null;
        target.tvNext = null;
        target.rlSelectArea = null;
        target.llMian = null;
        target.rlCenter = null;
        target.rlCurrentDate = null;
    }
}
