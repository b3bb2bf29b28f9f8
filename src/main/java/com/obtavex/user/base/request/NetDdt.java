/*
 * Request wrapper for the TicketStation module; each getApi call sets the OkHttpUtils cache mode
 * back to DEFAULT and then asks ApiHelper for a NetApiDdt bound to that instance.
 */
package com.obtavex.user.base.request;

import android.app.Application;

import ricky.oknet.OkHttpUtils;
import ricky.oknet.cache.CacheMode;
import ricky.oknet.utils.ApiHelper;

public class NetDdt extends NetBanchBase<NetApiDdt> {
    public NetDdt(Application app, String baseUrl) {
        super(app, baseUrl, OkHttpUtils.RequestModule.TicketStation);

    }

    @Override
    public NetApiDdt getApi() {
        mOkHttpUtils.setCacheMode(CacheMode.DEFAULT);
        return ApiHelper.get(NetApiDdt.class, mOkHttpUtils,
                mOkHttpUtils.getContext());
    }

}
