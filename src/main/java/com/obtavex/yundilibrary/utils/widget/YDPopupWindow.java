/*
 * A PopupWindow that can fade the hosting Activity's window alpha from 1 to 0.5 over 300 ms while
 * it is shown, and back to 1 after dismiss. The dimmed flag stops dims from stacking and makes
 * dismiss restore the alpha only when a dim was started. With a non-Activity context the popup
 * shows without dimming.
 */
package com.obtavex.yundilibrary.utils.widget;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 弹出窗口：显示给定的内容视图，大小由调用方给出；可让所在页面的背景渐暗，关闭时恢复
 */
public class YDPopupWindow extends PopupWindow {

    private static final float DIM_ALPHA = 0.5f;

    private final Context context;
    /**
     * True from the start of a dim until dismiss begins restoring.
     */
    private boolean dimmed;

    public YDPopupWindow(Context context, View contentView, int width, int height) {
        super(contentView, width, height);
        this.context = context;
    }

    /**
     * 显示窗口；bgAnimation 为 true 时页面背景渐暗
     */
    public void showAtLocation(View parent, int gravity, int x, int y, boolean bgAnimation) {
        // The popup is shown first, then the dim starts.
        showAtLocation(parent, gravity, x, y);
        if (bgAnimation) {
            beginBgAnimation();
        }
    }

    /**
     * 页面背景渐暗
     */
    public void beginBgAnimation() {
        // Repeated calls while dimmed are ignored, so only one fade-out runs.
        if (!(context instanceof Activity) || dimmed) {
            return;
        }
        dimmed = true;
        animateBgAlpha(1f, DIM_ALPHA);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (dimmed) {
            dimmed = false;
            // Restores the alpha only if this popup dimmed it.
            animateBgAlpha(DIM_ALPHA, 1f);
        }
    }

    private void animateBgAlpha(float from, float to) {
        // The cast holds because dimmed is set only when context is an Activity.
        final Activity activity = (Activity) context;
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame writes the animated value into the window attributes, and
                // setAttributes applies it.
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = (Float) animation.getAnimatedValue();
                activity.getWindow().setAttributes(lp);
            }
        });
        animator.start();
    }
}
