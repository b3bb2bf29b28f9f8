/*
 * Wraps one IWXAPI made from the given context. checkWX is asked before paying. pay registers the
 * app id and sends a PayReq built from the server's parameters, passing this object along with the
 * request. onResp turns WeChat's answer into DataCache.PayState.
 */
package com.obtavex.user.wxapi;

import android.content.Context;

import com.obtavex.user.base.utils.cache.DataCache;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付：把服务端下的预支付单交给微信。结果写入 DataCache.PayState（1 成功，-1 失败，-2 取消），
 * 支付页面在 onResume 中读取。
 */
public class WXpay implements IWXAPIEventHandler {

    /**
     * 支持微信支付的最低微信 API 版本（微信 5.0）
     */
    private static final int PAY_SUPPORTED_SDK_INT = 0x21020001;

    private final IWXAPI api;

    public WXpay(Context context) {
        // The app id is null at creation; pay registers the real one before each request.
        api = WXAPIFactory.createWXAPI(context, null);
    }

    /**
     * 是否安装了支持支付的微信
     */
    public boolean checkWX() {
        // Both parts must hold: WeChat must be installed, and it must report an API level of at
        // least PAY_SUPPORTED_SDK_INT.
        return api.isWXAppInstalled() && api.getWXAppSupportAPI() >= PAY_SUPPORTED_SDK_INT;
    }

    public void pay(String appid, String partnerid, String prepayid, String packageValue, String noncestr, String timestamp, String sign) {
        // Registering on every call repeats work when the id is unchanged, but it means each
        // payment uses the app id from its own reply.
        api.registerApp(appid);
        PayReq req = new PayReq();
        req.appId = appid;
        req.partnerId = partnerid;
        req.prepayId = prepayid;
        req.packageValue = packageValue;
        req.nonceStr = noncestr;
        req.timeStamp = timestamp;
        req.sign = sign;
        // If sendReq returns false, the request did not reach WeChat, so PayState is set to
        // failure at once. If it returns true, PayState is left as it is until a response comes.
        if (!api.sendReq(req, this)) {
            DataCache.getInstance().PayState = -1;
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        // ERR_OK becomes 1 and any other code is stored unchanged, so a cancel with errCode -2 is
        // stored as -2.
        DataCache.getInstance().PayState = resp.errCode == BaseResp.ErrCode.ERR_OK ? 1 : resp.errCode;
    }
}
