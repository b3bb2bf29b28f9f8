// Stand-in for Gaode's Marker: a marker the map keeps until it is removed or the map cleared.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public class Marker {
    private final List<? super Marker> owner;
    private LatLng position;
    private String title;
    private BitmapDescriptor icon;
    private ArrayList<BitmapDescriptor> icons;
    private int period;
    private boolean flat, perspective, draggable, visible, infoWindowShown;
    private float alpha, rotateAngle, anchorU, anchorV, zIndex;

    public Marker(MarkerOptions o, List<? super Marker> owner) {
        this.owner = owner;
        position = o.position; title = o.title; icon = o.icon; icons = o.icons; period = o.period;
        flat = o.flat; perspective = o.perspective; draggable = o.draggable; visible = o.visible;
        alpha = o.alpha; rotateAngle = o.rotateAngle; anchorU = o.anchorU; anchorV = o.anchorV; zIndex = o.zIndex;
    }

    public LatLng getPosition() { return position; }
    public void setPosition(LatLng p) { position = p; }
    public String getTitle() { return title; }
    public void setTitle(String t) { title = t; }
    public BitmapDescriptor getIcon() { return icon; }
    public void setIcon(BitmapDescriptor b) { icon = b; }
    /**
     * The icons and period are stored, but the stub never cycles through the icons as Gaode does.
     */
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
    public boolean isVisible() { return visible; }
    public void setVisible(boolean v) { visible = v; }
    public float getAlpha() { return alpha; }
    public void setAlpha(float a) { alpha = a; }
    public float getRotateAngle() { return rotateAngle; }
    public void setRotateAngle(float r) { rotateAngle = r; }
    public float getAnchorU() { return anchorU; }
    public float getAnchorV() { return anchorV; }
    public void setAnchor(float u, float v) { anchorU = u; anchorV = v; }
    public float getZIndex() { return zIndex; }
    public void setZIndex(float z) { zIndex = z; }

    public void setToTop() {
        float top = zIndex;
        for (Object o : owner) if (o instanceof Marker) top = Math.max(top, ((Marker) o).zIndex);
        zIndex = top + 1;
    }

    /**
     * Only sets a flag: the stub draws no info window, unlike Gaode.
     */
    public void showInfoWindow() { infoWindowShown = true; }

    public void remove() {
        owner.remove(this);
    }
}
