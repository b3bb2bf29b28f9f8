/*
 * The request goes out only once both halves are present: the request data from setData and a
 * callback from execute or executeDDT. Whichever arrives second triggers send. Both entry points
 * are synchronized, and a sent flag makes the request fire at most once. send hands the callback
 * the context, the expected return types and this request. It then builds an OkHttp Request from
 * the base URL, the common headers and the request type, and passes it to OkHttpUtils. Exceptions
 * raised while building or starting the request are posted through the delivery handler to the
 * callback's onError.
 */
package com.obtavex.yundilibrary.utils.http.net;

import android.content.Context;

import com.obtavex.yundilibrary.utils.mvvm.INetView;

import java.io.File;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import ricky.oknet.OkHttpUtils;
import ricky.oknet.ydnet.DDTNetCallBack;
import ricky.oknet.ydnet.YDNetCallBack;

/**
 * 一次网络请求：NetUtil 在子线程填入请求数据(setData)，调用方用 execute/executeDDT 给出回调，
 * 两者都到齐后请求才发出；结果回到主线程的回调
 *
 * @param <T> 返回 data 解析成的类型
 */
public class NetRequest<T> {
    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType MEDIA_TYPE_STREAM = MediaType.parse("application/octet-stream");

    /**
     * Written by setData; send does nothing while it is null.
     */
    public NetRequestData data;
    private final OkHttpUtils okHttpUtils;
    private Context context;
    private INetView iNetView;
    /**
     * Set by start; each execute call replaces it until the request has been sent.
     */
    private YDNetCallBack callBack;
    /**
     * Becomes true the first time data and callback are both present. After that, further setData
     * or execute calls change fields but send nothing.
     */
    private boolean sent;

    public NetRequest(OkHttpUtils okHttpUtils) {
        this.okHttpUtils = okHttpUtils;
        // Default context. setContext can replace it, and send passes the current value to the
        // callback.
        this.context = okHttpUtils.getContext();
    }

    public OkHttpUtils getOkHttpUtils() {
        return okHttpUtils;
    }

    /**
     * Reaches the callback only if called before the request is sent, because send calls
     * callBack.setContext at that moment.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    public synchronized void setData(NetRequestData data) {
        this.data = data;
        send();
    }

    /**
     * 请求期间显示加载框，请求结束时由回调关闭
     */
    public NetRequest<T> showProgress(INetView iNetView) {
        return showProgress(iNetView, null);
    }

    /**
     * Must be called before execute, because the callback is constructed with the iNetView stored
     * here. The loading view appears at once, even if the data has not arrived yet.
     */
    public NetRequest<T> showProgress(INetView iNetView, String msg) {
        this.iNetView = iNetView;
        if (null != iNetView) {
            iNetView.showLoadingView(msg);
        }
        return this;
    }

    /**
     * 发出请求，结果按 {"code","data","msg"} 解析后交给 listener
     */
    public NetRequest<T> execute(OnYDNetEventListener listener) {
        return start(new YDNetCallBack(context, okHttpUtils, iNetView, listener));
    }

    /**
     * 同 execute(listener)，没有加载框的页面时登录失效通知 tokenView
     */
    public NetRequest<T> execute(OnYDNetEventListener listener, INetView tokenView) {
        return start(new YDNetCallBack(context, okHttpUtils, iNetView, tokenView, listener));
    }

    /**
     * 同 execute，失败时默认(netRequestFail 返回 false)提示错误信息
     */
    public NetRequest<T> executeDDT(OnDDTNetEventListener listener) {
        return start(new DDTNetCallBack(context, okHttpUtils, iNetView, listener));
    }

    private synchronized NetRequest<T> start(YDNetCallBack callBack) {
        this.callBack = callBack;
        send();
        return this;
    }

    private void send() {
        // Only the second of setData and start gets past this check, and only once.
        if (sent || null == data || null == callBack) {
            return;
        }
        sent = true;
        callBack.setContext(context);
        callBack.setTypes(data.returnTypeArguments);
        callBack.setRequest(this);
        // Captured in a final local so the anonymous Runnable below can reach it.
        final YDNetCallBack cb = callBack;
        try {
            okHttpUtils.execute(buildRequest(), cb);
        } catch (final Exception e) {
            // Failures are posted through the delivery handler, so onError reaches the callback by
            // the same route as a normal result instead of running inside the synchronized caller.
            okHttpUtils.getDelivery().post(new Runnable() {
                @Override
                public void run() {
                    cb.onError(e);
                }
            });
        }
    }

    /**
     * GET 参数拼在地址上，POST 为表单(有文件时为 multipart)，POSTJSON 系列为 JSON 请求体；
     * 都带上公共请求头
     */
    private Request buildRequest() {
        // Plain string concatenation with no slash handling, so exactly one of the base URL and
        // the path should carry the joining slash.
        String url = okHttpUtils.getBaseUrl() + data.url;
        Request.Builder builder = new Request.Builder();
        for (Map.Entry<String, String> header : okHttpUtils.getCommonHeaders().headersMap.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        // A missing type is treated as GET.
        NetRequestData.HttpRequestType type = data.type == null ? NetRequestData.HttpRequestType.GET : data.type;
        switch (type) {
            case GET: {
                // HttpUrl.get throws on a malformed URL; the exception reaches the catch block in
                // send.
                HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
                if (null != data.params) {
                    for (Map.Entry<String, String> param : data.params.urlParamsMap.entrySet()) {
                        urlBuilder.addQueryParameter(param.getKey(), param.getValue());
                    }
                }
                builder.url(urlBuilder.build()).get();
                break;
            }
            case POST: {
                builder.url(url).post(buildFormBody());
                break;
            }
            // Handles every type other than GET and POST, including the encrypted ones, as a JSON
            // body. A null jsonBody is sent as an empty body.
            default: {
                builder.url(url).post(RequestBody.create(MEDIA_TYPE_JSON, data.jsonBody == null ? "" : data.jsonBody));
                break;
            }
        }
        return builder.build();
    }

    private RequestBody buildFormBody() {
        // With no params, or with no file parameters, a URL-encoded form is built; otherwise the
        // body becomes multipart.
        if (null == data.params || data.params.fileParamsMap.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            if (null != data.params) {
                for (Map.Entry<String, String> param : data.params.urlParamsMap.entrySet()) {
                    form.add(param.getKey(), param.getValue());
                }
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> param : data.params.urlParamsMap.entrySet()) {
            multipart.addFormDataPart(param.getKey(), param.getValue());
        }
        for (Map.Entry<String, Object> file : data.params.fileParamsMap.entrySet()) {
            // A File value is streamed under its own file name. Any other value is cast to byte[],
            // so it must be a byte array.
            if (file.getValue() instanceof File) {
                File f = (File) file.getValue();
                multipart.addFormDataPart(file.getKey(), f.getName(), RequestBody.create(MEDIA_TYPE_STREAM, f));
            } else {
                // Byte arrays get a file name built from the key, for example key "avatar" is sent
                // as "avatar.png".
                multipart.addFormDataPart(file.getKey(), file.getKey() + ".png",
                        RequestBody.create(MEDIA_TYPE_STREAM, (byte[]) file.getValue()));
            }
        }
        return multipart.build();
    }
}
