package com.obtavex.ydmap.map.mapview.route;

import com.obtavex.ydmap.map.mapview.YDLatLng;

import java.util.List;

/**
 * 路线路段: one leg of a route, its length in metres and its points.
 */
public class YDRouteStep {
    public int distance;
    /**
     * BaiduDrivingRouteLine.getAllSteps fills only this list and leaves distance at 0.
     */
    public List<YDLatLng> wayPoints;
}
