package com.obtavex.user.base.utils;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/**
 * 动画工具
 */
public class AnimationUtil {

    /**
     * 加载中的旋转动画: one turn a second about the view's centre, repeated until stopped.
     */
    public static Animation getAnimation() {
        // Pivot 0.5 relative to self is the view's own centre, whatever its size.
        RotateAnimation animation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1000);
        animation.setRepeatCount(Animation.INFINITE);
        // Linear speed leaves no pause between turns. The default interpolator would ease in and
        // out every second.
        animation.setInterpolator(new LinearInterpolator());
        return animation;
    }
}
