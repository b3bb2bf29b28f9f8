/*
 * Wires the promo activity's five view fields to their layout views by id when bind runs, and
 * clears the same fields when unbind runs. Both methods first delegate to the base binder, so
 * inherited fields are handled in the same pass.
 */
package com.obtavex.user.base.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtavex.user.R;

public class GHuoDongActivity$$ViewBinder<T extends com.obtavex.user.base.activity.GHuoDongActivity> extends com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails the whole bind if the id is absent from the source, so every listed
    // view must exist in the inflated layout; castView then converts the found view to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.tv_skip, "field 'tv_skip'");
    target.tv_skip = finder.castView(view, R.id.tv_skip, "field 'tv_skip'");
    view = finder.findRequiredView(source, R.id.favorableIv, "field 'favorableIv'");
    target.favorableIv = finder.castView(view, R.id.favorableIv, "field 'favorableIv'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.ll_skip, "field 'llSkip'");
    target.llSkip = finder.castView(view, R.id.ll_skip, "field 'llSkip'");
    view = finder.findRequiredView(source, R.id.rl_out, "field 'rlOut'");
    target.rlOut = finder.castView(view, R.id.rl_out, "field 'rlOut'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Nulling each field drops the activity's references to the views once unbound.
    target.tv_skip = null;
    target.favorableIv = null;
    target.tvTime = null;
    target.llSkip = null;
    target.rlOut = null;
  }
}
