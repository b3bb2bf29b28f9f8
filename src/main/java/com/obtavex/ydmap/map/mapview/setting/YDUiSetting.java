/*
 * Engine-neutral switches for map gestures (zoom, scroll, rotate, overlook) and for the compass,
 * each paired with a query for its current state.
 */
package com.obtavex.ydmap.map.mapview.setting;

public interface YDUiSetting {
    void setZoomEnable(boolean enable);
    void setScrollEnable(boolean enable);
    void setRotateEnable(boolean enable);
    void setOverlookEnable(boolean enable);
    void setCompassEnable(boolean enable);

    boolean isCompassEnabled();
    boolean isRotateGesturesEnabled();
    boolean isScrollGesturesEnabled();
    boolean isOverlookingGesturesEnabled();
    boolean isZoomGesturesEnabled();
}
