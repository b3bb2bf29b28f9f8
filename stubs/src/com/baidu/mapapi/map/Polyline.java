// Stand-in for Baidu's Polyline.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class Polyline extends Overlay {
    List<LatLng> points;
    int color, width;
    boolean dottedLine, focus;

    /**
     * Drops the textures the real polyline draws.
     */
    Polyline(PolylineOptions o) {
        points = new ArrayList<>(o.points);
        color = o.color;
        width = o.width;
    }

    public List<LatLng> getPoints() { return points; }
    public void setPoints(List<LatLng> p) { points = new ArrayList<>(p); }
    public int getColor() { return color; }
    public void setColor(int c) { color = c; }
    public int getWidth() { return width; }
    public void setWidth(int w) { width = w; }
    public boolean isDottedLine() { return dottedLine; }
    public void setDottedLine(boolean d) { dottedLine = d; }
    public boolean isFocus() { return focus; }
    public void setFocus(boolean f) { focus = f; }
}
