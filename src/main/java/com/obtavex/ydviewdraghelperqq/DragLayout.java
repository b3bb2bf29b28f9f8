/*
 * Side menu layout driven by ViewDragHelper. Child 0 is the menu and child 1 is the main view, and
 * only the main view ever moves, between left 0 (closed) and range (open). Touch events go to the
 * helper, which calls DragCallback; the callback clamps the main view, records its left edge in
 * mainLeft and derives status from it. onLayout reapplies mainLeft so a relayout keeps the menu
 * open, and open and close animate through smoothSlideViewTo plus computeScroll.
 */
package com.obtavex.ydviewdraghelperqq;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * QQ式侧滑菜单：第一个子View是左侧菜单，第二个是主界面(CustomRelativeLayout)；
 * 主界面向右拖开露出菜单，松手后按位置和速度打开或关闭
 */
public class DragLayout extends FrameLayout {

    /**
     * 菜单状态
     */
    public enum Status {
        DRAG, OPEN, CLOSE
    }

    /**
     * Share of the layout width that the main view can slide; at 1080 px wide, range is 648.
     */
    private static final float RANGE_RATIO = 0.6f;

    private final ViewDragHelper dragHelper;
    private View menuView;
    private View mainView;
    private int range;
    private int mainLeft;
    private Status status = Status.CLOSE;

    public DragLayout(Context context) {
        this(context, null);
    }

    public DragLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
    }

    public Status getStatus() {
        return status;
    }

    /**
     * 打开菜单(动画)
     */
    public void open() {
        if (dragHelper.smoothSlideViewTo(mainView, range, 0)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * 关闭菜单(动画)
     */
    public void close() {
        if (dragHelper.smoothSlideViewTo(mainView, 0, 0)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        menuView = getChildAt(0);
        mainView = getChildAt(1);
        if (mainView instanceof CustomRelativeLayout) {
            ((CustomRelativeLayout) mainView).setDragLayout(this);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Recomputed on every size change, so range is 0 until the first layout pass.
        range = (int) (w * RANGE_RATIO);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mainView != null) {
            // super.onLayout puts the main view back at 0; laying it out again at mainLeft keeps a
            // drag or open state across layout passes.
            mainView.layout(mainLeft, 0, mainLeft + mainView.getMeasuredWidth(), mainView.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming here, so the helper sees the moves
        // and the release.
        return true;
    }

    @Override
    public void computeScroll() {
        // Each frame of open or close advances the slide, and postInvalidateOnAnimation asks for
        // the next frame until settling ends.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private int clamp(int left) {
        return Math.max(0, Math.min(left, range));
    }

    private void updateStatus() {
        if (mainLeft == 0) {
            status = Status.CLOSE;
        } else if (mainLeft == range) {
            status = Status.OPEN;
        } else {
            status = Status.DRAG;
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == mainView || child == menuView;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return range;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return child == mainView ? clamp(left) : left;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            if (changedView == menuView) {
                // 拖的是菜单时菜单不动，位移交给主界面
                menuView.layout(0, 0, menuView.getMeasuredWidth(), menuView.getMeasuredHeight());
                // The main view moves by the finger's dx, clamped; for example, left 600 plus dx
                // 100 with range 648 stops at 648.
                int newLeft = clamp(mainView.getLeft() + dx);
                mainView.layout(newLeft, 0, newLeft + mainView.getMeasuredWidth(), mainView.getMeasuredHeight());
            }
            mainLeft = mainView.getLeft();
            updateStatus();
            invalidate();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // Any rightward fling opens and any leftward fling closes; with no velocity the half
            // mark decides, e.g. with range 648 a release at 400, which is past 324, opens.
            if (xvel > 0 || (xvel == 0 && mainLeft > range / 2)) {
                open();
            } else {
                close();
            }
        }
    }
}
