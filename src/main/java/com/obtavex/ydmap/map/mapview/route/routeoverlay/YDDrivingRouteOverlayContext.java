/*
 * Single enum instance that picks the driving route overlay for the engine named by
 * Strategy.MAP_TYPE. It builds a new one on each call and returns null for any other engine.
 */
package com.obtavex.ydmap.map.mapview.route.routeoverlay;

import com.obtavex.ydmap.map.gaode.routeoverlay.GaodeDrivingRouteOverlay;
import com.obtavex.ydmap.map.mapview.Strategy;
import com.obtavex.ydmap.map.mapview.overlay.YDContext;

public enum YDDrivingRouteOverlayContext implements YDContext {
    instance;

    @Override
    public YDDrivingRouteOverlay getResult() {

        return Strategy.MAP_TYPE == Strategy.BAIDU ? new BaiduDrivingRouteOverlay() :
                Strategy.MAP_TYPE == Strategy.GAODE ? new GaodeDrivingRouteOverlay() : null;

    }
}
