package com.obtavex.ydmap.map.mapview.event;

import android.view.MotionEvent;

/**
 * 地图触摸事件监听接口
 */
public interface OnYDMapTouchListener {
    /**
     * Named onMarkerClick but receives raw touch events on the map.
     */
    public boolean onMarkerClick(MotionEvent event);
}
