/*
 * Binds the four search-screen views by resource id into the activity's fields after the base
 * binder has run, and clears those fields again on unbind.
 */
package com.obtavex.user.rentcar.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class RentCarSearchAddressActivity$$ViewBinder<T extends RentCarSearchAddressActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails with a message naming the field when the id is absent from the
        // layout, and castView casts the found view to the field's declared type.
        view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
        target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
        view = finder.findRequiredView(source, R.id.tv_keyWord, "field 'keyWord'");
        target.keyWord = finder.castView(view, R.id.tv_keyWord, "field 'keyWord'");
        view = finder.findRequiredView(source, R.id.tv_nodata, "field 'tvNodata'");
        target.tvNodata = finder.castView(view, R.id.tv_nodata, "field 'tvNodata'");
        view = finder.findRequiredView(source, R.id.lv_listview, "field 'mListview'");
        target.mListview = finder.castView(view, R.id.lv_listview, "field 'mListview'");
    }

    @Override
    public void unbind(T target) {
        // The base binder's fields are released first, then this screen's four.
        super.unbind(target);
        target.tvCancel = null;
        target.keyWord = null;
        target.tvNodata = null;
        target.mListview = null;
    }
}
