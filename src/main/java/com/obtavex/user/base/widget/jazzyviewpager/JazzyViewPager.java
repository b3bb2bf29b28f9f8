package com.obtavex.user.base.widget.jazzyviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;

/**
 * ViewPager with a page transition effect (Standard: pages slide side by side). The adapter registers each page's view by position
 * ({@link #setObjectForPosition}), so the effect and the adapter can find it again.
 */
public class JazzyViewPager extends ViewPager {

    public enum TransitionEffect {
        /** Pages slide side by side. */
        Standard
    }

    public interface SlideCallback {
        /**
         * @param position the page on the left of the scroll
         * @param value    how far it is scrolled off, 0 to 1
         */
        void callBack(int position, float value);
    }

    private TransitionEffect effect = TransitionEffect.Standard;
    /**
     * Entries are never removed; a position keeps its last object until it is replaced.
     */
    private final HashMap<Integer, Object> objs = new HashMap<>();
    private SlideCallback slideCallback;

    public JazzyViewPager(Context context) {
        this(context, null);
    }

    public JazzyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTransitionEffect(TransitionEffect effect) {
        this.effect = effect;
        requestLayout();
    }

    public void setSlideCallBack(SlideCallback slideCallback) {
        this.slideCallback = slideCallback;
    }

    public void setObjectForPosition(Object obj, int position) {
        objs.put(position, obj);
    }

    /**
     * Null when nothing is registered for the position or its view is not a child at present. An
     * adapter must be set once objects are registered.
     */
    public View findViewFromObject(int position) {
        Object o = objs.get(position);
        if (o == null) {
            return null;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (getAdapter().isViewFromObject(v, o)) {
                return v;
            }
        }
        return null;
    }

    @Override
    protected void onPageScrolled(int position, float offset, int offsetPixels) {
        // super runs first so the pager's own scroll state is current when the callback runs.
        super.onPageScrolled(position, offset, offsetPixels);
        if (slideCallback != null) {
            slideCallback.callBack(position, offset);
        }
    }
}
