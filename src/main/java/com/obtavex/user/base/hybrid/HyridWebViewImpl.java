/*
 * Runs a named JavaScript function in the WebView by loading a javascript: URL.
 */
package com.obtavex.user.base.hybrid;

import android.webkit.WebView;

public class HyridWebViewImpl {
    private WebView webView;

    public HyridWebViewImpl(WebView webView) {
        this.webView = webView;
    }

    public void doFun(String callback) {
        webView.loadUrl(String.format("javascript:%s()", callback));
    }

    /**
     * Arguments are pasted into the script as raw source, so strings must already be quoted, while
     * JSON becomes an object literal.
     */
    public void doFun(String callback, String arg1) {
        webView.loadUrl(String.format("javascript:%s(%s)", callback, arg1));
    }

    public void doFun(String callback, String arg1, String arg2) {
        webView.loadUrl(String.format("javascript:%s(%s,%s)", callback, arg1, arg2));
    }

}
