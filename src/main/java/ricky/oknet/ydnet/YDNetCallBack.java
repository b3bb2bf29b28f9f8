/*
 * Turns a raw HTTP body into business data and reports the outcome to an OnYDNetEventListener.
 * parseNetworkResponse unpacks the code/data/msg envelope according to the request's model and
 * stores it in netInfo, throwing YDNetUnkownException when the code fails isOk. onResponse then
 * reads netInfo, or the message it is given, converts data to types[0] and calls success. The
 * registered YDNetExceptionParser turns exceptions into YDNetInfo JSON under Cons.Error.UnKnow,
 * the only form onSimpleError decodes into a status, a netRequestFail call and possibly a toast.
 */
package ricky.oknet.ydnet;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.event.YDNET_STATUS;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.event.YDNetEventBuilder;
import com.obtavex.yundilibrary.utils.http.net.NetRequest;
import com.obtavex.yundilibrary.utils.http.net.NetRequestData;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.INetView;

import java.lang.reflect.Type;

import okhttp3.Request;
import okhttp3.Response;

import ricky.oknet.OkHttpUtils;
import ricky.oknet.callback.StringCallback;
import ricky.oknet.utils.Cons;

public class YDNetCallBack extends StringCallback {
    /**
     * Supplies the request model and data type read by parseNetworkResponse, and becomes the
     * event's what; set through setRequest.
     */
    protected NetRequest netRequest;
    /**
     * Last parsed envelope; the payload is taken from it with getData(false) or getData(true)
     * depending on the request model.
     */
    protected YDResponse ydResponse;
    /**
     * Filled by parseNetworkResponse and preferred by onResponse over its message argument; this
     * class never resets it between calls.
     */
    protected YDNetInfo netInfo;
    protected Context context;
    /**
     * Optional; dismissed on every response and every error, and told first when a token has
     * expired.
     */
    protected INetView iNetView;

    /**
     * Set only by the five-argument constructor and notified of token expiry only when iNetView is
     * null.
     */
    protected INetView iNetViewForTokenVerifyFailed;
    /**
     * Only types[0] is used, as the target type for the data field; a null or empty array leaves
     * the success object null.
     */
    protected Type[] types;
    protected OnYDNetEventListener onYdNetEventListener;

