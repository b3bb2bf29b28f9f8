/*
 * Shows a short, centred toast built from the app's toast layout. It keeps one shared Toast across
 * calls and cancels it one second after the latest call, using a Handler-posted runnable that also
 * clears the shared field.
 */
package com.obtavex.user.base.utils;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.obtavex.user.R;

/**
 * <p>
 * Description: Toast工具
 */
public class ToastUtil {
    private static Toast toast;
    private static Handler handler = new Handler();
    /**
     * Only showShortToast posts this, so toast is set when it runs; nulling it makes the next call
     * build a fresh, centred Toast.
     */
    private static Runnable dismissToastRunnable = new Runnable() {
        @Override
        public void run() {
            toast.cancel();
            toast = null;
        }
    };

    /**
     * 显示短时间Toast
     *
     * @param context
     * @param message
     */
    public static void showShortToast(Context context, String message) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.toast, null);

        TextView toastContent = (TextView) layout.findViewById(R.id.content);
        toastContent.setText(message);

        // Dropping the pending dismiss first means rapid calls restart the one-second timer
        // instead of cutting the newest text short.
        handler.removeCallbacks(dismissToastRunnable);
        // The toast is reused; each call attaches the freshly inflated layout with its text.
        if (toast == null) {
            toast = new Toast(context);
            toast.setDuration(Toast.LENGTH_SHORT);
            int offsetX = 0;
            int offsetY = 0;
            toast.setGravity(Gravity.CENTER, offsetX, offsetY);
        }
        toast.setView(layout);
        handler.postDelayed(dismissToastRunnable, 1000);
        toast.show();
    }
}
