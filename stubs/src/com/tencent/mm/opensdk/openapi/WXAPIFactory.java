package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * Stand-in for the WeChat Open SDK and the WeChat app (neither can be had here): a billing
 * stand-in. It takes a complete pay request and answers it unpaid (BaseResp.ErrCode.ERR_COMM);
 * only a test's own call to {@link #setPaidForTest} makes it answer paid (ERR_OK).
 */
public class WXAPIFactory {

    /**
     * The API level the stand-in WeChat reports (one that supports payment).
     */
    public static final int SUPPORT_API = 0x21020001;

    private static boolean paid = false;
    private static PayReq lastPayReq;

    public static void setPaidForTest(boolean isPaid) {
        paid = isPaid;
    }

    /**
     * The last pay request handed to the stand-in, for a test to read.
     */
    public static PayReq getLastPayReq() {
        return lastPayReq;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new StandInApi(appId);
    }

    private static class StandInApi implements IWXAPI {
        private String appId;
        private boolean registered;

        StandInApi(String appId) {
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            registered = appId != null && !appId.isEmpty();
            return registered;
        }

        @Override
        public boolean isWXAppInstalled() {
            return true;
        }

        @Override
        public int getWXAppSupportAPI() {
            return SUPPORT_API;
        }

        @Override
        public boolean sendReq(BaseReq req, final IWXAPIEventHandler handler) {
            if (!registered || req == null || !req.checkArgs()) {
                return false;
            }
            if (req instanceof PayReq) {
                lastPayReq = (PayReq) req;
            }
            final BaseResp resp = new BaseResp();
            resp.errCode = paid ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_COMM;
            resp.errStr = paid ? null : "unpaid";
            if (handler != null) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        handler.onResp(resp);
                    }
                });
            }
            return true;
        }
    }
}
