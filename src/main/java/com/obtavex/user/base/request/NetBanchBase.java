/*
 * Abstract base for the remote-request wrappers: the constructor builds one OkHttpUtils for the
 * given module, points it at baseUrl, and each subclass builds its typed API from that instance in
 * getApi.
 */
package com.obtavex.user.base.request;

import android.app.Application;

import ricky.oknet.OkHttpUtils;

/**
 * Description :  远程请求的基类
 */
public abstract class NetBanchBase<T> {
    public static final String TAG = NetBanchBase.class.getSimpleName();

    protected OkHttpUtils mOkHttpUtils;

    public NetBanchBase(Application app, String baseUrl, OkHttpUtils.RequestModule module) {
        mOkHttpUtils = new OkHttpUtils(app, module);

        mOkHttpUtils.baseUrl(baseUrl);
    }

    public OkHttpUtils getOkHttpUtils() {
        return mOkHttpUtils;
    }

    public abstract T getApi();
}
