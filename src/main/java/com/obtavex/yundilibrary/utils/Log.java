/*
 * Wrappers over android.util.Log that drop each call unless isDebuggable is true; the one-argument
 * forms use the tag "YD".
 */
package com.obtavex.yundilibrary.utils;

import android.content.pm.ApplicationInfo;

/**
 * 日志工具：只在可调试的包里输出
 */
public class Log {

    private static final String TAG = "YD";

    /**
     * 应用是否为可调试包；应用未启动时按可调试处理
     */
    public static boolean isDebuggable() {
        AppController app = AppController.getInstance();
        if (app == null) {
            return true;
        }
        // The flag is set when the manifest marks the app as debuggable.
        return (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static void v(String tag, String msg) {
        // Prepending "" turns a null message into the text "null".
        if (isDebuggable()) android.util.Log.v(tag, "" + msg);
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (isDebuggable()) android.util.Log.d(tag, "" + msg);
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (isDebuggable()) android.util.Log.i(tag, "" + msg);
    }

    public static void w(String tag, String msg) {
        if (isDebuggable()) android.util.Log.w(tag, "" + msg);
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (isDebuggable()) android.util.Log.e(tag, "" + msg);
    }
}
