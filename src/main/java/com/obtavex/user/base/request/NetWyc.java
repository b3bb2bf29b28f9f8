/*
 * Request wrapper for the NetCar module; each getApi call sets the OkHttpUtils cache mode back to
 * DEFAULT and then asks ApiHelper for a NetApiWyc bound to that instance.
 */
package com.obtavex.user.base.request;

import android.app.Application;

import ricky.oknet.OkHttpUtils;
import ricky.oknet.cache.CacheMode;
import ricky.oknet.utils.ApiHelper;

/**
 * Description :  网约车API 请求
 */
public class NetWyc extends NetBanchBase<NetApiWyc> {

    public NetWyc(Application app, String baseUrl) {
        super(app, baseUrl, OkHttpUtils.RequestModule.NetCar);

    }

    @Override
    public NetApiWyc getApi() {
        mOkHttpUtils.setCacheMode(CacheMode.DEFAULT);
        return ApiHelper.get(NetApiWyc.class, mOkHttpUtils,
                mOkHttpUtils.getContext());
    }

}
