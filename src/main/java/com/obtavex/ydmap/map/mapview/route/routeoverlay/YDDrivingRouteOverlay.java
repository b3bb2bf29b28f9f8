/*
 * Engine-neutral contract for a driving route overlay: initData binds it to a map and a route
 * result, after which it can be added, removed, zoomed to and given start and end icons.
 */
package com.obtavex.ydmap.map.mapview.route.routeoverlay;

import android.content.Context;

import com.obtavex.ydmap.map.mapview.map.YDMap;
import com.obtavex.ydmap.map.mapview.overlay.Bitmap.YDBitmapDescriptor;
import com.obtavex.ydmap.map.mapview.route.driving.YDDrivingRouteResult;

public interface YDDrivingRouteOverlay {
    void initData(Context context, YDMap map, YDDrivingRouteResult result);

    void addToMap();
    void removeFromMap();
    void zoomToSpan();

    void setStartMarker(YDBitmapDescriptor startMarker);
    void setTerminalMarker(YDBitmapDescriptor terminalMarker);
}
