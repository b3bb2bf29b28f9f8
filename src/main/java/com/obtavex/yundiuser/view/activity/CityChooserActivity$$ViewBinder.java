/*
 * Finds the city grid, the two-column city view and the parent layout of CityChooserActivity by id
 * and casts each to its field's type. The base binder runs first, and unbind clears the same three
 * fields after the base unbind.
 */
package com.obtavex.yundiuser.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;
import com.obtavex.yundiuser.view.widget.LeftRightView;
import com.example.sinmon.linegridview.LineGridView;

public class CityChooserActivity$$ViewBinder<T extends com.obtavex.yundiuser.view.activity.CityChooserActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // A missing id makes findRequiredView fail, naming the field in its message.
    view = finder.findRequiredView(source, R.id.lgv_city, "field 'lgvCity'");
    target.lgvCity = finder.castView(view, R.id.lgv_city, "field 'lgvCity'");
    view = finder.findRequiredView(source, R.id.cityLR, "field 'cityLR'");
    target.cityLR = finder.castView(view, R.id.cityLR, "field 'cityLR'");
    view = finder.findRequiredView(source, R.id.ll_parentview, "field 'llParentview'");
    target.llParentview = finder.castView(view, R.id.ll_parentview, "field 'llParentview'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.lgvCity = null;
    target.cityLR = null;
    target.llParentview = null;
  }
}
