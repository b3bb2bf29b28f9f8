/*
 * Hosts a hybrid web page. The address from the "yundi1" extra is normalised and loaded into a
 * WebView set up for zoom, a wide viewport, DOM storage and caching. A HybridScript bridge built
 * on a HyridWebViewImpl wrapper is exposed to page scripts as "myObj". The WebViewClient drives
 * the progress bar and the title, and shows an empty view with a page-error message when there is
 * no usable url. Back steps through history before closing, and the right button starts sharing,
 * which needs a login or uses the view model's share bean and reports the result to a page
 * callback.
 */
package com.obtavex.user.base.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BasePayActivity;
import com.obtavex.user.base.hybrid.HybridScript;
import com.obtavex.user.base.hybrid.HyridWebViewImpl;
import com.obtavex.user.base.utils.ShareManage;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.viewmodel.HybridVM;
import com.obtavex.user.pcenter.activity.GLoginActivity;
import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.mvvm.IView;

public class HybridActivity extends BasePayActivity<HybridActivity, HybridVM> implements IView {
    private String url;

    private HyridWebViewImpl webViewImpl;

    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;

    private HybridScript script;

    @Override
    protected int tellMeLayout() {
        return R.layout.base_activity_hybrid;
    }

    @Override
    public Class<HybridVM> getViewModelClass() {
        return HybridVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setPageTitle("");
        url = getIntent().getStringExtra("yundi1");
        webView = (WebView) findViewById(R.id.webView);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        // A null or empty url, or one starting with "about:" such as "about:blank", becomes an
        // empty string; onPageFinished and onReceivedError then show the error view.
        if (Tools.isNullString(url)) {
            url = "";
        } else if (url.startsWith("about:")) {
            url = "";
        }
        // The script must exist before initWebView runs, because initWebView registers it as the
        // page's "myObj" interface; init() is called once here and destroy() in onDestroy.
        webViewImpl = new HyridWebViewImpl(webView);
        script = new HybridScript(this, webViewImpl);
        script.init();
        initWebView();
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    @Override
    protected View getStatusTargetView() {
        return webView;
    }

    private void setPageTitle(String msg) {
        if (!Tools.isNullString(msg) && msg.endsWith("html")) {
            // Follows the same "html" suffix rule as HtmlActivity, but writes the title with
            // Activity.setTitle instead of setTitleRes.
            this.setTitle("");
        } else {
            this.setTitle(msg);
        }
    }

    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(true);  //是否可以缩放
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptEnabled(true);//设置可以支持alert()代码
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        //设置此属性，可任意比例缩放
        webSettings.setBuiltInZoomControls(true);
        //设置图片适应手机屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // A wide viewport together with overview mode lays the page out at its declared width and
        // zooms out until the full width fits the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //保存表单数据
        webSettings.setSaveFormData(true);
        //定位相关
        webSettings.setGeolocationEnabled(true);
        /**缓存配置**/
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        //开启DOM storage API功能
        webSettings.setDomStorageEnabled(true);
        // LOAD_DEFAULT uses a cached response while it is still valid and goes to the network
        // otherwise.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (null != progressBar) {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (null != progressBar) {
                    progressBar.setVisibility(View.GONE);
                }
                if (webView != null && webView.getTitle() != null) {
                    setPageTitle(webView.getTitle());
                }
                // Checks the activity's url field, not this callback's url parameter, so only an
                // empty starting address shows the error view.
                if (Tools.isNullString(HybridActivity.this.url)) {
                    showEmptyView("页面错误");
                }
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
                if (null != progressBar) {
                    progressBar.setVisibility(View.GONE);
                }
                // Other load errors only hide the progress bar; the error view appears only when
                // the starting address was empty.
                if (Tools.isNullString(HybridActivity.this.url)) {
                    showEmptyView("页面错误");
                }
            }
        });


        // Loading starts after the client has been set, so the first page's start and finish
        // callbacks reach it.
        webView.loadUrl(url);
        //把要传递的接口放进去,JavaScriptObject是自己命名的一个类，后面的字符串必须是myObj
        webView.addJavascriptInterface(script, "myObj");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (script != null) {
            // The null check covers the case where initView never created the script.
            script.destroy();
        }
    }

    @Override
    public void onBackPressed() {
        goBackOrFinish();
    }

    @Override
    public void leftBtnClick() {
        goBackOrFinish();
    }

    @Override
    public void rightClick() {
        share();
    }

    private void goBackOrFinish() {
        // Back steps through WebView history first.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            // When there is no page to go back to, closing is left to the app-wide
            // ActivityManager.
            ActivityManager.getAppManager().finishActivity();
        }
    }

    public void resetShowShare() {
        // The view model's isShow flag decides whether the right title button shows the share icon
        // or nothing.
        if (getViewModel().isShow) {
            setRightRes("", R.mipmap.icon_share, 0);
        } else {
            setRightRes("", 0, 0);
        }
    }

    public void share() {
        // Without a share bean, a logged-in user shares the generic huodong item when orderId is
        // empty, or serviceType with orderId otherwise; a logged-out user is sent to
        // GLoginActivity instead.
        if (getViewModel().getAllShareBean() == null) {
            if (DataCache.getInstance().getLoginState()) {
                if (getViewModel().orderId.equals("")) {
                        ShareManage.share(this, ShareManage.huodong, "", null);
                } else {
                        ShareManage.share(this, getViewModel().serviceType, getViewModel().orderId, null);
                }
            } else {
                readyGo(GLoginActivity.class);
            }
        } else {
            // With a share bean, share type 5 is used and the outcome is reported to the page
            // unless the user cancelled.
            ShareManage.share(this, 5, getViewModel().getAllShareBean(), new ShareManage.IShaerCallback() {
                @Override
                public void callback(int type, int platformIndex, int status) {
                    if (status != ShareManage.cancel) {
                        String callback = getViewModel().huodongShareBean.getCallback();
                        // Calls the page function named by the bean's callback. For example,
                        // callback "onShare" with platformIndex 2 and status 1 gives
                        // javascript:onShare(2,1).
                        webView.loadUrl(String.format("javascript:%s(%s,%s)", callback, platformIndex, status));
                    }
                }
            });
        }
    }

    /**
     * After the history is cleared, the next back in goBackOrFinish closes the screen instead of
     * returning to earlier pages.
     */
    public void clearHistroy() {
        webView.clearHistory();
    }



}
