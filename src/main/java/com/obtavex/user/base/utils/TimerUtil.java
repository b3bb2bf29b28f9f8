/*
 * Countdown timer that passes each tick's remaining milliseconds, and the finish event, to the
 * TimerListenter given at construction. The total duration and tick interval go to
 * CountDownTimerUtil.
 */
package com.obtavex.user.base.utils;

public class TimerUtil extends CountDownTimerUtil {


    public interface TimerListenter{
        void onTimeFinish();
        void onTimeTick(long millisUntilFinished);
    }

    private TimerListenter listener;

    public TimerUtil(long millisInFuture, long countDownInterval,TimerListenter listener) {
        super(millisInFuture, countDownInterval);
        this.listener=listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        listener.onTimeTick(millisUntilFinished);

    }

    @Override
    public void onFinish() {
        listener.onTimeFinish();
    }

}
