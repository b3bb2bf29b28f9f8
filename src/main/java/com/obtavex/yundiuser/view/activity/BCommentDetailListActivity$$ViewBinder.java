/*
 * Generated ButterKnife binder that fills the seven view fields of BCommentDetailListActivity from
 * its layout and clears them again. bind first lets the BaseActivity binder set its own fields,
 * then looks up each id and casts the view to the field's type; unbind runs the base unbind and
 * nulls the same fields.
 */
package com.obtavex.yundiuser.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class BCommentDetailListActivity$$ViewBinder<T extends BCommentDetailListActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the id is absent from the source, and the quoted field name
    // appears in that error message; castView also reports it if the view has the wrong type.
    view = finder.findRequiredView(source, R.id.lv_listview, "field 'mListview'");
    target.mListview = finder.castView(view, R.id.lv_listview, "field 'mListview'");
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
    view = finder.findRequiredView(source, R.id.averageRatingBar, "field 'averageRatingBar'");
    target.averageRatingBar = finder.castView(view, R.id.averageRatingBar, "field 'averageRatingBar'");
    view = finder.findRequiredView(source, R.id.averageScore, "field 'averageScore'");
    target.averageScore = finder.castView(view, R.id.averageScore, "field 'averageScore'");
    view = finder.findRequiredView(source, R.id.commentCountTv, "field 'commentCountTv'");
    target.commentCountTv = finder.castView(view, R.id.commentCountTv, "field 'commentCountTv'");
    view = finder.findRequiredView(source, R.id.tv_renter_car, "field 'tv_renter_car'");
    target.tv_renter_car = finder.castView(view, R.id.tv_renter_car, "field 'tv_renter_car'");
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.rl_refresh, "field 'mRefreshLayout'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling every bound field drops the references to the views once the activity is unbound.
    target.mListview = null;
    target.idToolbar = null;
    target.averageRatingBar = null;
    target.averageScore = null;
    target.commentCountTv = null;
    target.tv_renter_car = null;
    target.mRefreshLayout = null;
  }
}
