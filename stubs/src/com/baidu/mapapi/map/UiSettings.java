// Stand-in for Baidu's UiSettings: the map's gesture switches.
package com.baidu.mapapi.map;

public class UiSettings {
    private boolean compass = true, rotate = true, scroll = true, zoom = true, overlooking = true;

    /**
     * Setters only store flags here, while Baidu's UiSettings also toggles gestures and compass.
     */
    public void setCompassEnabled(boolean b) { compass = b; }
    public boolean isCompassEnabled() { return compass; }
    public void setRotateGesturesEnabled(boolean b) { rotate = b; }
    public boolean isRotateGesturesEnabled() { return rotate; }
    public void setScrollGesturesEnabled(boolean b) { scroll = b; }
    public boolean isScrollGesturesEnabled() { return scroll; }
    public void setZoomGesturesEnabled(boolean b) { zoom = b; }
    public boolean isZoomGesturesEnabled() { return zoom; }
    public void setOverlookingGesturesEnabled(boolean b) { overlooking = b; }
    public boolean isOverlookingGesturesEnabled() { return overlooking; }
}
