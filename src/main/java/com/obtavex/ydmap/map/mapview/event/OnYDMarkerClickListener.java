/*
 * Called with the clicked YDMarker; the implementer returns a boolean result.
 */
package com.obtavex.ydmap.map.mapview.event;

import com.obtavex.ydmap.map.mapview.overlay.marker.YDMarker;

/**
 * 地图标记覆盖物点击事件监听接口
 */
public interface OnYDMarkerClickListener {
    public boolean onMarkerClick(YDMarker marker);
}
