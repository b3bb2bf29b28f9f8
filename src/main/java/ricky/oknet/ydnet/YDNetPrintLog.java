/*
 * Builds one verbose log entry for a finished request: method name, request type, full address
 * (base URL followed by path), then the JSON body if there is one, otherwise the plain params,
 * then the result.
 */
package ricky.oknet.ydnet;

import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.http.net.NetRequestData;

import ricky.oknet.OkHttpUtils;

/**
 * 打印一次请求的地址、参数和结果
 */
public class YDNetPrintLog {
    private static final String TAG = "YDNet";
    private final OkHttpUtils okHttpUtils;
    private final NetRequestData data;
    private final Object result;

    /**
     * @param result 返回结果(YDNetInfo)或错误信息
     */
    public YDNetPrintLog(OkHttpUtils okHttpUtils, NetRequestData data, Object result) {
        this.okHttpUtils = okHttpUtils;
        this.data = data;
        this.result = result;
    }

    public void print() {
        // Without request data there is nothing to describe, so nothing is logged.
        if (data == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(data.methodName).append(" ").append(data.type).append(" ")
                .append(okHttpUtils != null ? okHttpUtils.getBaseUrl() : "").append(data.url);
        // A JSON body takes precedence over params; file params are never logged.
        if (data.jsonBody != null) {
            sb.append("\nbody：").append(data.jsonBody);
        } else if (data.params != null) {
            sb.append("\nparams：").append(data.params.urlParamsMap);
        }
        sb.append("\nresult：").append(result);
        Log.v(TAG, sb.toString());
    }
}
