/*
 * A RelativeLayout that blocks touches to its children while its linked DragLayout is anywhere but
 * closed, and closes that DragLayout when the finger lifts. setDragLayout must be called before
 * any touch arrives, because both handlers read dragLayout without a null check.
 */
package com.obtavex.ydviewdraghelperqq;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class CustomRelativeLayout extends RelativeLayout {
    private DragLayout dragLayout;

    public CustomRelativeLayout(Context context) {
        super(context);
    }

    public CustomRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDragLayout(DragLayout dragLayout) {
        this.dragLayout = dragLayout;
    }

    /**
     * 布局内拦截事件处理,也就是onTouchEvent()
     * @param ev
     * @return true:拦截事件向下传递,自己处理;  false: 不拦截事件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true here routes the rest of the gesture to onTouchEvent below instead of to
        // the children.
        if(dragLayout.getStatus()!= DragLayout.Status.CLOSE){
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * 是否收到用户触碰事件处理
     * @param event
     * @return true: 拦截事件,自己处理;  false: 不拦截事件,向上传递
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if(dragLayout.getStatus()!= DragLayout.Status.CLOSE){
            // Down and move events are only consumed; the close happens once, on release.
            if(event.getAction() == MotionEvent.ACTION_UP){
                dragLayout.close();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
