// Stand-in for Gaode's MarkerOptions: the settings of a marker to add to the map.
package com.amap.api.maps.model;

import java.util.ArrayList;

public class MarkerOptions {
    LatLng position;
    String title;
    BitmapDescriptor icon;
    ArrayList<BitmapDescriptor> icons;
    int period = 20;
    boolean flat, perspective, draggable, visible = true;
    float alpha = 1f, rotateAngle, anchorU = 0.5f, anchorV = 1f, zIndex;

    public MarkerOptions position(LatLng p) { position = p; return this; }
    public MarkerOptions title(String t) { title = t; return this; }
    public MarkerOptions icon(BitmapDescriptor b) { icon = b; return this; }
    public MarkerOptions icons(ArrayList<BitmapDescriptor> b) { icons = b; return this; }
    public MarkerOptions period(int p) { period = p; return this; }
    public MarkerOptions setFlat(boolean f) { flat = f; return this; }
    public MarkerOptions perspective(boolean p) { perspective = p; return this; }
    public MarkerOptions draggable(boolean d) { draggable = d; return this; }
    public MarkerOptions visible(boolean v) { visible = v; return this; }
    public MarkerOptions alpha(float a) { alpha = a; return this; }
    public MarkerOptions rotateAngle(float r) { rotateAngle = r; return this; }
    public MarkerOptions anchor(float u, float v) { anchorU = u; anchorV = v; return this; }
    public MarkerOptions zIndex(float z) { zIndex = z; return this; }

    public LatLng getPosition() { return position; }
    public String getTitle() { return title; }
    public BitmapDescriptor getIcon() { return icon; }
    public ArrayList<BitmapDescriptor> getIcons() { return icons; }
    public int getPeriod() { return period; }
    public boolean isFlat() { return flat; }
    public boolean isPerspective() { return perspective; }
    public boolean isDraggable() { return draggable; }
    public boolean isVisible() { return visible; }
    public float getAlpha() { return alpha; }
    public float getRotateAngle() { return rotateAngle; }
    public float getAnchorU() { return anchorU; }
    public float getAnchorV() { return anchorV; }
    public float getZIndex() { return zIndex; }
}
