/*
 * Wraps a live AMap Polyline behind the map-neutral line interface. Getters turn points into new
 * YDLatLng lists and cast the float width and z-index to int. Setters copy values onto the line
 * when it is present. Focus is not supported: setFocus stores nothing and isFocus is always false.
 */
package com.obtavex.ydmap.map.gaode.overlay.line;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.obtavex.ydmap.map.mapview.YDLatLng;
import com.obtavex.ydmap.map.mapview.overlay.line.YDPolyline;

import java.util.ArrayList;
import java.util.List;

/**
 * 高德 线, wrapping an AMap Polyline; a null line leaves the wrapper inert.
 */
public class GaodePolyLine implements YDPolyline {
    /**
     * May be null. Every member checks it, and getPoints then returns null rather than an empty
     * list.
     */
    Polyline polyline;

    public GaodePolyLine(Polyline polyline) {
        this.polyline = polyline;
    }

    @Override
    public int getColor() {
        return polyline == null ? 0 : polyline.getColor();
    }

    @Override
    public List<YDLatLng> getPoints() {
        if (polyline == null) return null;
        // Each call builds a fresh list of new YDLatLng objects, so editing the result does not
        // move the line; use setPoints to change it.
        List<YDLatLng> points = new ArrayList<>();
        for (LatLng point : polyline.getPoints()) {
            points.add(new YDLatLng(point.latitude, point.longitude));
        }
        return points;
    }

    @Override
    public int getWidth() {
        return polyline == null ? 0 : (int) polyline.getWidth();
    }

    @Override
    public void setColor(int color) {
        if (polyline != null) polyline.setColor(color);
    }

    @Override
    public void setDottedLine(boolean setDottedLine) {
        if (polyline != null) polyline.setDottedLine(setDottedLine);
    }

    /**
     * 高德没有; focus is never set.
     */
    @Override
    public void setFocus(boolean isHaloPolyline) {
    }

    @Override
    public boolean isDottedLine() {
        return polyline != null && polyline.isDottedLine();
    }

    @Override
    public void setPoints(List<YDLatLng> points) {
        if (polyline != null) {
            List<LatLng> pts = new ArrayList<>();
            // points itself must be non-null. Each point is rebuilt from its latitude and
            // longitude fields instead of being cast from getReal.
            for (YDLatLng point : points) {
                pts.add(new LatLng(point.latitude, point.longitude));
            }
            polyline.setPoints(pts);
        }
    }

    @Override
    public void setWidth(int width) {
        if (polyline != null) polyline.setWidth(width);
    }

    @Override
    public boolean isFocus() {
        // Always false, matching setFocus, which keeps no state.
        return false;
    }

    @Override
    public void setVisible(boolean isVisible) {
        if (polyline != null) polyline.setVisible(isVisible);
    }

    @Override
    public boolean isVisible() {
        return polyline != null && polyline.isVisible();
    }

    @Override
    public void setZIndex(int zIndex) {
        if (polyline != null) polyline.setZIndex(zIndex);
    }

    @Override
    public int getZIndex() {
        return polyline == null ? 0 : (int) polyline.getZIndex();
    }

    @Override
    public void remove() {
        if (polyline != null) polyline.remove();
    }
}
