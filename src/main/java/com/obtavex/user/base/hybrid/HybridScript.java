/*
 * Bridges a hybrid WebView page to the native HybridActivity: its @JavascriptInterface methods are
 * called from page JavaScript and reply by running a named JS callback through
 * HyridWebViewImpl.doFun. Bridge calls arrive off the UI thread, so most hand their work to
 * activity.runOnUiThread before touching views, navigation or payment. Geolocation is
 * asynchronous: a request stores the callback and posts STARTLOCATION, and the main-thread
 * subscriber answers with latitude and longitude, posts STOPLOCATION and clears the callback. init
 * must be called for location replies to arrive, and destroy unregisters and stops any location
 * request still pending.
 */
package com.obtavex.user.base.hybrid;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.obtavex.user.baoche.bean.BaocheInputBean;
import com.obtavex.user.base.C;
import com.obtavex.user.base.activity.HybridActivity;
import com.obtavex.user.base.activity.MainActivity;
import com.obtavex.user.base.activity.base.BasePayActivity;
import com.obtavex.user.base.bean.HuodongShareBean;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.viewmodel.HybridVM;
import com.obtavex.user.pcenter.activity.GLoginActivity;
import com.obtavex.ydmap.map.location.YDLocationData;
import com.obtavex.yundilibrary.utils.event.YDEvent;
import com.obtavex.yundilibrary.utils.event.YDEventBuilder;
import com.obtavex.yundilibrary.utils.event.YDEventBusManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HybridScript {
    private HybridActivity activity;
    private HyridWebViewImpl webView;

    public HybridScript(HybridActivity activity, HyridWebViewImpl webView) {
        this.activity = activity;
        this.webView = webView;
    }

    public void init() {
        YDEventBusManager.instance.registEvent(this);
    }

    public void destroy() {
        YDEventBusManager.instance.unRegistEvent(this);
        // A non-empty callback here means a location was requested but never delivered, so
        // location updates are stopped explicitly.
        if (!TextUtils.isEmpty(geolocationCallback)) {
            //定位请求了一次但没有发起js的回调，需要停止定位
            YDEvent stopLocationEvent = new YDEventBuilder()
                    .what(C.EVEN_BUS_CODE.STOPLOCATION)
                    .create();
            YDEventBusManager.instance.post(stopLocationEvent);
        }
    }

    @JavascriptInterface
    public void YDHybrid_common_getLoginInfo(final String callback, final String type) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Type "1" sends a logged-out user to GLoginActivity. Any other type just skips
                // the callback when logged out. In both cases a logged-in user's cached data is
                // passed as a JSON object literal.
                if (type.equals("1")) {
                    if (DataCache.getInstance().getLoginState()) {
                        webView.doFun(callback, JSON.toJSONString(DataCache.getInstance().getUser()));
                    } else {
                        activity.readyGo(GLoginActivity.class);
                    }
                } else {
                    if (DataCache.getInstance().getLoginState()) {
                        webView.doFun(callback, JSON.toJSONString(DataCache.getInstance().getUser()));
                    }
                }
            }
        });

    }

    @JavascriptInterface
    public void YDHybrid_ddt_openHome() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putBoolean("to_index", true);
                // Finishes this activity and opens MainActivity with to_index set.
                activity.readyGoThenKill(MainActivity.class, bundle);
            }
        });
    }

    /**
     * 支付
     *
     * @param orderNo
     * @param payType
     * @param payInfo
     * @param callback
     */
    @JavascriptInterface
    public void YDHybrid_common_pay(final String orderNo, final String payType, final String payInfo, final String callback) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The callback is set before payment starts so the result reaches the page. Only
                // payStatus 1 calls the JS callback, and with no arguments.
                activity.setPayCallBack(new BasePayActivity.PayCallBack() {
                    @Override
                    public void callback(int payStatus) {
                        if (payStatus == 1) {
                            webView.doFun(callback);
                        }
                    }
                });

                // "22" starts payAli and "12" starts payWX. Any other payType starts no payment,
                // though the callback stays set.
                if (payType.equals("22")) {
                    activity.payAli(payInfo);
                } else if (payType.equals("12")) {
                    activity.payWX(payInfo);
                }
            }
        });
    }

    /**
     * 分享
     *
     * @param json
     */
    @JavascriptInterface
    public void YDHybrid_common_initShare(String json) {
        // Runs on the bridge thread without runOnUiThread and only stores the parsed share data on
        // the view model for later use by share.
        HuodongShareBean bean = JSON.parseObject(json, HuodongShareBean.class);
        activity.getViewModel().huodongShareBean = bean;
    }

    @JavascriptInterface
    public void YDHybrid_common_shareIconToggle(final String state, final String orderId, final String serviceType) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the exact string "show" shows the icon. Any other value hides it.
                if (state.equals("show")) {
                    activity.getViewModel().isShow = true;
                } else {
                    activity.getViewModel().isShow = false;
                }
                // Empty orderId or serviceType leave the previous view-model values in place.
                // serviceType must be a decimal integer string for Integer.parseInt.
                if (!TextUtils.isEmpty(orderId)) {
                    activity.getViewModel().orderId = orderId;
                }
                if (!TextUtils.isEmpty(serviceType)) {
                    activity.getViewModel().serviceType = Integer.parseInt(serviceType);
                }
                // Applies the updated isShow, orderId and serviceType to the share icon.
                activity.resetShowShare();
            }
        });
    }

    @JavascriptInterface
    public void YDHybrid_common_openSharePop() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.share();
            }
        });
    }

    @JavascriptInterface
    public void YDHybrid_common_toOrderList(final String type) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final Bundle bundle = new Bundle();
                bundle.putBoolean("yundi", false);
                // Maps page type "1".."4" to index 0..3; for example "3" gives index 2 and sets
                // TO_DDT_ORDER_LIST. Any other type leaves index at -1, so MainActivity opens with
                // only yundi=false.
                int index = -1;
                switch (type) {
                    case "1":
                        index = 0;
                        break;
                    case "2":
                        index = 1;
                        break;
                    case "3":
                        index = 2;
                        break;
                    case "4":
                        index = 3;
                        break;
                }
                switch (index) {
                    case 0:
                        bundle.putBoolean("TO_ZHUANZHE_ORDER_LIST", true);
                        break;
                    case 1:
                        bundle.putBoolean("TO_ZUZHE_ORDER_LIST", true);
                        break;
                    case 2:
                        bundle.putBoolean("TO_DDT_ORDER_LIST", true);
                        break;
                    case 3:
                        bundle.putBoolean("TO_BAOCHE_ORDER_LIST", true);
                        break;
                }
                activity.readyGoThenKill(MainActivity.class, bundle);
            }
        });
    }

    /**
     * 一键发布保存以前的订单信息
     *
     * @param callback
     */
    @JavascriptInterface
    public void YDHybrid_baoche_getBaocheForm(final String callback) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only replies when a form is cached. Otherwise the page callback is never called.
                if (DataCache.getInstance().baocheInputBean != null) {
                    String json = JSON.toJSONString(DataCache.getInstance().baocheInputBean);
                    webView.doFun(callback, json);
                }
            }
        });
    }

    /**
     * 再来一单
     *
     * @param json
     */
    @JavascriptInterface
    public void YDHybrid_baoche_makeAgain(final String json) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Caches the parsed form for the home screen, then reopens MainActivity at
                    // index type 1. Malformed JSON is swallowed, and nothing changes.
                    BaocheInputBean baocheInputBean = JSON.parseObject(json, BaocheInputBean.class);
                    if (baocheInputBean != null) {
                        DataCache.getInstance().baocheInputBean = baocheInputBean;

                        Bundle bundle = new Bundle();
                        bundle.putBoolean("to_index", true);
                        bundle.putInt("to_index_type", 1);
                        activity.readyGoThenKill(MainActivity.class, bundle);
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    //定位的回调
    @JavascriptInterface
    public void YDHybrid_common_geolocation(final String callback) {
        // A later call overwrites an earlier callback that has not been answered yet, so only the
        // newest request is answered.
        geolocationCallback = callback;
        YDEvent requestLocationEvent = new YDEventBuilder()
                .what(C.EVEN_BUS_CODE.STARTLOCATION)
                .create();
        YDEventBusManager.instance.post(requestLocationEvent);
    }

    /**
     * Set by YDHybrid_common_geolocation and cleared once a location is delivered. destroy reads
     * it to decide whether location must be stopped.
     */
    private String geolocationCallback;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onYDEventMsg(YDEvent event) {
        switch (event.what) {
            // Both coordinates are passed as JS number literals, after which location is stopped
            // and the callback cleared so that one request gets one reply.
            case C.EVEN_BUS_CODE.LOCATIONINFO:
                YDLocationData locationData = (YDLocationData) event.obj;
                if (!TextUtils.isEmpty(geolocationCallback)) {
                    webView.doFun(geolocationCallback, locationData.getLatitude() + "", locationData.getLongitude() + "");
                }
                YDEvent stopLocationEvent = new YDEventBuilder()
                        .what(C.EVEN_BUS_CODE.STOPLOCATION)
                        .create();
                YDEventBusManager.instance.post(stopLocationEvent);
                geolocationCallback = null;
                break;
        }
    }
}
