// Stand-in for Gaode's Polyline: a line the map keeps until it is removed or the map cleared.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public class Polyline {
    private final List<? super Polyline> owner;
    private List<LatLng> points;
    private int color;
    private float width, zIndex;
    private boolean dottedLine, visible;

    public Polyline(PolylineOptions o, List<? super Polyline> owner) {
        this.owner = owner;
        points = new ArrayList<>(o.points); color = o.color; width = o.width; zIndex = o.zIndex;
        dottedLine = o.dottedLine; visible = o.visible;
    }

    public List<LatLng> getPoints() { return points; }
    public void setPoints(List<LatLng> p) { points = new ArrayList<>(p); }
    public int getColor() { return color; }
    public void setColor(int c) { color = c; }
    public float getWidth() { return width; }
    public void setWidth(float w) { width = w; }
    public boolean isDottedLine() { return dottedLine; }
    public void setDottedLine(boolean d) { dottedLine = d; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean v) { visible = v; }
    public float getZIndex() { return zIndex; }
    public void setZIndex(float z) { zIndex = z; }

    public void remove() {
        owner.remove(this);
    }
}
