package com.obtavex.ydmap.map.mapview.route;

import com.obtavex.ydmap.map.mapview.YDLatLng;

/**
 * 路线节点: a named point of a route (start, end or way point).
 */
public class YDRouteNode {
    public String title;
    /**
     * This is null when the source route node has no location.
     */
    public YDLatLng location;
}
