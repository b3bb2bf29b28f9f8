/*
 * Binds the views of SelectStoreMapActivity for ButterKnife. bind runs the base binder first, so
 * the fields BaseActivity declares are set, and then looks up ten required views by id in source.
 * It casts each view to its field's type and stores it on the target. The search bar and the
 * confirm text also get debounced click listeners that forward to target.onClick, which tells them
 * apart by view id. unbind calls the base first and then sets the same ten fields back to null.
 */
package com.obtavex.user.rentcar.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;
import com.obtavex.ydmap.map.mapview.YDMapView;

public class SelectStoreMapActivity$$ViewBinder<T extends SelectStoreMapActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    // One local is reused for every lookup. The quoted text names the field and method, and
    // ButterKnife puts it in the exception it throws when a required view is missing or has the
    // wrong type.
    View view;
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvCancel = finder.<TextView>castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view = finder.findRequiredView(source, R.id.map, "field 'ydMapView'");
    target.ydMapView = finder.<YDMapView>castView(view, R.id.map, "field 'ydMapView'");
    view = finder.findRequiredView(source, R.id.iv_center, "field 'ivCenter'");
    target.ivCenter = finder.<ImageView>castView(view, R.id.iv_center, "field 'ivCenter'");
    view = finder.findRequiredView(source, R.id.ls_store, "field 'lsStore'");
    target.lsStore = finder.<ListView>castView(view, R.id.ls_store, "field 'lsStore'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.<TextView>castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'");
    target.tvHint = finder.<TextView>castView(view, R.id.tv_hint, "field 'tvHint'");
    view = finder.findRequiredView(source, R.id.rl_sreach, "field 'rlSreach' and method 'onClick'");
    target.rlSreach = finder.<RelativeLayout>castView(view, R.id.rl_sreach, "field 'rlSreach'");
    // ButterKnife's debouncing listener drops a further click that arrives before the previous one
    // has been handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_listview, "field 'rlListview'");
    target.rlListview = finder.<RelativeLayout>castView(view, R.id.rl_listview, "field 'rlListview'");
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = finder.<TextView>castView(view, R.id.tv_sure, "field 'tvSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_no_store, "field 'rlNoStore'");
    target.rlNoStore = finder.<RelativeLayout>castView(view, R.id.rl_no_store, "field 'rlNoStore'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Clearing the fields stops the activity from holding on to its views once binding ends.
    target.tvCancel = null;
    target.ydMapView = null;
    target.ivCenter = null;
    target.lsStore = null;
    target.tvContent = null;
    target.tvHint = null;
    target.rlSreach = null;
    target.rlListview = null;
    target.tvSure = null;
    target.rlNoStore = null;
  }
}
