package cn.iwgang.countdownview;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the iwgang CountdownView widget: a TextView that counts down from the time given
 * to start(), shows the time left as HH:mm:ss (mm:ss under an hour) each second, and calls its
 * end listener when it reaches zero.
 */
public class CountdownView extends TextView {

    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }

    private CountDownTimer timer;
    private long remainTime;
    private OnCountdownEndListener endListener;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        this.endListener = listener;
    }

    public void start(long millis) {
        stop();
        show(millis);
        if (millis <= 0) {
            if (endListener != null) endListener.onEnd(this);
            return;
        }
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                show(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                timer = null;
                show(0);
                if (endListener != null) endListener.onEnd(CountdownView.this);
            }
        };
        timer.start();
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public long getRemainTime() {
        return remainTime;
    }

    private void show(long millis) {
        remainTime = Math.max(0, millis);
        long seconds = (remainTime + 999) / 1000;
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        setText(h > 0 ? String.format("%02d:%02d:%02d", h, m, s) : String.format("%02d:%02d", m, s));
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
