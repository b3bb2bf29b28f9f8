/*
 * Read side of a driving route plan: it gives back the route lines that were found.
 */
package com.obtavex.ydmap.map.mapview.route.driving;

import com.obtavex.ydmap.map.mapview.RealResult;

import java.util.List;

/**
 * 驾车路线规划结果
 */
public interface YDDrivingRouteResult extends RealResult {
    List<YDDrivingRouteLine> getRouteLines();
}
