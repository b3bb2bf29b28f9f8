// Stand-in for Gaode's Circle: a circle the map keeps until it is removed or the map cleared.
package com.amap.api.maps.model;

import java.util.List;

public class Circle {
    private final List<? super Circle> owner;
    private LatLng center;
    private double radius;
    private int fillColor, strokeColor;
    private float strokeWidth, zIndex;
    private boolean visible;

    public Circle(CircleOptions o, List<? super Circle> owner) {
        this.owner = owner;
        center = o.center; radius = o.radius; fillColor = o.fillColor; strokeColor = o.strokeColor;
        strokeWidth = o.strokeWidth; zIndex = o.zIndex; visible = o.visible;
    }

    public LatLng getCenter() { return center; }
    public void setCenter(LatLng c) { center = c; }
    public double getRadius() { return radius; }
    public void setRadius(double r) { radius = r; }
    public int getFillColor() { return fillColor; }
    public void setFillColor(int c) { fillColor = c; }
    public int getStrokeColor() { return strokeColor; }
    public void setStrokeColor(int c) { strokeColor = c; }
    public float getStrokeWidth() { return strokeWidth; }
    public void setStrokeWidth(float w) { strokeWidth = w; }
    public float getZIndex() { return zIndex; }
    public void setZIndex(float z) { zIndex = z; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean v) { visible = v; }

    public void remove() {
        owner.remove(this);
    }
}
