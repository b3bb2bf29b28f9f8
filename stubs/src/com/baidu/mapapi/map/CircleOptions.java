// Stand-in for Baidu's CircleOptions.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public class CircleOptions extends OverlayOptions {
    LatLng center;
    /**
     * zIndex has no setter in this stub and stays 0, while the library's CircleOptions offers
     * zIndex(int).
     */
    int radius, fillColor = 0xFF000000, zIndex;
    Stroke stroke = new Stroke(5, 0xFF000000);
    boolean visible = true;
    Bundle extraInfo;

    public CircleOptions center(LatLng c) { center = c; return this; }
    public CircleOptions radius(int r) { radius = r; return this; }
    public CircleOptions fillColor(int c) { fillColor = c; return this; }
    public CircleOptions stroke(Stroke s) { stroke = s; return this; }
    public CircleOptions visible(boolean v) { visible = v; return this; }
    public CircleOptions extraInfo(Bundle b) { extraInfo = b; return this; }

    public LatLng getCenter() { return center; }
    public int getRadius() { return radius; }
    public int getFillColor() { return fillColor; }
    public Stroke getStroke() { return stroke; }
    public boolean isVisible() { return visible; }
    public int getZIndex() { return zIndex; }
    public Bundle getExtraInfo() { return extraInfo; }

    @Override
    Overlay create() {
        return new Circle(this);
    }
}
