/*
 * Receives the push SDK's broadcasts, logs their extras, and handles each one according to its
 * action string. bundleToString turns every extra into text for the log, reading the notification
 * ID as an int and the connection flag as a boolean, and expanding the extra JSON into one line
 * per key. Only notification arrival and notification opening do more than log. Arrival passes the
 * extra JSON and alert text to PushRuleUtil, and opening brings MainActivity forward with the push
 * extras attached.
 */
package com.obtavex.user.base.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.obtavex.user.base.activity.MainActivity;
import com.obtavex.user.base.utils.PushRuleUtil;
import com.obtavex.yundilibrary.utils.Log;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class PushReceiver extends BroadcastReceiver {
    private static final String LOG_TAG = "JPush";

    /**
     * Example: extras NOTIFICATION_ID=5 and EXTRA={"a":"1"} give
     * "\nkey:cn.jpush.android.NOTIFICATION_ID, value:5" and "\nkey:cn.jpush.android.EXTRA, value:
     * [a - 1]", in the order keySet returns them.
     */
    private static String bundleToString(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty extra only logs a notice and adds no line for that key.
                if (bundle.getString("cn.jpush.android.EXTRA").isEmpty()) {
                    Log.i(LOG_TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Malformed JSON is logged; the loop goes on with the remaining keys.
                    Log.e(LOG_TAG, "Get message extra JSON error!");
                }
            } else {
                // Other keys are read with getString, so a value that is not a String is logged as
                // null.
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // getExtras may be null for some intents; an empty bundle stands in so bundleToString and
        // later reads still have a bundle.
        if (bundle == null) {
            bundle = new Bundle();
        }
        Log.d(LOG_TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + bundleToString(bundle));

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            // The registration ID is only logged, not stored.
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Log.d(LOG_TAG, "[MyReceiver] 接收Registration Id : " + regId);

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.d(LOG_TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d(LOG_TAG, "[MyReceiver] 接收到推送下来的通知");
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            String extra = bundle.getString("cn.jpush.android.EXTRA");
            String alert = bundle.getString("cn.jpush.android.ALERT");
            Log.d(LOG_TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
            Log.d(LOG_TAG, "[MyReceiver] 接收到推送下来的通知的Extra: " + extra);
            Log.d(LOG_TAG, "[MyReceiver] 接收到推送下来的通知的title: " + alert);
            PushRuleUtil pushRuleUtil = new PushRuleUtil();
            // PushRuleUtil is given the extra JSON and alert text with time fixed at 0, and then
            // messageArrive is called.
            int time = 0;
            pushRuleUtil.pushMessage(extra, alert, time);
            pushRuleUtil.messageArrive();
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.d(LOG_TAG, "[MyReceiver] 用户点击打开了通知");
            Intent mainIntent = new Intent(context, MainActivity.class);
            // All push extras are copied so MainActivity can read the notification's data.
            mainIntent.putExtras(bundle);
            // NEW_TASK is required because a receiver's Context is not an Activity. CLEAR_TOP
            // closes any activities above an existing MainActivity.
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
           context.startActivity(mainIntent);
        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            Log.d(LOG_TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // Read straight from the intent, defaulting to false when the flag is absent.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Log.w(LOG_TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Log.d(LOG_TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }
}
