package com.tencent.mm.opensdk.modelbase;

/**
 * Stand-in for the WeChat Open SDK (not served): a request handed to WeChat.
 */
public abstract class BaseReq {
    /**
     * True when the request carries what WeChat needs to act on it.
     */
    public abstract boolean checkArgs();
}
