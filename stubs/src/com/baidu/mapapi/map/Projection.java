// Stand-in for Baidu's Projection: maps points to screen pixels of the stand-in map view, using
// a Web-Mercator projection around the camera target at the current zoom.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class Projection {
    private final BaiduMap map;

    Projection(BaiduMap map) {
        this.map = map;
    }

    /**
     * Ignores rotate and overlook, unlike the real projection.
     */
    public Point toScreenLocation(LatLng p) {
        MapStatus s = map.getMapStatus();
        double scale = 256 * Math.pow(2, s.zoom);
        double cx = x(s.target.longitude) * scale, cy = y(s.target.latitude) * scale;
        return new Point((int) Math.round(x(p.longitude) * scale - cx + map.view.getWidth() / 2.0),
                (int) Math.round(y(p.latitude) * scale - cy + map.view.getHeight() / 2.0));
    }

    private static double x(double lng) {
        return (lng + 180) / 360;
    }

    private static double y(double lat) {
        double s = Math.sin(Math.toRadians(lat));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }
}
