/*
 * Binds CRentTimeActivity's three view fields after the base binder's own: the rent-time text, the
 * DatePicker widget and the view with id title. The title view is stored as a plain View with no
 * cast, so any view type in the layout fits. unbind clears the same three fields after the base
 * class clears its own.
 */
package com.obtavex.yundiuser.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;
import com.obtavex.user.base.widget.datepicker.views.DatePicker;

public class CRentTimeActivity$$ViewBinder<T extends com.obtavex.yundiuser.view.activity.CRentTimeActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tx_rent_time, "field 'txRentTime'");
    target.txRentTime = finder.castView(view, R.id.tx_rent_time, "field 'txRentTime'");
    view = finder.findRequiredView(source, R.id.datapicker, "field 'datapicker'");
    target.datapicker = finder.castView(view, R.id.datapicker, "field 'datapicker'");
    view = finder.findRequiredView(source, R.id.title, "field 'idToolbar'");
    target.idToolbar = view;
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.txRentTime = null;
    target.datapicker = null;
    target.idToolbar = null;
  }
}
