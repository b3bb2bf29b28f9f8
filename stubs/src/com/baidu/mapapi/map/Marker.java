// Stand-in for Baidu's Marker.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;

public class Marker extends Overlay {
    LatLng position;
    String title;
    BitmapDescriptor icon;
    ArrayList<BitmapDescriptor> icons;
    int period;
    boolean flat, perspective, draggable;
    float alpha, rotate, anchorX, anchorY;

    Marker(MarkerOptions o) {
        position = o.position; title = o.title; icon = o.icon; icons = o.icons; period = o.period; flat = o.flat;
        perspective = o.perspective; draggable = o.draggable; visible = o.visible; alpha = o.alpha; rotate = o.rotate;
        anchorX = o.anchorX; anchorY = o.anchorY; zIndex = o.zIndex;
    }

    public LatLng getPosition() { return position; }
    public void setPosition(LatLng p) { position = p; }
    public String getTitle() { return title; }
    public void setTitle(String t) { title = t; }
    public BitmapDescriptor getIcon() { return icon; }
    public void setIcon(BitmapDescriptor b) { icon = b; }
    public ArrayList<BitmapDescriptor> getIcons() { return icons; }
    public void setIcons(ArrayList<BitmapDescriptor> b) { icons = b; }
    public int getPeriod() { return period; }
    public void setPeriod(int p) { period = p; }
    public boolean isFlat() { return flat; }
    public void setFlat(boolean f) { flat = f; }
    public boolean isPerspective() { return perspective; }
    public void setPerspective(boolean p) { perspective = p; }
    public boolean isDraggable() { return draggable; }
    public void setDraggable(boolean d) { draggable = d; }
    public float getAlpha() { return alpha; }
    public void setAlpha(float a) { alpha = a; }
    public float getRotate() { return rotate; }
    public void setRotate(float r) { rotate = r; }
    public float getAnchorX() { return anchorX; }
    public float getAnchorY() { return anchorY; }
    public void setAnchor(float x, float y) { anchorX = x; anchorY = y; }

    public void setToTop() {
        int top = zIndex;
        if (owner != null) for (Overlay o : owner) top = Math.max(top, o.zIndex);
        zIndex = top + 1;
    }
}
