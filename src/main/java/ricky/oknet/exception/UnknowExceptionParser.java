/*
 * Accepts every exception and reports UnKnow with getMessage, which may be null; always returning
 * true makes it the final catch-all.
 */
package ricky.oknet.exception;

import android.support.annotation.NonNull;

import ricky.oknet.utils.Cons;

/**
 * 未知异常解析器：任何异常都以 Cons.Error.UnKnow 和异常信息报告
 */
public class UnknowExceptionParser extends ExceptionParser {

    @Override
    protected boolean handler(@NonNull Throwable error, @NonNull IHandler handler) {
        handler.onHandler(Cons.Error.UnKnow, error.getMessage());
        return true;
    }
}
