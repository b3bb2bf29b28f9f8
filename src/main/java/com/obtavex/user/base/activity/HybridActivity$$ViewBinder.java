/*
 * Binds the webView and progressBar fields of a HybridActivity to the views with ids webView and
 * progressBar, after the parent binder has bound its own fields, and sets both fields back to null
 * on unbind.
 */
package com.obtavex.user.base.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class HybridActivity$$ViewBinder<T extends HybridActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
  }

  /**
   * The parent binder unbinds first; after that, both view fields on the target are null.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.webView = null;
    target.progressBar = null;
  }
}
