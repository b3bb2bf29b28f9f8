/*
 * Exposes a live AMap Circle through the map-neutral circle interface. Getters convert what AMap
 * gives: the centre becomes a new YDLatLng, and radius and z-index are cast to int. Setters write
 * through to the circle, unwrapping YD values with getReal.
 */
package com.obtavex.ydmap.map.gaode.overlay.circle;

import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.LatLng;
import com.obtavex.ydmap.map.mapview.YDLatLng;
import com.obtavex.ydmap.map.mapview.map.YDStroke;
import com.obtavex.ydmap.map.mapview.overlay.circle.YDCircle;

/**
 * 高德 圆, wrapping an AMap Circle; a null circle leaves getters on defaults and setters no-ops.
 */
public class GaodeCircle implements YDCircle {
    Circle circle;

    public GaodeCircle(Circle circle) {
        this.circle = circle;
    }

    @Override
    public YDLatLng getCenter() {
        return circle == null ? null : new YDLatLng(circle.getCenter());
    }

    @Override
    public int getFillColor() {
        return circle == null ? 0 : circle.getFillColor();
    }

    @Override
    public int getRadius() {
        // AMap keeps the radius as a double, and the cast truncates it, so 150.9 reads back as
        // 150.
        return circle == null ? 0 : (int) circle.getRadius();
    }

    @Override
    public YDStroke getYDStroke() {
        // Builds a new YDStroke from the circle object on each call, rather than returning a
        // stored stroke.
        return circle == null ? null : new YDStroke(circle);
    }

    @Override
    public void setCenter(YDLatLng center) {
        // A null center is ignored and the old centre stays. A non-null one must wrap an AMap
        // LatLng.
        if (circle != null && center != null) {
            circle.setCenter((LatLng) center.getReal());
        }
    }

    @Override
    public void setFillColor(int color) {
        if (circle != null) {
            circle.setFillColor(color);
        }
    }

    @Override
    public void setRadius(int radius) {
        if (circle != null) {
            circle.setRadius(radius);
        }
    }

    @Override
    public void setYDStroke(YDStroke stroke) {
        // Unlike center in setCenter, stroke is not null-checked, so it must be non-null. The
        // width is applied before the colour.
        if (circle != null) {
            circle.setStrokeWidth(stroke.strokeWidth);
            circle.setStrokeColor(stroke.color);
        }
    }

    @Override
    public boolean isVisible() {
        return circle != null && circle.isVisible();
    }

    @Override
    public void setVisible(boolean isVisible) {
        if (circle != null) {
            circle.setVisible(isVisible);
        }
    }

    @Override
    public int getZIndex() {
        return circle == null ? 0 : (int) circle.getZIndex();
    }

    @Override
    public void setZIndex(int zIndex) {
        if (circle != null) {
            circle.setZIndex(zIndex);
        }
    }

    @Override
    public void remove() {
        if (circle != null) {
            circle.remove();
        }
    }
}
