/*
 * Sets up a WebView passed in by COrderInfoEndFragment, loads a rules page and toggles an optional
 * progress bar around the load. initFreeInfoDialog uses a fixed default address in place of an
 * empty URL and calls loadWeb. loadWeb applies the view settings, starts loading and attaches a
 * client whose page events show the bar and then hide it.
 */
package com.obtavex.yundiuser.viewmodel;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.yundiuser.view.fragment.COrderInfoEndFragment;

public class COrderInfoEndVM extends AbstractViewModel<COrderInfoEndFragment> {

    public void initFreeInfoDialog(String ruleUrl, WebView webDialogFreeDetail, ProgressBar pageLoadingProgressBarImg) {
        // An empty or null URL, as judged by Tools.isNullString, is replaced by the fixed default
        // address.
        ruleUrl = Tools.isNullString(ruleUrl)? "https://www.baidu.com/" : ruleUrl;
        loadWeb(webDialogFreeDetail, ruleUrl, pageLoadingProgressBarImg);
    }

    private void loadWeb(WebView webDialogFreeDetail, String ruleUrl, final ProgressBar pageLoadingProgressBar) {
        // These settings stay on the caller's WebView: zoom support, UTF-8 default encoding,
        // JavaScript, and windows opened by script.
        WebSettings webSetting = webDialogFreeDetail.getSettings();
        webSetting.setSupportZoom(true);
        webDialogFreeDetail.getSettings().setDefaultTextEncodingName("utf-8");
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webDialogFreeDetail.loadUrl(ruleUrl);
        webDialogFreeDetail.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // A null bar is tolerated; the page still loads without any indicator.
                if (pageLoadingProgressBar != null) {
                    pageLoadingProgressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (pageLoadingProgressBar != null) {
                    pageLoadingProgressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Errors end the indicator just as onPageFinished does, so the bar is hidden on
                // either outcome.
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (pageLoadingProgressBar != null) {
                    pageLoadingProgressBar.setVisibility(View.GONE);
                }
            }

        });
    }
}
