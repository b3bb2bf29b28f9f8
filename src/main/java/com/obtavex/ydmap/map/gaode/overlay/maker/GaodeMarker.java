/*
 * Wraps a live AMap Marker behind the map-neutral marker interface. Setters forward their values,
 * and getters read them back with conversions: positions become new YDLatLng objects, AMap icons
 * are wrapped in new GaodeBitmapDescriptor objects, and the float z-index is cast to int. Incoming
 * positions and icons are unwrapped with getReal and cast, so they must wrap AMap types. getReal
 * returns the wrapped marker for code that needs the AMap object.
 */
package com.obtavex.ydmap.map.gaode.overlay.maker;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.obtavex.ydmap.map.gaode.overlay.bitmap.GaodeBitmapDescriptor;
import com.obtavex.ydmap.map.mapview.YDLatLng;
import com.obtavex.ydmap.map.mapview.overlay.Bitmap.YDBitmapDescriptor;
import com.obtavex.ydmap.map.mapview.overlay.marker.YDMarker;

import java.util.ArrayList;

/**
 * 高德 Marker, wrapping an AMap Marker; a null marker leaves getters on defaults and setters
 * no-ops.
 */
public class GaodeMarker implements YDMarker {
    /**
     * May be null. Every interface method checks it before use; getters then give null, 0 or
     * false, and setters do nothing.
     */
    Marker marker;

    public GaodeMarker(Marker marker) {
        this.marker = marker;
    }

    public Marker getReal() {
        return marker;
    }

    @Override
    public String getTitle() {
        return marker == null ? null : marker.getTitle();
    }

    @Override
    public void setTitle(String title) {
        if (marker != null) marker.setTitle(title);
    }

    @Override
    public int getPeriod() {
        return marker == null ? 0 : marker.getPeriod();
    }

    @Override
    public void setPeriod(int i) {
        if (marker != null) marker.setPeriod(i);
    }

    @Override
    public boolean isFlat() {
        return marker != null && marker.isFlat();
    }

    @Override
    public void setFlat(boolean b) {
        if (marker != null) marker.setFlat(b);
    }

    @Override
    public float getAlpha() {
        return marker == null ? 0 : marker.getAlpha();
    }

    @Override
    public void setAlpha(float f) {
        if (marker != null) marker.setAlpha(f);
    }

    /**
     * setRotate and getRotate both use AMap's rotate angle, so a value written here reads back
     * unchanged.
     */
    @Override
    public void setRotate(float f) {
        if (marker != null) marker.setRotateAngle(f);
    }

    @Override
    public float getRotate() {
        return marker == null ? 0 : marker.getRotateAngle();
    }

    @Override
    public void setPerspective(boolean b) {
        if (marker != null) marker.setPerspective(b);
    }

    @Override
    public boolean isPerspective() {
        return marker != null && marker.isPerspective();
    }

    @Override
    public void setToTop() {
        if (marker != null) marker.setToTop();
    }

    /**
     * Y reads AMap's V coordinate and X reads U, the same order in which setAnchor passes them.
     */
    @Override
    public float getAnchorY() {
        return marker == null ? 0 : marker.getAnchorV();
    }

    @Override
    public float getAnchorX() {
        return marker == null ? 0 : marker.getAnchorU();
    }

    @Override
    public void setDraggable(boolean b) {
        if (marker != null) marker.setDraggable(b);
    }

    @Override
    public boolean isDraggable() {
        return marker != null && marker.isDraggable();
    }

    @Override
    public void setAnchor(float anchorX, float anchorY) {
        if (marker != null) marker.setAnchor(anchorX, anchorY);
    }

    @Override
    public YDLatLng getPosition() {
        // Gives null when either the marker or its position is missing; otherwise it returns a new
        // YDLatLng on each call.
        return marker == null || marker.getPosition() == null ? null : new YDLatLng(marker.getPosition());
    }

    @Override
    public void setPosition(YDLatLng position) {
        // A null position is ignored, so the marker stays where it was.
        if (marker != null && position != null) marker.setPosition((LatLng) position.getReal());
    }

    @Override
    public YDBitmapDescriptor getIcon() {
        // The wrapper is built even when the marker has no icon, and it then holds null.
        return marker == null ? null : new GaodeBitmapDescriptor(marker.getIcon());
    }

    @Override
    public void setIcon(YDBitmapDescriptor icon) {
        // A null icon is ignored and the current icon stays.
        if (marker != null && icon != null) marker.setIcon((BitmapDescriptor) icon.getReal());
    }

    @Override
    public ArrayList<YDBitmapDescriptor> getIcons() {
        // Gives null when there is no marker or no icon list. Otherwise each AMap descriptor gets
        // a fresh wrapper on every call.
        if (marker == null || marker.getIcons() == null) return null;
        ArrayList<YDBitmapDescriptor> descriptors = new ArrayList<>();
        for (BitmapDescriptor d : marker.getIcons()) {
            descriptors.add(new GaodeBitmapDescriptor(d));
        }
        return descriptors;
    }

    @Override
    public void setIcons(ArrayList<YDBitmapDescriptor> icons) {
        // Icons are unwrapped in their order into a new AMap list. Each element must be non-null
        // and wrap an AMap descriptor.
        if (marker != null && icons != null) {
            ArrayList<BitmapDescriptor> descriptors = new ArrayList<>();
            for (YDBitmapDescriptor d : icons) {
                descriptors.add((BitmapDescriptor) d.getReal());
            }
            marker.setIcons(descriptors);
        }
    }

    @Override
    public void setVisible(boolean isVisible) {
        if (marker != null) marker.setVisible(isVisible);
    }

    @Override
    public boolean isVisible() {
        return marker != null && marker.isVisible();
    }

    @Override
    public void setZIndex(int zIndex) {
        if (marker != null) marker.setZIndex(zIndex);
    }

    @Override
    public int getZIndex() {
        // The cast truncates AMap's float z-index toward zero.
        return marker == null ? 0 : (int) marker.getZIndex();
    }

    @Override
    public void remove() {
        // remove does not clear the field, so later calls still reach the removed AMap marker
        // rather than the null defaults.
        if (marker != null) marker.remove();
    }
}
