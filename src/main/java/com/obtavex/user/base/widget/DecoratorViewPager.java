/*
 * A ViewPager that asks an optional nested parent to stop intercepting on every dispatched,
 * intercepted and handled touch event. This keeps swipes inside the pager from being taken over by
 * that parent. The request is renewed on each event because a ViewGroup clears it when a new
 * gesture starts.
 */
package com.obtavex.user.base.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

//触摸时禁止嵌套的父布局拦截事件
public class DecoratorViewPager extends ViewPager {

    private ViewGroup nestedParent;

    public DecoratorViewPager(Context context) {
        super(context);
    }

    public DecoratorViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Passing null turns the behaviour off; the request also passes up to that parent's own
     * ancestors.
     */
    public void setNestedpParent(ViewGroup layout) {
        nestedParent = layout;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (nestedParent != null) {
            nestedParent.requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (nestedParent != null) {
            nestedParent.requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (nestedParent != null) {
            nestedParent.requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(ev);
    }
}
