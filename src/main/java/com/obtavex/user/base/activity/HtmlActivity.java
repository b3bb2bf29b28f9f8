/*
 * Shows a single web page whose address arrives in the "yundi1" intent extra, with a progress bar
 * that the WebViewClient shows when a page starts and hides when it finishes or fails. The title
 * of the first finished page is stored in initialTitle. The back key and the left title button
 * both go back in WebView history only while the current title differs from it. Each page title is
 * copied into the title bar. A JavaScriptObject registered as "myObj" lets page scripts pass a
 * string to handler3, which shows it as a toast on the thread that created the handler.
 */
package com.obtavex.user.base.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.viewmodel.HtmlVM;
import com.obtavex.yundilibrary.utils.mvvm.IView;

public class HtmlActivity extends BaseActivity<HtmlActivity,HtmlVM> implements IView {

    private String url;
    private String initialTitle;
    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Cleared after the first onPageFinished, so initialTitle keeps the first page's title and not
     * the titles of later navigations.
     */
    private boolean firstLoad = true;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_html;
    }

    @Override
    public Class<HtmlVM> getViewModelClass() {
        return HtmlVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        url = getIntent().getStringExtra("yundi1");
        setRightRes("", 0, 0);
        setTitleRes("", 0, 0);
        webView = (WebView) findViewById(R.id.webView);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        if (Tools.isNullString(url)) {

        }
        initWebView();
    }

    @Override
    public void onBackPressed() {
        // Example: the first page is titled "Home", so initialTitle is "Home"; after a link to
        // "Detail", back calls goBack; once the title reads "Home" again, back closes the activity
        // even if WebView history remains.
        if (!Tools.isNullString(initialTitle) && !initialTitle.equals(webView.getTitle()) && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields to the layout; initView also looks up the same two ids with
        // findViewById.
        ButterKnife.bind(this);
        DataCache.getInstance();
        // Sets the static DataCache.AppStatus, which is shared through DataCache, to
        // DataCache.Start.
        DataCache.AppStatus = DataCache.Start;
    }

    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(true);  //是否可以缩放
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptEnabled(true);//设置可以支持alert()代码
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Null-checked because the binder's unbind sets this field to null.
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
                if(firstLoad&&webView!=null) {
                    firstLoad = false;
                    initialTitle = webView.getTitle();
                }

                // Every finished page updates the title bar, not just the first one.
                if(webView!=null&&webView.getTitle()!=null){
                    setPageTitle(webView.getTitle());
                }
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
                if (null != progressBar) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });

        //把要传递的接口放进去,JavaScriptObject是自己命名的一个类，后面的字符串必须是myObj
        webView.addJavascriptInterface(new JavaScriptObject(this), "myObj");
    }

    @Override
    public void leftBtnClick() {
        // Uses the same rule as onBackPressed, so the title-bar button and the back key navigate
        // the same way.
        if (!Tools.isNullString(initialTitle) && !initialTitle.equals(webView.getTitle()) && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.leftBtnClick();
        }
    }

    private void setPageTitle(String msg) {
            // A title ending in "html", such as "index.html", leaves the title bar blank; any
            // other text, including an empty title, is shown as it is.
            if(!Tools.isNullString(msg)&&msg.endsWith("html")){
                setTitleRes("", 0, 0);
            }else {
                setTitleRes(msg, 0, 0);
            }
    }

    /**
     * 通过注入脚本隐藏页面中指定 class 和 id 的元素
     */
    public void javaScriptHandle() {
        // Entries are separated by '&'. An entry containing spaces, such as "wid mtop10 mcenter",
        // goes whole to getElementsByClassName, which matches only elements that carry all of
        // those classes.
        String st = "header&wid mtop10 mcenter&mtopl0 mcenter clearfix&BAIDU_DUP_fp_wrapper";
        String[] as = st.split("&");
        for (int i = 0; i < as.length; i++) {
            // On each pass the code loads one javascript: URL that defines the function for the
            // current name and then a second URL that calls it, so the definition is rebuilt for
            // every name.
            String jsa_c = "javascript:functlon HidenClass(){var x = document.getElementsByClassName('" + as[i]
                    + "');var i;for (i = 0; i < x.length; i++) {x[i].style.display = 'none*;}}";
            webView.loadUrl(jsa_c);
            webView.loadUrl("javascript:HidenClass()");
        }
        // Holds element ids, also separated by '&'. getElementById returns a single element, so
        // each entry affects at most one node. Repeated entries such as "wxmidad" and "toplogo"
        // are simply processed again.
        String stID = "wxmidad&trtop&toplogo&anewslist&botad&topfixed&wxmidad&header&foot&xiaohua&toplogo&classtitle";
        String[] asID = stID.split("&");
        for (int i = 0; i < asID.length; i++) {
            String jsa_c = "javascpipt:function HidenID(){document.getElementById('" + asID[i]
                    + "').style.display='none';}";
            webView.loadUrl(jsa_c);
            webView.loadUrl("javascript:HidenID()");
        }
    }

    /**
     * 供页面 js 调用的类
     */
    public class JavaScriptObject {
        Context                   context;

        public JavaScriptObject(Context context) {
            this.context = context;
        }

        /**
         * Page scripts call this as myObj.funFromAndroid1(...) on a WebView thread rather than the
         * UI thread. It therefore only wraps the string in a Message with what = 0 and passes it
         * to handler3.
         */
        @JavascriptInterface
        public void funFromAndroid1(final String str) {
            Message msg = new Message();
            msg.what = 0;
            msg.obj = str;

            handler3.sendMessage(msg);
        }

    }

    /**
     * Built with the no-argument constructor while the activity is constructed, so it is tied to
     * the Looper of the main thread, where the toast can be shown.
     */
    private Handler handler3 = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Only what == 0 is handled; messages with any other code are ignored.
            switch (msg.what) {
                case 0:
                    String mStr = (String) msg.obj;
                    Toast.makeText(context, mStr, Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler3 != null) {
            // Drops queued messages so that no toast is delivered after the activity is destroyed.
            handler3.removeCallbacksAndMessages(null);
            handler3=null;
        }
    }
}
