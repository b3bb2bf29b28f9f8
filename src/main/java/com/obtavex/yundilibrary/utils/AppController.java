/*
 * Application subclass whose onCreate stores itself in a static field; getInstance returns null
 * until that has run.
 */
package com.obtavex.yundilibrary.utils;

import android.app.Application;

/**
 * Application 基类：保存全局实例，供库中的工具类（SPUtils、ToastUtils、NetWorkUtils…）取上下文
 */
public class AppController extends Application {

    private static AppController instance;

    public static AppController getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
