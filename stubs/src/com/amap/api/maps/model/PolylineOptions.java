// Stand-in for Gaode's PolylineOptions: the points and look of a line to add to the map.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public class PolylineOptions {
    final List<LatLng> points = new ArrayList<>();
    int color = 0xFF000000;
    float width = 10, zIndex;
    boolean dottedLine, visible = true;
    BitmapDescriptor customTexture;
    List<BitmapDescriptor> customTextureList;
    List<Integer> customTextureIndexes, colorValues;

    public PolylineOptions add(LatLng... p) { for (LatLng l : p) points.add(l); return this; }
    public PolylineOptions addAll(Iterable<LatLng> p) { for (LatLng l : p) points.add(l); return this; }
    public PolylineOptions color(int c) { color = c; return this; }
    public PolylineOptions width(float w) { width = w; return this; }
    /**
     * Textures, texture indexes and colour values are stored but never used, since Polyline copies
     * none of them; the SDK draws lines with them.
     */
    public PolylineOptions setCustomTexture(BitmapDescriptor b) { customTexture = b; return this; }
    public PolylineOptions setCustomTextureList(List<BitmapDescriptor> l) { customTextureList = l; return this; }
    public PolylineOptions setCustomTextureIndex(List<Integer> l) { customTextureIndexes = l; return this; }
    public PolylineOptions colorValues(List<Integer> l) { colorValues = l; return this; }

    public List<LatLng> getPoints() { return points; }
    public int getColor() { return color; }
    public float getWidth() { return width; }
    public List<Integer> getCustomTextureIndex() { return customTextureIndexes; }
}
