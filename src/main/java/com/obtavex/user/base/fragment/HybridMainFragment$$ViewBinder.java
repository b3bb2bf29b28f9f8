/*
 * Binds HybridMainFragment's views. For each id it looks up the required view in the source, casts
 * it into the matching target field, and gives the four tab containers a click listener that
 * forwards to target.onClick. unbind sets the same nine fields back to null.
 */
package com.obtavex.user.base.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.user.R;

@SuppressWarnings({"unchecked", "NullableProblems"})
public class HybridMainFragment$$ViewBinder<T extends com.obtavex.user.base.fragment.HybridMainFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is missing from the layout, so
    // a renamed id breaks at bind time rather than later.
    view = finder.findRequiredView(source, R.id.tv_ddt, "field 'tvDdt'");
    target.tvDdt = finder.castView(view, R.id.tv_ddt, "field 'tvDdt'");
    view = finder.findRequiredView(source, R.id.rl_ddt, "field 'rlDdt' and method 'onClick'");
    target.rlDdt = finder.castView(view, R.id.rl_ddt, "field 'rlDdt'");
    // The debouncing listener ignores rapid repeat clicks, so a double tap switches tabs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_baoche, "field 'tvBaoche'");
    target.tvBaoche = finder.castView(view, R.id.tv_baoche, "field 'tvBaoche'");
    view = finder.findRequiredView(source, R.id.rl_baoche, "field 'rlBaoche' and method 'onClick'");
    target.rlBaoche = finder.castView(view, R.id.rl_baoche, "field 'rlBaoche'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zuche, "field 'tvZuche'");
    target.tvZuche = finder.castView(view, R.id.tv_zuche, "field 'tvZuche'");
    view = finder.findRequiredView(source, R.id.rl_zuche, "field 'rlZuche' and method 'onClick'");
    target.rlZuche = finder.castView(view, R.id.rl_zuche, "field 'rlZuche'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zhuanche, "field 'tvZhuanche'");
    target.tvZhuanche = finder.castView(view, R.id.tv_zhuanche, "field 'tvZhuanche'");
    view = finder.findRequiredView(source, R.id.rl_zhuanche, "field 'rlZhuanche' and method 'onClick'");
    target.rlZhuanche = finder.castView(view, R.id.rl_zhuanche, "field 'rlZhuanche'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // vpMain gets no listener here; its page-change listener is added in loadViewPagerFragment.
    view = finder.findRequiredView(source, R.id.vp_main, "field 'vpMain'");
    target.vpMain = finder.castView(view, R.id.vp_main, "field 'vpMain'");
  }

  // Clears every field set in bind, but the click listeners stay attached to the views themselves.
  @Override public void unbind(T target) {
    target.tvDdt = null;
    target.rlDdt = null;
    target.tvBaoche = null;
    target.rlBaoche = null;
    target.tvZuche = null;
    target.rlZuche = null;
    target.tvZhuanche = null;
    target.rlZhuanche = null;
    target.vpMain = null;
  }
}
