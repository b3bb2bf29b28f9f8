/*
 * Places a handle view (child 0) and a content view (child 1) side by side along one value,
 * offset: the handle's left edge sits at offset and the content starts right after it. Opening
 * animates offset to 0 and closing to the view width minus the handle width, with a ValueAnimator
 * that requests a layout on every frame. onLayout uses offset while an animation runs and
 * otherwise snaps it to the rest position that opened implies.
 */
package com.obtavex.multidirectionslidingdrawer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 抽屉：第一个子View是把手，第二个是内容。关闭时只有把手露在右边缘，打开时内容从右向左滑入，
 * 把手跟在内容左侧；点把手开/关
 */
public class MultiDirectionSlidingDrawer extends ViewGroup {

    public interface OnDrawerOpenListener {
        void onDrawerOpened();
    }

    public interface OnDrawerCloseListener {
        void onDrawerClosed();
    }

    private static final int ANIMATION_DURATION = 300;

    private View handle;
    private View content;
    private boolean opened;
    /**
     * 把手左边的位置：0 为全开，宽度减把手宽为全关；动画期间取中间值
     */
    private int offset = -1;
    private ValueAnimator animator;
    private OnDrawerOpenListener onDrawerOpenListener;
    private OnDrawerCloseListener onDrawerCloseListener;

    public MultiDirectionSlidingDrawer(Context context) {
        super(context);
    }

    public MultiDirectionSlidingDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiDirectionSlidingDrawer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnDrawerOpenListener(OnDrawerOpenListener onDrawerOpenListener) {
        this.onDrawerOpenListener = onDrawerOpenListener;
    }

    public void setOnDrawerCloseListener(OnDrawerCloseListener onDrawerCloseListener) {
        this.onDrawerCloseListener = onDrawerCloseListener;
    }

    public boolean isOpened() {
        return opened;
    }

    public void animateOpen() {
        animateTo(true);
    }

    public void animateClose() {
        animateTo(false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are read once here; views added later are not used as handle or content.
        handle = getChildAt(0);
        content = getChildAt(1);
        if (handle != null) {
            handle.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    animateTo(!opened);
                }
            });
        }
    }

    private int closedOffset() {
        return getWidth() - (handle == null ? 0 : handle.getMeasuredWidth());
    }

    private void animateTo(final boolean open) {
        // Cancelling the running animation lets the new one start from the current offset, so a
        // tap mid-slide reverses from where the drawer is.
        if (animator != null) {
            animator.cancel();
        }
        // opened changes at the start, so isOpened and the next handle tap already see the target
        // state during the slide.
        opened = open;
        // -1 means no layout has run yet, so the closed position is the starting point.
        int from = offset < 0 ? closedOffset() : offset;
        int to = open ? 0 : closedOffset();
        animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (Integer) animation.getAnimatedValue();
                requestLayout();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancelled ValueAnimator still calls onAnimationEnd; this flag, owned by this
                // listener alone, stops the superseded animation from firing open or close
                // callbacks.
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (canceled) {
                    return;
                }
                if (open && onDrawerOpenListener != null) {
                    onDrawerOpenListener.onDrawerOpened();
                } else if (!open && onDrawerCloseListener != null) {
                    onDrawerCloseListener.onDrawerClosed();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int handleWidth = 0;
        if (handle != null) {
            measureChild(handle, widthMeasureSpec, heightMeasureSpec);
            handleWidth = handle.getMeasuredWidth();
        }
        if (content != null) {
            // Content is measured to exactly the width beside the handle and the full height.
            // Example: a width of 1080 and a handle 80 wide give content 1000 wide, a closed
            // offset of 1000 and an open offset of 0.
            content.measure(MeasureSpec.makeMeasureSpec(Math.max(width - handleWidth, 0), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        // Outside animations, offset is recomputed from opened and the current width, so after a
        // size change the drawer stays at its rest position.
        if (animator == null || !animator.isRunning()) {
            offset = opened ? 0 : (r - l) - (handle == null ? 0 : handle.getMeasuredWidth());
        }
        int x = offset;
        if (handle != null) {
            // The handle is centred vertically.
            int handleTop = (height - handle.getMeasuredHeight()) / 2;
            handle.layout(x, handleTop, x + handle.getMeasuredWidth(), handleTop + handle.getMeasuredHeight());
            x += handle.getMeasuredWidth();
        }
        if (content != null) {
            // In the closed example the content spans 1080 to 2080, wholly beyond the right edge.
            content.layout(x, 0, x + content.getMeasuredWidth(), content.getMeasuredHeight());
        }
    }
}
