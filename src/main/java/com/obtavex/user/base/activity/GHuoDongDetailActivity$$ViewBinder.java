/*
 * Binds the detail page's WebView and ProgressBar fields by id after the base binder runs, and
 * nulls both fields on unbind after the base unbind. findRequiredView fails the bind if either id
 * is missing from the layout.
 */
package com.obtavex.user.base.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.obtavex.user.R;

public class GHuoDongDetailActivity$$ViewBinder<T extends com.obtavex.user.base.activity.GHuoDongDetailActivity> extends com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.webView = null;
    target.progressBar = null;
  }
}
