// Stand-in for Baidu's PolylineOptions.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class PolylineOptions extends OverlayOptions {
    List<LatLng> points = new ArrayList<>();
    int color = 0xFF000000, width = 5;
    boolean keepScale = true;
    BitmapDescriptor customTexture;
    List<BitmapDescriptor> customTextureList;
    List<Integer> colorsValues, textureIndexs;

    public PolylineOptions points(List<LatLng> p) {
        if (p == null || p.size() < 2) throw new IllegalArgumentException("a polyline needs at least 2 points");
        points = new ArrayList<>(p);
        return this;
    }

    public PolylineOptions color(int c) { color = c; return this; }
    public PolylineOptions width(int w) { width = w; return this; }
    public PolylineOptions keepScale(boolean k) { keepScale = k; return this; }
    public PolylineOptions customTexture(BitmapDescriptor b) { customTexture = b; return this; }
    public PolylineOptions customTextureList(List<BitmapDescriptor> l) { customTextureList = l; return this; }
    public PolylineOptions colorsValues(List<Integer> l) { colorsValues = l; return this; }
    public PolylineOptions textureIndex(List<Integer> l) { textureIndexs = l; return this; }

    public List<LatLng> getPoints() { return points; }
    public int getColor() { return color; }
    public int getWidth() { return width; }
    public List<Integer> getTextureIndexs() { return textureIndexs; }

    @Override
    Overlay create() {
        return new Polyline(this);
    }
}
