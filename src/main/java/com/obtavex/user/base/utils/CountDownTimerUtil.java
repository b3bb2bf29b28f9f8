/*
 * Countdown timer driven by an android.os.Handler. start records the elapsedRealtime at which the
 * countdown ends and posts a tick. Each handled tick recomputes the time left from that end point
 * instead of counting ticks, then calls onTick or onFinish. start, cancel and tick handling all
 * lock the instance.
 */
package com.obtavex.user.base.utils;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * 倒计时工具
 */
public abstract class CountDownTimerUtil {

    private final long millisInFuture;
    private final long countdownInterval;
    //计时结束时的系统运行毫秒数
    private long stopTimeInFuture;
    private static final int MSG_TICK = 1;
    private boolean cancelled = false;

    public CountDownTimerUtil(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countdownInterval = countDownInterval;
    }

    /**
     * The flag is set before queued ticks are removed, so a tick already being handled returns
     * without a callback; start clears the flag, so a cancelled timer can be restarted.
     */
    public final synchronized void cancel() {
        this.cancelled = true;
        handler.removeMessages(MSG_TICK); //取消 还未处理的消息
    }

    //开始计时
    public final synchronized CountDownTimerUtil start() {
        // start does not remove ticks already queued, so call cancel before restarting a running
        // timer, or two tick chains run.
        this.cancelled = false;
        if (millisInFuture <= 0) {
            onFinish();
        } else {
            //计算结束时的系统运行时长，包括睡眠的时间
            stopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture;
            Message message = handler.obtainMessage(MSG_TICK);
            handler.sendMessage(message);
        }
        return this;
    }

    public abstract void onFinish();

    //每隔countDownInterval毫秒,暴露出去的回调
    public abstract void onTick(long lestMillsToFinish);

    /**
     * The no-argument Handler constructor binds this handler to the Looper of the thread that
     * constructs the timer, so that thread needs a Looper.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            synchronized (CountDownTimerUtil.this) {
                if (cancelled) {
                    return;
                }
                //通过开始计时时的总运行时长 stopTimeInFuture 和当前运行时长 相减得到剩余运行时长
                final long millsLeftToFinish = stopTimeInFuture - SystemClock.elapsedRealtime();
                if (millsLeftToFinish <= 0) {
                    onFinish();
                } else if (millsLeftToFinish < countdownInterval) {
                    //剩余时间 不到 countDownInterval 毫秒,需在millsLeftToFinish毫秒后,继续发送MSG_TICK消息
                    sendMessageDelayed(obtainMessage(MSG_TICK), millsLeftToFinish);
                } else {
                    final long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millsLeftToFinish);
                    //再从前一个tick开始计时，经过countdownInterval时，
                    //再传入下一个时间落在前一个tick和后一个tick的范围内,以保证接近精确的tick,因为前面onTick()已经过了一些时间,所以需要扣掉这一段时间.
                    long delay = lastTickStart + countdownInterval - SystemClock.elapsedRealtime();
                    //如果onTick花费的时间大于计时间隔时间

                    // special case: user's onTick took more than interval to
                    // complete
                    //skip to the next interval
                    while (delay < 0) delay += countdownInterval;
                    // With a 1000 ms interval and an onTick that took 2300 ms, delay starts at
                    // -1300 and the loop raises it to 700, skipping the missed ticks.
                    sendMessageDelayed(obtainMessage(MSG_TICK), delay);
                }
            }
        }
    };
}
