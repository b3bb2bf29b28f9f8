// Stand-in for Gaode's UiSettings: the map's control and gesture switches.
package com.amap.api.maps;

/**
 * Only stored: the stub draws no controls and passes touches on whatever the gesture switches say.
 */
public class UiSettings {
    private boolean zoomControls = true, scaleControls, myLocationButton, compass, rotateGestures = true,
            scrollGestures = true, zoomGestures = true;

    public void setZoomControlsEnabled(boolean b) { zoomControls = b; }
    public void setScaleControlsEnabled(boolean b) { scaleControls = b; }
    public void setMyLocationButtonEnabled(boolean b) { myLocationButton = b; }
    public void setCompassEnabled(boolean b) { compass = b; }
    public boolean isCompassEnabled() { return compass; }
    public void setRotateGesturesEnabled(boolean b) { rotateGestures = b; }
    public boolean isRotateGesturesEnabled() { return rotateGestures; }
    public void setScrollGesturesEnabled(boolean b) { scrollGestures = b; }
    public boolean isScrollGesturesEnabled() { return scrollGestures; }
    public boolean isZoomGesturesEnabled() { return zoomGestures; }
}
