/*
 * Forwards each raw Android MotionEvent on the map to one boolean callback.
 */
package com.obtavex.ydmap.map.mapview.event;

import android.view.MotionEvent;

/**
 * 地图触摸事件监听接口
 */
public interface OnYDMapTouchListener {
    public boolean onTouch(MotionEvent event);
}
