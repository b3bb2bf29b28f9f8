/*
 * Opens the dialer pre-filled with a number. When the context is null or the number is empty, it
 * shows a toast through ToastUtils instead.
 */
package com.obtavex.yundilibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * 打电话：打开拨号盘并填好号码
 */
public class YDTelephoneCall {

    public static void dial(Context context, String number) {
        if (context == null || TextUtils.isEmpty(number)) {
            ToastUtils.showCustomMessage("电话号码为空");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        // Non-Activity contexts need FLAG_ACTIVITY_NEW_TASK to start the dialer.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
