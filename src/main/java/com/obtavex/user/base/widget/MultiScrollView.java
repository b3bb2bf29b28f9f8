/*
 * ScrollView that decides, for each gesture, whether it or a child gets the touch stream. On down
 * it records the start point. Later moves are compared against the touch slop until one axis wins.
 * After that, vertical gestures are intercepted so the ScrollView scrolls, and horizontal ones are
 * not intercepted, so the child keeps them. The decision resets on down, up and cancel.
 */
package com.obtavex.user.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.Scroller;

/**
 * 根据手势方向决定是否拦截触摸事件的ScrollView
 */
public class MultiScrollView extends ScrollView {
    /**
     * 控件无动作标志
     */
    private static final int STATE_IDLE = 0;
    /**
     * 控件水平滑动标志
     */
    private static final int STATE_HORIZONTAL = 1;
    /**
     * 控件垂直滑动标志
     */
    private static final int STATE_VERTICAL = -1;
    private static final int INVALID_POINTER = -1;
    private static final int VELOCITY_UNITS = 1000;
    /**
     * 最大滑动距离，单位dp
     */
    private static final int FLING_DISTANCE_DP = 600;
    private static final int SCROLL_DURATION = 500;
    private static final int MAX_PAGE_STEPS = 4;

    /**
     * 动画对象
     */
    private Scroller scroller;
    /**
     * 最大滑动距离，单位px
     */
    private int maxScrollDistance;
    private float lastX;
    private VelocityTracker velocityTracker;
    /**
     * 手指滑动的最小阀值，超过touchSlop才认为是滑动
     */
    private int touchSlop;
    private int maximumFlingVelocity;
    private int activePointerX;
    private int activePointerId = INVALID_POINTER;
    private float lastY;
    private int scrollDirection = STATE_IDLE;
    private int lastDirection = STATE_VERTICAL;
    private boolean scrollEnabled = true;

    public MultiScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScroller();
    }

    public MultiScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller();
    }

    public MultiScrollView(Context context) {
        super(context);
        initScroller();
    }

    /**
     * 初始化需要的一些常量和动画
     */
    private void initScroller() {
        scroller = new Scroller(getContext());
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getMetrics(metrics);
        // Converts 600 dp to pixels, for example 1200 px at density 2.0.
        maxScrollDistance = (int) (FLING_DISTANCE_DP * metrics.density);
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        // Movement up to this many pixels on an axis is treated as jitter rather than a scroll.
        touchSlop = configuration.getScaledTouchSlop();
        maximumFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    /**
     * 垂直滑动时拦截事件，水平滑动时交给子控件处理
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // getAction() keeps the pointer index bits, so events for secondary pointers match no case
        // and fall through to return false.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                scrollDirection = STATE_IDLE;
                lastY = ev.getY();
                lastX = ev.getX();
                // Lets ScrollView record its own initial touch state, so it can scroll once this
                // method starts returning true.
                super.onInterceptTouchEvent(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                // Once decided, the answer holds for the rest of the gesture without rechecking
                // distances.
                if (scrollDirection == STATE_HORIZONTAL) {
                    return false;
                } else if (scrollDirection == STATE_VERTICAL) {
                    return true;
                } else {
                    float currentX = ev.getX();
                    int xDiff = (int) Math.abs(currentX - lastX);
                    boolean xMoved = xDiff > touchSlop;
                    float currentY = ev.getY();
                    int yDiff = (int) Math.abs(currentY - lastY);
                    boolean yMoved = yDiff > touchSlop;

                    // Horizontal wins ties, while vertical needs strictly more movement. With slop
                    // 8, a move of 10 px across and 30 px down fails the x tie test, then sets
                    // vertical. Distances are measured from the down point until an axis passes
                    // the slop, because lastX and lastY only move then.
                    if (xMoved) {
                        if (xDiff >= yDiff) {
                            // The user has performed a horizontal
                            // scroll. Switch to horizontal scrolling mode
                            scrollDirection = STATE_HORIZONTAL;
                        }

                        lastX = currentX;
                    }

                    if (yMoved) {
                        if (yDiff > xDiff) {
                            // The user has performed a vertical
                            // scroll. Switch to vertical scrolling mode
                            scrollDirection = STATE_VERTICAL;
                        }

                        lastY = currentY;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                scrollDirection = STATE_IDLE;
                break;
        }
        // While the direction is undecided, and for down, up and cancel, nothing is intercepted,
        // so children see the start of every gesture.
        return false;
    }

}
