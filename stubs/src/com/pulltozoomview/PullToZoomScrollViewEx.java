package com.pulltozoomview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Stand-in for the PullToZoomScrollViewEx widget: a ScrollView holding a header (the zoom view
 * with the header view over it) above the content view. When zoom is on, pulling down at the
 * top stretches the header and releasing restores it; with parallax the header scrolls at half
 * speed. Scrolling is reported to the OnViewScrollChanged listener (top, bottom, each change).
 */
public class PullToZoomScrollViewEx extends ScrollView {

    public interface OnViewScrollChanged {
        void top();

        void bottom();

        void scrollDownAndUp(int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    /** Set by the app when a finger lifts. */
    public boolean istouch;

    private final LinearLayout root;
    private final FrameLayout header;
    private View zoomView, headerView, contentView;
    private boolean parallax = true, zoomEnabled = true;
    private int headerHeight = -1;
    private float downY = -1;
    private OnViewScrollChanged scrollListener;

    public PullToZoomScrollViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        header = new FrameLayout(context);
        root.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        super.addView(root, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setZoomView(View view) {
        if (zoomView != null) header.removeView(zoomView);
        zoomView = view;
        if (view != null) header.addView(view, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setHeaderView(View view) {
        if (headerView != null) header.removeView(headerView);
        headerView = view;
        if (view != null) header.addView(view);
    }

    public void setScrollContentView(View view) {
        if (contentView != null) root.removeView(contentView);
        contentView = view;
        if (view != null) root.addView(view);
    }

    public void setHeaderLayoutParams(LinearLayout.LayoutParams params) {
        header.setLayoutParams(params);
        headerHeight = params.height;
    }

    public void setParallax(boolean parallax) {
        this.parallax = parallax;
    }

    public void setHideHeader(boolean hide) {
        header.setVisibility(hide ? GONE : VISIBLE);
    }

    public void setZoomEnabled(boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
    }

    public void setOnViewScrollChanged(OnViewScrollChanged listener) {
        this.scrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (parallax) header.setTranslationY(t / 2f);
        if (scrollListener == null) return;
        scrollListener.scrollDownAndUp(l, t, oldl, oldt);
        if (t <= 0) scrollListener.top();
        else if (t + getHeight() >= root.getHeight()) scrollListener.bottom();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (zoomEnabled && header.getVisibility() == VISIBLE) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    if (getScrollY() == 0) {
                        if (downY < 0) downY = ev.getY();
                        float pulled = ev.getY() - downY;
                        if (pulled > 0) {
                            if (headerHeight < 0) headerHeight = header.getHeight();
                            header.getLayoutParams().height = headerHeight + (int) (pulled / 2);
                            header.requestLayout();
                            return true;
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    downY = -1;
                    if (headerHeight >= 0 && header.getLayoutParams().height != headerHeight) {
                        // Snaps back at once, whereas the library animates the header back to its
                        // height.
                        header.getLayoutParams().height = headerHeight;
                        header.requestLayout();
                    }
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }
}
