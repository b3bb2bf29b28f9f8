/*
 * Binds the select-line screen's views to its fields and routes clicks on its previous-day and
 * next-day containers to the activity's onClick. bind runs the base binder first, then looks up
 * each view by resource id. A listener is attached only to those two containers. unbind calls the
 * base unbind and then clears every field set here, so the activity stops holding those views
 * after it is torn down.
 */
package com.obtavex.yundiuser.view.activity.ddt;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshLayout;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class DdtSelectLineActivity$$ViewBinder<T extends DdtSelectLineActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // findRequiredView makes binding fail at once if the layout lacks this id, and castView
        // checks the view type; the quoted text only names the field in that error.
        target.mRefreshLayout = (YDRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_refresh, "field 'mRefreshLayout'"), R.id.rl_refresh, "field 'mRefreshLayout'");
        target.mListview = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_listview, "field 'mListview'"), R.id.lv_listview, "field 'mListview'");
        // The previous-day container is looked up once and used twice: it fills the field and it
        // receives the click listener.
        view = (View) finder.findRequiredView(source, R.id.ll_previous, "field 'llPrevious' and method 'onClick'");
        target.llPrevious = (LinearLayout) finder.castView(view, R.id.ll_previous, "field 'llPrevious'");
        // DebouncingOnClickListener drops a repeated click that arrives in quick succession, so a
        // double tap moves the day only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_next, "field 'llNext' and method 'onClick'");
        target.llNext = (LinearLayout) finder.castView(view, R.id.ll_next, "field 'llNext'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvSreachStart = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sreach_start, "field 'tvSreachStart'"), R.id.tv_sreach_start, "field 'tvSreachStart'");
        target.tvSreachTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sreach_time, "field 'tvSreachTime'"), R.id.tv_sreach_time, "field 'tvSreachTime'");
        target.tvSreachEnd = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sreach_end, "field 'tvSreachEnd'"), R.id.tv_sreach_end, "field 'tvSreachEnd'");
        target.tvPrevious = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_previous, "field 'tvPrevious'"), R.id.tv_previous, "field 'tvPrevious'");
        target.tvNext = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_next, "field 'tvNext'"), R.id.tv_next, "field 'tvNext'");
    }

    @Override
    public void unbind(T target) {
        // Base views are released first, then the fields this binder set, in the same order they
        // were bound.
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
    }
}
