/*
 * Holds the error types passed to StringCallback.onSimpleError; UnKnow is the only one.
 */
package ricky.oknet.utils;

/**
 * 常量
 */
public class Cons {

    /**
     * 错误类型
     */
    public enum Error {
        UnKnow
    }
}
