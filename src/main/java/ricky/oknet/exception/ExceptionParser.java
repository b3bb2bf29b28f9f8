/*
 * Subclasses turn an exception into an error type and message; handleException only delegates, and
 * a true result tells StringCallback.onError to stop trying further parsers.
 */
package ricky.oknet.exception;

import android.support.annotation.NonNull;

import ricky.oknet.utils.Cons;

/**
 * 异常解析器：把请求过程中的异常转换为错误类型和错误信息
 */
public abstract class ExceptionParser {

    /**
     * 解析结果的接收者
     */
    public interface IHandler {
        void onHandler(Cons.Error error, String message);
    }

    /**
     * @return true:该异常已处理
     */
    public boolean handleException(@NonNull Throwable error, @NonNull IHandler handler) {
        return handler(error, handler);
    }

    protected abstract boolean handler(@NonNull Throwable error, @NonNull IHandler handler);
}
