/*
 * Splits a request's outcome across threads: OkHttpUtils.execute calls parseNetworkResponse on the
 * network thread, then onResponse or onError on the main thread. onError tries the registered
 * exception parsers in the order they were added and stops at the first one that returns true.
 * When none does, the unknown parser reports the exception as UnKnow with its message.
 */
package ricky.oknet.callback;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;
import ricky.oknet.OkHttpUtils;
import ricky.oknet.exception.ExceptionParser;
import ricky.oknet.exception.UnknowExceptionParser;
import ricky.oknet.utils.Cons;

/**
 * 返回字符串的请求回调。parseNetworkResponse 在网络线程执行，onResponse/onSimpleError 在主线程执行
 */
public abstract class StringCallback {
    protected OkHttpUtils mOkHttpUtils;
    private final List<ExceptionParser> exceptionParsers = new ArrayList<>();

    public StringCallback(OkHttpUtils okHttpUtils) {
        this.mOkHttpUtils = okHttpUtils;
    }

    public void addExceptionParser(ExceptionParser parser) {
        exceptionParsers.add(parser);
    }

    /**
     * 在网络线程把响应解析为字符串，抛出的异常交给异常解析器
     */
    public abstract String parseNetworkResponse(Response response) throws Exception;

    /**
     * 请求成功(主线程)
     */
    public abstract void onResponse(boolean isFromCache, String t, Request request, @Nullable Response response);

    /**
     * 请求失败(主线程)
     */
    public abstract void onSimpleError(Cons.Error error, String message);

    /**
     * 依次交给异常解析器，没有解析器处理时按未知异常报告
     */
    public void onError(Throwable error) {
        // Routes whatever a parser reports to onSimpleError.
        ExceptionParser.IHandler handler = new ExceptionParser.IHandler() {
            @Override
            public void onHandler(Cons.Error error, String message) {
                onSimpleError(error, message);
            }
        };
        for (ExceptionParser parser : exceptionParsers) {
            if (parser.handleException(error, handler)) {
                return;
            }
        }
        // Example: with no parsers added, a read timeout ends here and becomes UnKnow with the
        // timeout exception's message.
        new UnknowExceptionParser().handleException(error, handler);
    }
}
