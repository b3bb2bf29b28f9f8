// Stand-in for Baidu's MarkerOptions.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;

public class MarkerOptions extends OverlayOptions {
    LatLng position;
    String title;
    BitmapDescriptor icon;
    ArrayList<BitmapDescriptor> icons;
    int period = 20, zIndex;
    boolean flat, perspective = true, draggable, visible = true;
    float alpha = 1f, rotate, anchorX = 0.5f, anchorY = 1f;

    public MarkerOptions position(LatLng p) { position = p; return this; }
    public MarkerOptions title(String t) { title = t; return this; }
    public MarkerOptions icon(BitmapDescriptor b) { icon = b; return this; }
    public MarkerOptions icons(ArrayList<BitmapDescriptor> b) { icons = b; return this; }
    public MarkerOptions period(int p) { period = p; return this; }
    public MarkerOptions flat(boolean f) { flat = f; return this; }
    public MarkerOptions perspective(boolean p) { perspective = p; return this; }
    public MarkerOptions draggable(boolean d) { draggable = d; return this; }
    public MarkerOptions visible(boolean v) { visible = v; return this; }
    public MarkerOptions alpha(float a) { alpha = a; return this; }
    public MarkerOptions rotate(float r) { rotate = r; return this; }
    public MarkerOptions anchor(float x, float y) { anchorX = x; anchorY = y; return this; }
    public MarkerOptions zIndex(int z) { zIndex = z; return this; }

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
    public float getRotate() { return rotate; }
    public float getAnchorX() { return anchorX; }
    public float getAnchorY() { return anchorY; }
    public int getZIndex() { return zIndex; }

    @Override
    Overlay create() {
        return new Marker(this);
    }
}
