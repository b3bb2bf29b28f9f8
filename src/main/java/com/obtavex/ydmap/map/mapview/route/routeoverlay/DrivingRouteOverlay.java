/*
 * Turns one Baidu DrivingRouteLine, given through setData, into overlay options for
 * OverlayManager: at most two markers and one polyline. getOverlayOptions rebuilds the list from
 * the current line on each call, so setData must come first. Marker icons come from getStartMarker
 * and getTerminalMarker. Both return null here, so a subclass has to override them to get markers.
 */
package com.obtavex.ydmap.map.mapview.route.routeoverlay;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws one Baidu drive: a start and an end marker (icons from getStartMarker and
 * getTerminalMarker) and a line through the steps' points.
 */
public class DrivingRouteOverlay extends OverlayManager {
    private DrivingRouteLine routeLine;

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(DrivingRouteLine line) {
        this.routeLine = line;
    }

    @Override
    public List<OverlayOptions> getOverlayOptions() {
        // With no data yet this returns null rather than an empty list.
        if (routeLine == null) {
            return null;
        }
        List<OverlayOptions> options = new ArrayList<>();
        // A marker needs both the node and an icon; if either is missing, only that marker is
        // dropped.
        if (routeLine.getStarting() != null && getStartMarker() != null) {
            options.add(new MarkerOptions().position(routeLine.getStarting().getLocation())
                    .icon(getStartMarker()).zIndex(10));
        }
        if (routeLine.getTerminal() != null && getTerminalMarker() != null) {
            options.add(new MarkerOptions().position(routeLine.getTerminal().getLocation())
                    .icon(getTerminalMarker()).zIndex(10));
        }
        // Points are appended in step order with no deduplication, so a step with 3 way points
        // followed by one with 4 gives 7 points.
        List<LatLng> points = new ArrayList<>();
        if (routeLine.getAllStep() != null) {
            for (DrivingRouteLine.DrivingStep step : routeLine.getAllStep()) {
                if (step.getWayPoints() != null) {
                    points.addAll(step.getWayPoints());
                }
            }
        }
        // A polyline needs at least two points, so a route with zero or one point draws markers
        // only.
        if (points.size() >= 2) {
            options.add(new PolylineOptions().points(points).width(10).color(0xAA0000FF));
        }
        return options;
    }

    /**
     * 起点图标; null draws no start marker.
     */
    public BitmapDescriptor getStartMarker() {
        return null;
    }

    /**
     * 终点图标; null draws no end marker.
     */
    public BitmapDescriptor getTerminalMarker() {
        return null;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    @Override
    public boolean onPolylineClick(Polyline polyline) {
        return false;
    }
}
