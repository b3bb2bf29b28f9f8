/*
 * Converts an exception raised while handling a request into a YDNetInfo serialized as JSON,
 * passes it to the handler under Cons.Error.UnKnow, and returns true for every throwable. JSON
 * parse errors get the JSONPARSE_FAIL code and YDNetUnkownException keeps the server's code and
 * msg. Anything else gets YD_UNKOWN_ERROR.
 */
package ricky.oknet.ydnet;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.event.YDNET_STATUS;

import ricky.oknet.exception.ExceptionParser;
import ricky.oknet.exception.UnknowExceptionParser;
import ricky.oknet.utils.Cons;

public class YDNetExceptionParser extends UnknowExceptionParser {
    private static final String TAG = YDNetExceptionParser.class.getSimpleName();

    @Override
    protected boolean handler(@NonNull Throwable error, @NonNull ExceptionParser.IHandler handler) {
        Log.v("YDNet", TAG + "errorMsg：" + error.toString());
        // isAssignableFrom also matches subclasses of each exception type.
        if (JSONException.class.isAssignableFrom(error.getClass())) {//json解析异常
            YDNetInfo netInfo = new YDNetInfo();
            netInfo.setCode(YDNET_STATUS.JSONPARSE_FAIL.getValue());//JSON解析失败
            netInfo.setMsg("JSONPARSE_FAIL");
            handler.onHandler(Cons.Error.UnKnow, JSON.toJSONString(netInfo));
        } else if (YDNetUnkownException.class.isAssignableFrom(error.getClass())) {
            int errorCode = ((YDNetUnkownException) error).getErrorCode();
            String errorMsg = ((YDNetUnkownException) error).getErrorMsg();
            YDNetInfo netInfo = new YDNetInfo();
            netInfo.setCode(errorCode);
            netInfo.setMsg(errorMsg);
            handler.onHandler(Cons.Error.UnKnow, JSON.toJSONString(netInfo));
        } else {// 其他异常
            // An exception with a null or empty message is reported by its simple class name, e.g.
            // "SocketTimeoutException".
            String errMsg = "";
            if (!TextUtils.isEmpty(error.getMessage())) {
                errMsg = error.getMessage();
            } else {
                errMsg = error.getClass().getSimpleName();
            }
            YDNetInfo netInfo = new YDNetInfo();
            netInfo.setCode(YDNET_STATUS.YD_UNKOWN_ERROR.getValue());//其他异常
            netInfo.setMsg(errMsg);
            handler.onHandler(Cons.Error.UnKnow, JSON.toJSONString(netInfo));
        }
        return true;
    }
}
