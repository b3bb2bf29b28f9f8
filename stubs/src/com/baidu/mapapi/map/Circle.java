// Stand-in for Baidu's Circle.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Circle extends Overlay {
    LatLng center;
    int radius, fillColor;
    Stroke stroke;

    Circle(CircleOptions o) {
        center = o.center; radius = o.radius; fillColor = o.fillColor; stroke = o.stroke; visible = o.visible;
        zIndex = o.zIndex; extraInfo = o.extraInfo;
    }

    public LatLng getCenter() { return center; }
    public void setCenter(LatLng c) { center = c; }
    public int getRadius() { return radius; }
    public void setRadius(int r) { radius = r; }
    public int getFillColor() { return fillColor; }
    public void setFillColor(int c) { fillColor = c; }
    public Stroke getStroke() { return stroke; }
    public void setStroke(Stroke s) { stroke = s; }
}
