package com.tencent.mm.opensdk.modelbase;

/**
 * Stand-in for the WeChat Open SDK (not served): WeChat's answer to a request. errCode is
 * ErrCode.ERR_OK when done, ERR_COMM when it failed.
 */
public class BaseResp {

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
    }

    public int errCode;
    public String errStr;
}
