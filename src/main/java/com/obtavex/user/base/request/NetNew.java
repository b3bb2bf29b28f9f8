/*
 * Request wrapper for the NetNew module; each getApi call sets the OkHttpUtils cache mode back to
 * DEFAULT and then asks ApiHelper for a NetApiNew bound to that instance.
 */
package com.obtavex.user.base.request;

import android.app.Application;

import ricky.oknet.OkHttpUtils;
import ricky.oknet.cache.CacheMode;
import ricky.oknet.utils.ApiHelper;

/**
 * Description : 新接口请求
 */
public class NetNew extends NetBanchBase<NetApiNew> {
    public NetNew(Application app, String baseUrl) {
        super(app, baseUrl,OkHttpUtils.RequestModule.NetNew);

    }

    @Override
    public NetApiNew getApi() {
        mOkHttpUtils.setCacheMode(CacheMode.DEFAULT);
        return ApiHelper.get(NetApiNew.class, mOkHttpUtils,
                mOkHttpUtils.getContext());
    }

}
