/*
 * Called with the marker whose info window was clicked on the map.
 */
package com.obtavex.ydmap.map.mapview.event;

import com.obtavex.ydmap.map.mapview.overlay.marker.YDMarker;

public interface OnYDInfoWindowClickListener {

    void onInfoWindowClick(YDMarker marker);
}
