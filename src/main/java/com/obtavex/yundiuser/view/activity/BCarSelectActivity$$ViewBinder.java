/*
 * Wires the car-brand selection screen's views into a BCarSelectActivity. bind lets the base
 * binder handle its own fields first. It then looks up each of nine views by id in the source,
 * casts it to the field's type and stores it in the matching field of the target. unbind reverses
 * this: the base binder clears its fields, then the same nine fields are set to null. bind must
 * run before any of these fields are used, and after unbind the activity holds none of them.
 */
package com.obtavex.yundiuser.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;
import com.obtavex.user.base.widget.BSideLetterBar;

public class BCarSelectActivity$$ViewBinder<T extends BCarSelectActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView throws an exception naming the quoted field when the id is absent from
        // the source, and castView does the same when the view is not of the field's type, so a
        // layout lacking any of these ids cannot be bound.
        view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
        target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
        view = finder.findRequiredView(source, R.id.iv_search_clear, "field 'ivSearchClear'");
        target.ivSearchClear = finder.castView(view, R.id.iv_search_clear, "field 'ivSearchClear'");
        view = finder.findRequiredView(source, R.id.listview_all_city, "field 'listviewAllCity'");
        target.listviewAllCity = finder.castView(view, R.id.listview_all_city, "field 'listviewAllCity'");
        view = finder.findRequiredView(source, R.id.tv_letter_overlay, "field 'tvLetterOverlay'");
        target.tvLetterOverlay = finder.castView(view, R.id.tv_letter_overlay, "field 'tvLetterOverlay'");
        view = finder.findRequiredView(source, R.id.side_letter_bar, "field 'sideLetterBar'");
        target.sideLetterBar = finder.castView(view, R.id.side_letter_bar, "field 'sideLetterBar'");
        view = finder.findRequiredView(source, R.id.listview_search_result, "field 'listviewSearchResult'");
        target.listviewSearchResult = finder.castView(view, R.id.listview_search_result, "field 'listviewSearchResult'");
        view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
        view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
        target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
        view = finder.findRequiredView(source, R.id.hindTv, "field 'hindTv'");
        target.hindTv = finder.castView(view, R.id.hindTv, "field 'hindTv'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        // Clearing each field bound above keeps the activity from holding its views after
        // unbinding; a field added to bind needs a matching line here.
        target.etSearch = null;
        target.ivSearchClear = null;
        target.listviewAllCity = null;
        target.tvLetterOverlay = null;
        target.sideLetterBar = null;
        target.listviewSearchResult = null;
        target.emptyView = null;
        target.idToolbar = null;
        target.hindTv = null;
    }
}
