/*
 * Each instance serves one server module: it keeps that server's base URL, a cache mode, headers
 * shared by all its requests, and one OkHttp client with 30-second connect, read and write
 * timeouts. execute enqueues a request on OkHttp's threads, lets the callback parse the body
 * there, and posts either the parsed string or the exception to a main-thread handler. Callers
 * therefore only ever see results on the main thread. Common headers are read and written under
 * their own lock, and readers get a copy.
 */
package ricky.oknet;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import ricky.oknet.cache.CacheMode;
import ricky.oknet.callback.StringCallback;
import ricky.oknet.model.HttpHeaders;

/**
 * 一个服务端(baseUrl)的请求客户端：公共请求头、缓存模式和 okhttp3 客户端；
 * 请求结果回到主线程
 */
public class OkHttpUtils {

    /**
     * 服务端模块，决定返回数据的解析方式(见 YDNetCallBack)
     */
    public enum RequestModule {
        NetNew, TicketStation, NetCar, RentCar
    }

    /**
     * In seconds, used for all three timeouts.
     */
    private static final int DEFAULT_TIMEOUT = 30;

    private final Context context;
    private final RequestModule requestModule;
    private final OkHttpClient okHttpClient;
    /**
     * Bound to the main looper, so every runnable posted here runs on the main thread whatever
     * thread posts it.
     */
    private final Handler delivery = new Handler(Looper.getMainLooper());
    private String baseUrl = "";
    private CacheMode cacheMode = CacheMode.DEFAULT;
    /**
     * Also the lock object for both header methods; being final, the lock never changes.
     */
    private final HttpHeaders commonHeaders = new HttpHeaders();

    public OkHttpUtils(Context context, RequestModule requestModule) {
        this.context = context;
        this.requestModule = requestModule;
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Returns this so it can be chained after the constructor.
     */
    public OkHttpUtils baseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public Context getContext() {
        return context;
    }

    public RequestModule getRequestModel() {
        return requestModule;
    }

    public void setCacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
    }

    public CacheMode getCacheMode() {
        return cacheMode;
    }

    /**
     * 添加公共请求头(同名的覆盖)，之后的每个请求都带上
     */
    public void addCommonHeaders(HttpHeaders headers) {
        synchronized (commonHeaders) {
            commonHeaders.headersMap.putAll(headers.headersMap);
        }
    }

    public HttpHeaders getCommonHeaders() {
        // A snapshot: a caller can add per-request headers to it without changing the shared set,
        // and later additions to the shared set do not reach copies already handed out.
        HttpHeaders copy = new HttpHeaders();
        synchronized (commonHeaders) {
            copy.headersMap.putAll(commonHeaders.headersMap);
        }
        return copy;
    }

    /**
     * 主线程的 Handler，请求结果经它交回
     */
    public Handler getDelivery() {
        return delivery;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /**
     * 异步执行请求：响应在网络线程由 callback 解析，结果或异常交回主线程
     */
    public Call execute(final Request request, final StringCallback callback) {
        // enqueue returns at once; the returned Call can be cancelled by the caller.
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // Connection failures and timeouts take the same main-thread error path as parse
                // failures.
                delivery.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) {
                try {
                    // Non-2xx statuses go down the error path too; a 500 reaches onError as an
                    // IOException whose message ends in 500.
                    if (!response.isSuccessful()) {
                        throw new IOException("服务器异常 " + response.code());
                    }
                    // Parsing runs here on the network thread, so onResponse gets a finished
                    // string.
                    final String result = callback.parseNetworkResponse(response);
                    delivery.post(new Runnable() {
                        @Override
                        public void run() {
                            // The body has already been read by parseNetworkResponse and the
                            // response is closed in finally, so onResponse gets the response for
                            // its status and headers only.
                            callback.onResponse(false, result, request, response);
                        }
                    });
                } catch (final Exception e) {
                    delivery.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(e);
                        }
                    });
                } finally {
                    // Runs on the success, status and parse-failure paths alike.
                    response.close();
                }
            }
        });
        return call;
    }
}
