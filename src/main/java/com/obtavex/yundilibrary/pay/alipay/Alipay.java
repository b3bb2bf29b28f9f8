/*
 * Runs an Alipay payment off the main thread. Each call to pay starts a new thread, which blocks
 * in PayTask.payV2 and then posts the result map to the handler given in the constructor, so the
 * caller reads the result on that handler's thread.
 */
package com.obtavex.yundilibrary.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付：在子线程把订单串交给支付宝，结果（Map）以 what = SDK_PAY_FLAG 的消息发给调用方的 handler，
 * 调用方用 PayResult 解析
 */
public class Alipay {

    public static final int SDK_PAY_FLAG = 1;

    private final Activity activity;
    private final Handler handler;

    public Alipay(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    public void pay(final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(activity);
                Map<String, String> result = payTask.payV2(orderInfo, true);
                // obtainMessage takes a pooled Message that is already targeted at this handler.
                Message msg = handler.obtainMessage();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        }).start();
    }
}
