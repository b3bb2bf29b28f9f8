/*
 * Handles responses shaped as {"code":"","data":"","msg":""} as a YDNetCallBack subclass. It
 * overrides isOk, success, onSimpleError and processErrorMsg with the same steps the parent uses.
 * A successful result becomes an OK YDNetEvent for the listener's netRequestSuccess. A failure
 * arrives as YDNetInfo JSON, is mapped from its numeric code onto a YDNET_STATUS, and goes to
 * netRequestFail. A toast follows when the listener returns false.
 */
package ricky.oknet.ydnet;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.obtavex.yundilibrary.utils.event.YDNET_STATUS;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.event.YDNetEventBuilder;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.INetView;

import ricky.oknet.OkHttpUtils;
import ricky.oknet.utils.Cons;

/**
 * @类名 DDTNetCallBack
 * @职责 Description:通用请求返回格式：{"code":"","data":"","msg":""}
 */
public class DDTNetCallBack extends YDNetCallBack {
    /**
     * Only the four-argument parent constructor is used, so iNetViewForTokenVerifyFailed stays
     * null and token expiry can only reach iNetView.
     */
    public DDTNetCallBack(Context context, OkHttpUtils okHttpUtils, INetView iNetView, OnYDNetEventListener onYdNetEventListener) {
        super(context, okHttpUtils, iNetView, onYdNetEventListener);
    }

    @Override
    public boolean isOk(int code) {
        // A code counts as success only when it equals YDNET_STATUS.OK's value; every other code
        // is treated as a failure.
        return code == YDNET_STATUS.OK.getValue();
    }

    @Override
    public void success(Object obj, String msg) {
        YDNetEvent event = new YDNetEventBuilder()
                .what(netRequest)
                .arg1(YDNET_STATUS.OK.getValue())
                .ydNetStatus(YDNET_STATUS.OK)
                .obj(obj)
                .context(context)
                .repMsg(msg)
                .createYDNetEvent();
        // With no listener the event is dropped; an exception thrown by the listener is printed
        // and swallowed so it does not propagate out of success.
        if (null != onYdNetEventListener) {
            try {
                onYdNetEventListener.netRequestSuccess(event);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onSimpleError(Cons.Error error, String message) {
        // The loading view is dismissed before the message is examined, so it also closes for
        // errors that never produce an event.
        if (null != iNetView) {
            iNetView.dissmissLoadingView();
        }
        if (null != netRequest)
            new YDNetPrintLog(mOkHttpUtils, netRequest.data, message).print();
        //发生错误的消息发出去
        if (!TextUtils.isEmpty(message) && error == Cons.Error.UnKnow) {
            // Only UnKnow errors with a non-empty message are decoded, which is the kind and JSON
            // shape YDNetExceptionParser emits; other errors stop after the log. errorCode stays
            // -1 and errorMsg null when the message parses to nothing.
            int errorCode = -1;
            String errorMsg = null;
            YDNET_STATUS ydnet_status = null;
            YDNetInfo netInfo = JSON.parseObject(message, YDNetInfo.class);
            if (null != netInfo) {
                errorCode = netInfo.getCode();
                errorMsg = netInfo.getMsg();
            }
            // A code matching none of these branches leaves ydnet_status null, while arg1 still
            // carries the raw code.
            if (errorCode == YDNET_STATUS.JSONPARSE_FAIL.getValue()) {//JSON解析失败
                ydnet_status = YDNET_STATUS.JSONPARSE_FAIL;
            } else if (errorCode == YDNET_STATUS.YD_UNKOWN_ERROR.getValue()) {//其他异常
                ydnet_status = YDNET_STATUS.YD_UNKOWN_ERROR;
            } else if (errorCode == YDNET_STATUS.NO_CODE.getValue()) {//调用接口输入code，为空
                ydnet_status = YDNET_STATUS.NO_CODE;
            } else if (errorCode == YDNET_STATUS.NO_MORE_DATA.getValue()) {//已经没有更多的数据了
                ydnet_status = YDNET_STATUS.NO_MORE_DATA;
            } else if (errorCode == YDNET_STATUS.TOKEN_VERIFY_FAILED.getValue()) {//token验证失败
                ydnet_status = YDNET_STATUS.TOKEN_VERIFY_FAILED;
            } else if (errorCode == YDNET_STATUS.TOKEN_OVERDUE.getValue()) {//token 过期
                ydnet_status = YDNET_STATUS.TOKEN_OVERDUE;
                // Only one view hears about an expired token: iNetView when present, otherwise the
                // separate token-failure view.
                if (null != iNetView) {
                    iNetView.tokenVerifyFailed();
                } else if (null != iNetViewForTokenVerifyFailed) {
                    iNetViewForTokenVerifyFailed.tokenVerifyFailed();
                }
            } else if (errorCode == YDNET_STATUS.ACCOUNT_LOGINED.getValue()) {//账号已在别处登录
                ydnet_status = YDNET_STATUS.ACCOUNT_LOGINED;
            } else if (errorCode == YDNET_STATUS.MISSING_PARAMETERS.getValue()) {//缺少必要参数
                ydnet_status = YDNET_STATUS.MISSING_PARAMETERS;
            } else if (errorCode == YDNET_STATUS.SERVER_ERROR.getValue()) {//服务器异常
                ydnet_status = YDNET_STATUS.SERVER_ERROR;
            }
            // repMsg is the text for display and orgMsg keeps the server's message untouched; e.g.
            // a 25-character message becomes the generic network notice in repMsg but stays whole
            // in orgMsg.
            String repMsg = processErrorMsg(errorMsg);
            YDNetEvent event = new YDNetEventBuilder()
                    .what(netRequest)
                    .arg1(errorCode)
                    .context(context)
                    .ydNetStatus(ydnet_status)
                    .repMsg(repMsg)
                    .orgMsg(errorMsg)
                    .createYDNetEvent();
            try {
                // The toast appears only when a listener exists and its netRequestFail returns
                // false; with no listener, or when the listener throws, nothing is shown.
                if (null != onYdNetEventListener && !onYdNetEventListener.netRequestFail(event)) {
                    if (null != context) {
                        Toast.makeText(context, "" + repMsg, Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static String processErrorMsg(String errorMsg) {
        // Null, empty, connection-failure and long messages are replaced by one generic network
        // notice. For example, "Failed to connect to host" matches case-insensitively and is
        // replaced, and so is any message of 20 characters or more. A 6-character server message
        // is returned as is.
        if (null == errorMsg || errorMsg.length() == 0) {
            errorMsg = "网络不可用，请稍后重试";
        } else if (errorMsg.toLowerCase().contains("failed to connect to") || errorMsg.length() >= 20) {
            errorMsg = "网络不可用，请稍后重试";
        }
        return errorMsg;
    }
}
