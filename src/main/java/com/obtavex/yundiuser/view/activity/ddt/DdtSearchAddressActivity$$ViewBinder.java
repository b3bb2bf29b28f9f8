/*
 * Copies views from the activity's inflated layout into its fields, and clears them again. bind
 * runs the base binder first, then, for each of seven ids, looks up a required view and casts it
 * to the field's type. unbind runs the base unbind and then nulls the same seven fields, so the
 * two lists must be kept in step when a bound field is added or removed.
 */
package com.obtavex.yundiuser.view.activity.ddt;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class DdtSearchAddressActivity$$ViewBinder<T extends DdtSearchAddressActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // The quoted field description is what ButterKnife puts in the error it raises when the id
        // is missing from the layout or the view has the wrong type.
        view = finder.findRequiredView(source, R.id.lv_listview, "field 'mListview'");
        target.mListview = finder.castView(view, R.id.lv_listview, "field 'mListview'");
        view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
        target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
        view = finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch'");
        target.rlSearch = finder.castView(view, R.id.rl_search, "field 'rlSearch'");
        view = finder.findRequiredView(source, R.id.tv_keyWord, "field 'keyWord'");
        target.keyWord = finder.castView(view, R.id.tv_keyWord, "field 'keyWord'");
        view = finder.findRequiredView(source, R.id.tv_nodata, "field 'tvNodata'");
        target.tvNodata = finder.castView(view, R.id.tv_nodata, "field 'tvNodata'");
        view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
        target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
        view = finder.findRequiredView(source, R.id.rl_select_city, "field 'rlSelectCity'");
        target.rlSelectCity = finder.castView(view, R.id.rl_select_city, "field 'rlSelectCity'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        // Nulling the fields drops the activity's references to the views after unbinding, so any
        // field added to bind needs a matching line here.
        target.mListview = null;
        target.idToolbar = null;
        target.rlSearch = null;
        target.keyWord = null;
        target.tvNodata = null;
        target.tvCity = null;
        target.rlSelectCity = null;
    }
}
