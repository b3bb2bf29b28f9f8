package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/**
 * Stand-in for the WeChat Open SDK (not served): the app's handle on WeChat.
 */
public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    /**
     * The API level of the installed WeChat.
     */
    int getWXAppSupportAPI();

    /**
     * Hands the request to WeChat; its answer reaches handler on the main thread. False when the
     * request is incomplete or the app is not registered.
     */
    boolean sendReq(BaseReq req, IWXAPIEventHandler handler);
}