    public void setTypes(Type[] types) {
        this.types = types;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Registering YDNetExceptionParser gives each instance the exception-to-JSON mapping that
     * onSimpleError decodes.
     */
    public YDNetCallBack(Context context, OkHttpUtils okHttpUtils, INetView iNetView, OnYDNetEventListener onYdNetEventListener) {
        super(okHttpUtils);
        this.context = context;
        this.iNetView = iNetView;
        this.onYdNetEventListener = onYdNetEventListener;
        addExceptionParser(new YDNetExceptionParser());
    }

    public YDNetCallBack(Context context, OkHttpUtils okHttpUtils, INetView iNetView, INetView iNetViewForTokenVerifyFailed, OnYDNetEventListener onYdNetEventListener) {
        super(okHttpUtils);
        this.context = context;
        this.iNetView = iNetView;

        this.onYdNetEventListener = onYdNetEventListener;
        this.iNetViewForTokenVerifyFailed = iNetViewForTokenVerifyFailed;
        addExceptionParser(new YDNetExceptionParser());
    }


    @Override
    public String parseNetworkResponse(Response response) throws Exception {
        String result = null;
        String responseString = response.body().string();
        Log.v("YDNet", "response：" + responseString);
        // An empty body returns null before any parsing, leaving netInfo as it was.
        if (TextUtils.isEmpty(responseString))
            return result;
        // Each model keeps code and msg in a different place: NetNew reads them from the whole
        // body, while NetCar and RentCar read them from inside the payload returned by
        // getData(true).
        switch (netRequest.getOkHttpUtils().getRequestModel()) {
            case NetNew: {
                ydResponse = JSONObject.parseObject(responseString, YDResponse.class);
                result = ydResponse.getData(false);
                netInfo = JSONObject.parseObject(responseString, YDNetInfo.class);
                break;
            }
            case TicketStation: {
                if (netRequest.data.type == NetRequestData.HttpRequestType.POSTJSON) {//post json的时候格式为{"code":"","data":"","msg":""}
                    // No payload is extracted for POST JSON, so result is null and code, msg and
                    // data all come from the whole body.
                    result = null;
                    netInfo = JSONObject.parseObject(responseString, YDNetInfo.class);
                } else if (netRequest.data.type == NetRequestData.HttpRequestType.GET) {
                    ydResponse = JSONObject.parseObject(responseString, YDResponse.class);
                    result = ydResponse.getData(false);
                    netInfo = JSONObject.parseObject(responseString, YDNetInfo.class);
                } else {
                    // Other request types follow the NetCar/RentCar layout, with the envelope read
                    // from inside the payload.
                    ydResponse = JSONObject.parseObject(responseString, YDResponse.class);
                    result = ydResponse.getData(true);
                    netInfo = JSONObject.parseObject(result, YDNetInfo.class);
                }
                break;
            }
            case NetCar:
            case RentCar: {
                ydResponse = JSONObject.parseObject(responseString, YDResponse.class);
                result = ydResponse.getData(true);
                netInfo = JSONObject.parseObject(result, YDNetInfo.class);
                break;
            }
        }
        // If no envelope was parsed, no code check runs and result is returned as is.
        if (null != netInfo) {
            netInfo.setOrignJson(result);
            if (null != netRequest)
                new YDNetPrintLog(mOkHttpUtils, netRequest.data, netInfo).print();
            // A failing code aborts parsing by throwing, carrying the code and msg so
            // YDNetExceptionParser can re-encode them as JSON.
            if (!isOk(netInfo.getCode())) {
                throw new YDNetUnkownException(netInfo.getCode(), netInfo.getMsg());
            }
        }
        return result;
    }

    @Override
    public void onResponse(boolean isFromCache, String message, Request request, @Nullable Response response) {
        String data = null;//业务数据
        int errorCode = -1;
        String errorMsg = null;
        // Dismissing first closes the loading view even when the code fails and no callback
        // follows.
        if (null != iNetView) {
            iNetView.dissmissLoadingView();
        }
        if (null != netInfo) {//没有发生异常时
            errorCode = netInfo.getCode();
            data = netInfo.getData();
            errorMsg = netInfo.getMsg();
        } else if (!TextUtils.isEmpty(message)) {
            // Fallback when parsing left no envelope: the message itself is read as code/data/msg
            // JSON and also stored into the netInfo field.
            netInfo = JSONObject.parseObject(message, YDNetInfo.class);
            if (null != netInfo) {
                errorCode = netInfo.getCode();
                data = netInfo.getData();
                errorMsg = netInfo.getMsg();
            }
        }
        // Only a successful code leads anywhere; a failing code ends here without an event.
        if (isOk(errorCode)) {
            Object obj = null;
            if (!TextUtils.isEmpty(data) && null != types && types.length > 0) {//有数据
                // data already holds the text for a String target; a bare string is no JSON value
                obj = types[0] == String.class ? data : JSON.parseObject(data, types[0]);
            }
            // success receives null when data is empty or no types were set, together with the
            // envelope's msg.
            success(obj, errorMsg);
        }

    }

    /**
     * 解析为对象的具体实现，需要业务层实现，对解析参数判断、求值
     *
     * @param errorCode 返回码
     * @return 返回码是否表示成功
     */
    public boolean isOk(int errorCode) {
        // Both parseNetworkResponse and onResponse consult this, so an override changes which
        // codes throw and which reach success.
        return errorCode == YDNET_STATUS.OK.getValue();
    }

    /**
     * 将解析出的业务对象回调出去
     *
     * @param obj 解析出的业务对象
     */
    public void success(Object obj, String msg) {
        // The event carries OK status and the OK code whatever the server sent, with obj as the
        // parsed payload.
        YDNetEvent event = new YDNetEventBuilder().what(netRequest)
                .arg1(YDNET_STATUS.OK.getValue())
                .ydNetStatus(YDNET_STATUS.OK)
                .obj(obj)
                .context(context)
                .repMsg(msg)
                .createYDNetEvent();
        // The event is dropped when no listener is set; a listener exception is printed and
        // swallowed.
        if (null != onYdNetEventListener) {
            try {
                onYdNetEventListener.netRequestSuccess(event);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 简单的错误信息以string的方式返回
     *
     * @param error   错误类型
     * @param message 错误信息
     */
    @Override
    public void onSimpleError(Cons.Error error, String message) {
        // Dismissal happens before the message is checked, so the loading view also closes for
        // errors that produce no event.
        if (null != iNetView) {
            iNetView.dissmissLoadingView();
        }
        if (null != netRequest)
            new YDNetPrintLog(mOkHttpUtils, netRequest.data, message).print();
        //发生错误的消息发出去
        if (!TextUtils.isEmpty(message) && error == Cons.Error.UnKnow) {
            // Only UnKnow errors with a non-empty message are decoded; errorCode stays -1 and
            // errorMsg null when the message parses to nothing.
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
                // Only one view is told: iNetView when present, otherwise the separate
                // token-failure view.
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
            // repMsg is the text for display and orgMsg keeps the server's message unchanged.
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
                // A toast is shown only when a listener exists and returns false from
                // netRequestFail; a listener exception skips it.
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


    // 空的、过长的或含有"Failed to connect to"的错误信息不直接显示，替换为统一的提示
    public static String processErrorMsg(String errorMsg) {
        // E.g. a 5-character server message is returned unchanged, while null, an empty string or
        // a message of 20 or more characters yields the generic notice.
        if (null == errorMsg || errorMsg.length() == 0) {
            errorMsg = "网络不可用，请稍后重试";
        } else if (errorMsg.toLowerCase().contains("failed to connect to") || errorMsg.length() >= 20) {
            errorMsg = "网络不可用，请稍后重试";
        }
        return errorMsg;
    }

    public boolean netRequestFail(YDNetEvent event) {
        return false;
    }

    /**
     * Must be called before the response is parsed, because parseNetworkResponse reads the model
     * and data type from this request.
     */
    public void setRequest(NetRequest netRequest) {
        this.netRequest = netRequest;
    }
}
