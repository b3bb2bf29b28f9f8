/*
 * Shows an activity detail web page whose url, market id and return flag come from the launching
 * intent, and records a hit for that market id through the view model. The page is given a
 * JavaScriptObject under the name "myObj". Through it the page can register share data, ask for
 * login info, open sharing, claim a coupon, start a lottery, or jump home. Results go back to the
 * page by loading javascript: URLs. That happens only for callback names that are dotted
 * identifiers, and login info is sent only while the current page is on the starting url's host.
 * Back walks the WebView history before closePage runs, and closePage returns to MainActivity when
 * the return flag is set.
 */
package com.obtavex.user.base.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.bean.HuodongShareBean;
import com.obtavex.user.base.utils.ShareManage;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.viewmodel.GHuoDongDetailVM;
import com.obtavex.user.pcenter.activity.GLoginActivity;
import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.umeng.socialize.UMShareAPI;

public class GHuoDongDetailActivity extends BaseActivity<GHuoDongDetailActivity, GHuoDongDetailVM> implements IView {


    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Starting page address; a missing or about: value becomes "", and getLuck appends query
     * parameters to it before reloading.
     */
    private String url;
    /**
     * True when GHuoDongActivity opened this page, so closePage starts MainActivity instead of
     * only finishing.
     */
    private boolean returnToMain = false;
    private String title;
    private String marketId;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_html;
    }


    @Override
    public Class<GHuoDongDetailVM> getViewModelClass() {
        return GHuoDongDetailVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        returnToMain = getIntent().getBooleanExtra("yundi", false);
        url = getIntent().getStringExtra("yundi1");
        marketId = getIntent().getStringExtra("yundi2");

        // The right button is cleared and then given the share icon; tapping it reaches
        // rightClick, which calls share.
        setRightRes("", 0, 0);
        setTitleRes("活动详情", 0, 0);
        setRightRes("", R.mipmap.icon_share, 0);


        Log.e("lin", "uri-->" + url);
        webView = (WebView) findViewById(R.id.webView);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // An empty url still loads, and onPageFinished then shows the empty view with a no-link
        // message.
        if (Tools.isNullString(url)) {
            url = "";
        } else if (url.startsWith("about:")) {
            url = "";
        }
        initWebView();
        //请求次数的接口请求
        getViewModel().incrMarketHits(marketId);
    }


    private boolean firstLoad = true;



    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public void rightClick() {
        super.rightClick();
        share();

    }



    @Override
    protected void getBundleExtras(@NonNull Bundle bundle) {

    }

    @Override
    protected View getStatusTargetView() {
        return webView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Each call replaces the WebViewClient and loads the current url, so getLuck can reuse it
     * after changing url. JavaScript is enabled because the page drives the bridge methods below.
     */
    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                if (firstLoad && webView != null) {
                    firstLoad = false;
                }
                // The outer field is named explicitly because the url parameter shadows it; only
                // an empty starting url shows the empty view.
                if (Tools.isNullString(GHuoDongDetailActivity.this.url)) {
                    setEmptyViewIco(R.mipmap.no_list_cio);
                    showEmptyView("没有活动链接");
                }

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                super.onReceivedError(view, errorCode, description, failingUrl);

                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                // Here url is the failingUrl parameter, so the empty view appears only when the
                // failing address itself is empty.
                if (Tools.isNullString(url)) {
                    setEmptyViewIco(R.mipmap.no_list_cio);
                    showEmptyView("没有活动链接");
                }


            }
        });
        // initWebView also loads the page, so calling it again after url changes reloads
        // the WebView.
        webView.loadUrl(url);
        webView.addJavascriptInterface(new JavaScriptObject(this), "myObj");

    }


    /**
     * Bridge methods run on a WebView background thread, so each one that touches views or starts
     * activities posts its work with runOnUiThread.
     */
    public class JavaScriptObject {
        Context context;

        public JavaScriptObject(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void YDHybrid_common_initShare(String jsonObjectStr) {


            // The parsed bean is stored in the view model; share later reads its callback name to
            // report results to the page.
            final HuodongShareBean shareData = JSON.parseObject(jsonObjectStr, HuodongShareBean.class);
            getViewModel().setHuodongShareBean(shareData);
        }

        @JavascriptInterface
        public void YDHybrid_common_getLoginInfo(final String callbackName,final String type) {


            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Type "1" demands login and opens the login screen when logged out; any other
                    // type replies only if already logged in and stays silent otherwise.
                    if (type.equals("1")) {
                        if(DataCache.getInstance().getLoginState()){
                            sendLoginInfo(callbackName);
                        }else{
                            readyGo(GLoginActivity.class);
                        }

                    }
                    else{
                        if(DataCache.getInstance().getLoginState()){
                            sendLoginInfo(callbackName);
                        }
                    }

                }
            });

        }

        @JavascriptInterface
        public void YDHybrid_common_openSharePop() {


            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    share();
                }
            });

        }

        @JavascriptInterface
        public void getCoupon(String s) {
            Log.e("lin", "getCoupon");


            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // A coupon request goes to the view model for this page's market id only for a
                    // logged-in user.
                    if(DataCache.getInstance().getLoginState()){
                        getViewModel().getData(marketId);
                    }
                    else
                        readyGo(GLoginActivity.class);

                }
            });

        }

        /**
         * 抽奖
         */
        @JavascriptInterface
        public void getLuck() {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(DataCache.getInstance().getLoginState()){

                        // With userId 42, a url ending in "/a" becomes "/a?userId=42&phoneno=";
                        // each logged-in call appends again.
                        url = url+"?userId="+DataCache.getInstance().getUser().getUserId()+"&phoneno=";

                        initWebView();

                        //不然网页会回退的
                        webView.postDelayed(new Runnable(){
                            @Override
                            public void run() {
                                // Clearing after the reload keeps back navigation from returning
                                // to the page as it was before the user id was added.
                                webView.clearHistory();
                            }
                        },1000);


                    }
                    else
                        readyGo(GLoginActivity.class);
                }
            });

        }
        /**
         * 跳平台
         */
        @JavascriptInterface
        public void YDHybrid_ddt_openHome() {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                     Bundle bundle = new Bundle();
                     // MainActivity receives the to_index flag; this page is finished as it opens.
                     bundle.putBoolean("to_index",true);

                    readyGoThenKill(MainActivity.class,bundle);
                }
            });

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView history. Only with no history left does the page close, and
        // back is always consumed; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            closePage();
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    @Override
    public void leftBtnClick() {
        closePage();
    }

    /**
     * Builds a call like "javascript:app.onLogin({user json})" from the cached user; it does
     * nothing when the name check or the host check fails.
     */
    private void sendLoginInfo(String callbackName) {
        if (!isCallbackName(callbackName) || !isPageFromActivityHost()) {
            return;
        }
        webView.loadUrl(String.format("javascript:%s(%s)", callbackName, JSON.toJSONString(DataCache.getInstance().getUser())));
    }

    private boolean isPageFromActivityHost() {
        String current = webView.getUrl();
        // Returns false when either the starting url or the WebView's current url is empty, and
        // also when the starting url has no host.
        if (Tools.isNullString(url) || Tools.isNullString(current)) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        // Host comparison ignores case, so "Shop" and "shop" match; paths and query strings play
        // no part.
        return host != null && host.equalsIgnoreCase(Uri.parse(current).getHost());
    }

    private static boolean isCallbackName(String name) {
        // Accepts one or more identifiers joined by dots, such as "a.b_1" or "$cb"; text like
        // "a(b)" or "a.1" fails, so only names reach the javascript: URLs.
        return name != null && name.matches("[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*");
    }

    private void setPageTitle(String data) {
        // A title ending in "html", such as a page address, leaves the title blank instead of
        // showing it.
        if (!Tools.isNullString(data) && data.endsWith("html")) {
            setTitleRes("", 0, 0);
        } else {
            setTitleRes(data, 0, 0);
        }
    }

    public void javaScriptHandle() {
        String stringJavaHiddenClass = "header&wid mtop10 mcenter&mtopl0 mcenter clearfix&BAIDU_DUP_fp_wrapper";   // 想要隐藏的HTML class
        // Each '&'-separated name gets two loads: a script URL that defines a function, then a
        // second URL that calls it.
        String[] stringHiddenClassData = stringJavaHiddenClass.split("&");  //&号分割字符串
        for (int i = 0; i < stringHiddenClassData.length; i++) {
            String loadUrl = "javascript:functlon HidenClass(){var x = document.getElementsByClassName('" + stringHiddenClassData[i] + "');var i;for (i = 0; i < x.length; i++) {x[i].style.display = 'none*;}}";
            webView.loadUrl(loadUrl);
            webView.loadUrl("javascript:" + "HidenClass()");
        }
        String stringJavaHiddenID = "wxmidad&trtop&toplogo&anewslist&botad&topfixed&wxmidad&header&foot&xiaohua&toplogo&classtitle";   //想要隐藏的HTML id
        String[] stringHiddenIdData = stringJavaHiddenID.split("&");
        for (int i = 0; i < stringHiddenIdData.length; i++) {
            String loadUrl = "javascpipt:function HidenID(){document.getElementById('" + stringHiddenIdData[i] + "').style.display='none';}";
            webView.loadUrl(loadUrl);
            webView.loadUrl("javascript:" + "HidenID()");
        }
    }

    /**
     * Message what 0 shows msg.obj as a short toast; any other what is ignored.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    String data = (String) msg.obj;
                    Toast.makeText(context, data, Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }

        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (messageHandler != null) {
            // Passing null removes every pending callback and message, so none is handled after
            // destroy.
            messageHandler.removeCallbacksAndMessages(null);
            messageHandler = null;
        }
    }

    private void closePage() {
        // When opened from the promo screen, MainActivity starts before this page is finished.
        if (returnToMain) {
            startActivity(new Intent(mContext, MainActivity.class));
            ActivityManager.getAppManager().finishActivity();
        } else {

            ActivityManager.getAppManager().finishActivity();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK gets the result of the screens it launched through this forwarding.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void share() {
        // Without a full share bean, a logged-in user gets the generic huodong share with no
        // callback, and a logged-out user is sent to login.
        if (getViewModel().getAllShareBean() == null) {
            if (DataCache.getInstance().getLoginState()) {
                ShareManage.share(this, ShareManage.huodong, "", null);
            } else {
                readyGo(GLoginActivity.class);
            }

        } else {
            ShareManage.share(this, 5, getViewModel().getAllShareBean(), new ShareManage.IShaerCallback() {
                @Override
                public void callback(int type, int platformIndex, int status) {
                    // Any status except cancel is reported, for example "javascript:onShare(2,1)"
                    // for platform 2 and status 1, using the callback name the page registered.
                    if (status != ShareManage.cancel) {
                        String callback = getViewModel().getHuodongShareBean().getCallback();
                        if (isCallbackName(callback)) {
                            webView.loadUrl(String.format("javascript:%s(%s,%s)", callback, platformIndex,status));
                        }

                    }

                }
            });
        }
    }
}
