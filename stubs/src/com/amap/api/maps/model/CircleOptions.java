// Stand-in for Gaode's CircleOptions: centre, radius and look of a circle to add to the map.
package com.amap.api.maps.model;

public class CircleOptions {
    LatLng center;
    double radius;
    int fillColor, strokeColor = 0xFF000000;
    float strokeWidth = 10, zIndex;
    boolean visible = true;

    public CircleOptions center(LatLng c) { center = c; return this; }
    public CircleOptions radius(double r) { radius = r; return this; }
    public CircleOptions fillColor(int c) { fillColor = c; return this; }
    public CircleOptions strokeColor(int c) { strokeColor = c; return this; }
    public CircleOptions strokeWidth(float w) { strokeWidth = w; return this; }
    public CircleOptions zIndex(float z) { zIndex = z; return this; }
    public CircleOptions visible(boolean v) { visible = v; return this; }

    public LatLng getCenter() { return center; }
    public double getRadius() { return radius; }
    public int getFillColor() { return fillColor; }
    public int getStrokeColor() { return strokeColor; }
    public float getStrokeWidth() { return strokeWidth; }
    public float getZIndex() { return zIndex; }
    public boolean isVisible() { return visible; }
}
