// Stand-in for Gaode's DrivingRouteOverlay: draws a planned drive on the stand-in map as start
// and end markers and a line through its steps, and fits the camera to it.
package com.amap.api.maps.overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;

import java.util.ArrayList;
import java.util.List;

public class DrivingRouteOverlay {
    private final AMap map;
    private final DrivePath path;
    private final LatLng start, end;
    private final List<Marker> markers = new ArrayList<>();
    private Polyline line;

    public DrivingRouteOverlay(Context context, AMap map, DrivePath path, LatLonPoint start, LatLonPoint end) {
        this.map = map;
        this.path = path;
        this.start = new LatLng(start.getLatitude(), start.getLongitude());
        this.end = new LatLng(end.getLatitude(), end.getLongitude());
    }

    public void addToMap() {
        removeFromMap();
        markers.add(map.addMarker(new MarkerOptions().position(start).title("起点")));
        markers.add(map.addMarker(new MarkerOptions().position(end).title("终点")));
        PolylineOptions options = new PolylineOptions().add(start);
        for (DriveStep step : path.getSteps()) {
            for (LatLonPoint p : step.getPolyline()) options.add(new LatLng(p.getLatitude(), p.getLongitude()));
        }
        line = map.addPolyline(options.add(end));
    }

    public void removeFromMap() {
        for (Marker m : markers) m.remove();
        markers.clear();
        if (line != null) line.remove();
        line = null;
    }

    public void zoomToSpan() {
        LatLngBounds.Builder b = LatLngBounds.builder().include(start).include(end);
        for (DriveStep step : path.getSteps()) {
            for (LatLonPoint p : step.getPolyline()) b.include(new LatLng(p.getLatitude(), p.getLongitude()));
        }
        map.animateCamera(CameraUpdateFactory.newLatLngBounds(b.build(), 50));
    }
}
