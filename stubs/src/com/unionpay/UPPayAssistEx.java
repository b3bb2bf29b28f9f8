package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;

/**
 * Stand-in for the UnionPay payment plugin (billing can't be had here). startPay answers the
 * calling activity's onActivityResult, on the main thread, with the extra "pay_result" =
 * "cancel": nothing is paid. Only a test's own call to {@link #setPayResultForTest} gives
 * another answer ("success" or "fail").
 */
public class UPPayAssistEx {
    public static final int PLUGIN_REQUEST_CODE = 10;

    private static String payResult = "cancel";

    public static void setPayResultForTest(String result) {
        payResult = result == null ? "cancel" : result;
    }

    /** Returns 0 (plugin started); the answer comes through the activity's onActivityResult. */
    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        if (!(context instanceof Activity)) return -1;
        final Activity activity = (Activity) context;
        final Intent data = new Intent();
        data.putExtra("pay_result", payResult);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (Class<?> c = activity.getClass(); c != null; c = c.getSuperclass()) {
                    try {
                        Method m = c.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                        m.setAccessible(true);
                        m.invoke(activity, PLUGIN_REQUEST_CODE, Activity.RESULT_OK, data);
                        return;
                    } catch (NoSuchMethodException e) {
                        // look in the superclass
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
                    }
                }
            }
        });
        return 0;
    }
}
