package com.tencent.mm.opensdk.modelbase;

/**
 * Stand-in for the WeChat Open SDK (not served): WeChat's answer to a request. errCode is
 * ErrCode.ERR_OK when done, ERR_COMM when it failed, ERR_USER_CANCEL when the user cancelled.
 */
public class BaseResp {

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
    }

    public int errCode;
    public String errStr;
}
