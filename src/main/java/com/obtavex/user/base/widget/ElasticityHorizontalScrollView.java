/*
 * Lets the content be dragged up to MAX_SCROLL_HEIGHT pixels past either horizontal end, while
 * vertical overscroll keeps the bounds passed in. overScrollBy computes the new offset, clamps it,
 * and reports it through onOverScrolled.
 */
package com.obtavex.user.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class ElasticityHorizontalScrollView extends HorizontalScrollView {
    public ElasticityHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ElasticityHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ElasticityHorizontalScrollView(Context context) {
        super(context);
    }

    /**
     * Extra pixels allowed beyond maxOverScrollX on each horizontal side; it is public and
     * mutable, so a new value applies from the next scroll step.
     */
    public int MAX_SCROLL_HEIGHT = 200;
    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        int newScrollX = scrollX + deltaX, newScrollY = scrollY + deltaY;
        //MAX_SCROLL_HEIGHT为左右拉伸的最大值
        int left = -maxOverScrollX - MAX_SCROLL_HEIGHT,
                right = scrollRangeX + maxOverScrollX + MAX_SCROLL_HEIGHT,
                top = -maxOverScrollY, bottom = scrollRangeY + maxOverScrollY;
        // Example: with scrollRangeX 500 and maxOverScrollX 0 the offset may range from -200 to
        // 700; a step to 760 is clamped to 700 and the method returns true.
        boolean clampedX = false, clampedY = false;
        if (newScrollX > right) {
            newScrollX = right;
            clampedX = true;
        } else if (newScrollX < left) {
            newScrollX = left;
            clampedX = true;
        }
        if (newScrollY > bottom) {
            newScrollY = bottom;
            clampedY = true;
        } else if (newScrollY < top) {
            newScrollY = top;
            clampedY = true;
        }
        onOverScrolled(newScrollX, newScrollY, clampedX, clampedY);
        return clampedX || clampedY;
    }
    @Override
    public void fling(int velocityX) {
        super.fling(velocityX);

    }
}
