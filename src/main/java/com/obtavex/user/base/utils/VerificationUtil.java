/*
 * Runs a once-only five-second resend countdown on a button. The constructor disables the button,
 * and each run, reposted on it every second, shows the seconds left until the sixth run restores
 * the send text and re-enables it.
 */
package com.obtavex.user.base.utils;

import android.content.Context;
import android.widget.Button;

import com.obtavex.user.R;

/**
 * 短信验证码倒计时
 */
public class VerificationUtil implements Runnable {
    private Button button;
    /**
     * Never reset, so an instance counts down only once; the caller must post or call run to start
     * it.
     */
    private int countdown = 5;
    private Context context;
    //验证码倒计时限制 单位：秒
    private static final int COUNTDOWN_SECONDS = 5;

    public VerificationUtil(Context context, Button button) {
        this.context = context;
        this.button = button;
        this.button.setEnabled(false);
    }

    @Override
    public void run() {
        if (countdown >= 1) {
            button.setText(countdown + context
                    .getString(R.string.register_second) + context.getString(R.string.again_send));
            countdown--;
            button.postDelayed(this, 1000);
        } else {
            button.setText(context.getString(R.string.send_verification_code));
            button.setEnabled(true);
        }
    }
}
