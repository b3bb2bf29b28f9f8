package com.obtavex.yundiuser.view.activity.chatting.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Tells the user that an IM call failed: the status code the IM client answered with is shown in
 * a toast, in the middle of the screen when isCenter is set. Status 0 (success) shows nothing.
 */
public class HandleResponseCode {

    public static void onHandle(Context context, int status, boolean isCenter) {
        // A null context is ignored, like success. Every other status, negative ones included, is
        // shown with its number.
        if (status == 0 || context == null) {
            return;
        }
        Toast toast = Toast.makeText(context, "聊天服务出错(" + status + ")，请稍后重试", Toast.LENGTH_SHORT);
        if (isCenter) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }
}
