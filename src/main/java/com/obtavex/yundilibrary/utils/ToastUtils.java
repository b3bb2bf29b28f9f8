/*
 * Shows a short Toast from any thread, posting to the main looper when needed. The static toast
 * field keeps only the last one and cancels its predecessor, so rapid calls replace each other
 * rather than queue.
 */
package com.obtavex.yundilibrary.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 全局 Toast：任何线程都可调用，在主线程显示
 */
public class ToastUtils {

    private static Toast toast;

    public static void showCustomMessage(int resId) {
        // Does nothing before AppController is created.
        AppController app = AppController.getInstance();
        if (app != null) {
            showCustomMessage(app.getString(resId));
        }
    }

    public static void showCustomMessage(final String msg) {
        final AppController app = AppController.getInstance();
        if (app == null) {
            return;
        }
        Runnable show = new Runnable() {
            @Override
            public void run() {
                if (toast != null) {
                    toast.cancel();
                }
                // This field is touched only on the main thread, so it needs no lock; null text
                // prints "null".
                toast = Toast.makeText(app, "" + msg, Toast.LENGTH_SHORT);
                toast.show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
