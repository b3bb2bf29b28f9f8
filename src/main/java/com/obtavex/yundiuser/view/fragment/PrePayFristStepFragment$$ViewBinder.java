/*
 * Connects PrePayFristStepFragment to its layout. bind finds pl_old_input, et_card and tv_next in
 * source and stores each in the fragment's field. It also sends clicks on pl_old_input and tv_next
 * to the fragment's onClick. unbind clears the three fields.
 */
package com.obtavex.yundiuser.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.yundiuser.R;

public class PrePayFristStepFragment$$ViewBinder<T extends com.obtavex.yundiuser.view.fragment.PrePayFristStepFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops with an error when the id is missing, so the layout must hold all
    // three views; the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.pl_old_input, "field 'plOldInput' and method 'onClick'");
    target.plOldInput = finder.castView(view, R.id.pl_old_input, "field 'plOldInput'");
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCard = finder.castView(finder.findRequiredView(source, R.id.et_card, "field 'etCard'"), R.id.et_card, "field 'etCard'");
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the references lets the old views be freed once the fragment's view is gone.
    target.plOldInput = null;
    target.etCard = null;
    target.tvNext = null;
  }
}
