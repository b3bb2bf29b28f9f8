/*
 * Connects the order fragment's four view fields to views in its inflated layout and clears them
 * again. bind looks up each id in the source, casts the view to the field's type and stores it on
 * the target. Only the switch row also gets a click listener. unbind sets the same four fields to
 * null, so the fragment holds no views after its view is torn down.
 */
package com.obtavex.yundiuser.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.yundiuser.R;

public class OrderAllFragment$$ViewBinder<T extends com.obtavex.yundiuser.view.fragment.OrderAllFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the error raised when a required view id is missing
    // from the layout.
    view = finder.findRequiredView(source, R.id.tv_switch, "field 'tvSwitch'");
    target.tvSwitch = finder.castView(view, R.id.tv_switch, "field 'tvSwitch'");
    view = finder.findRequiredView(source, R.id.ll_switch, "field 'll_switch' and method 'onClick'");
    target.ll_switch = finder.castView(view, R.id.ll_switch, "field 'll_switch'");
    // ButterKnife's DebouncingOnClickListener drops a click that arrives right after another, so a
    // quick double tap cannot toggle the popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_titleBar, "field 'rl_titleBar'");
    target.rl_titleBar = finder.castView(view, R.id.rl_titleBar, "field 'rl_titleBar'");
    view = finder.findRequiredView(source, R.id.iv_down, "field 'ivDown'");
    target.ivDown = finder.castView(view, R.id.iv_down, "field 'ivDown'");
  }

  @Override public void unbind(T target) {
    target.tvSwitch = null;
    target.ll_switch = null;
    target.rl_titleBar = null;
    target.ivDown = null;
  }
}
