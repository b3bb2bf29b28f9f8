/*
 * Adapts the map-neutral marker options interface onto one AMap MarkerOptions kept in a field.
 * Each setter forwards its value and returns this, so calls chain. Each getter reads the value
 * back, wrapping AMap types in YD ones on the way out. getReal hands out that same MarkerOptions
 * object, so anything set afterwards still reaches it.
 */
package com.obtavex.ydmap.map.gaode.overlay;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.obtavex.ydmap.map.gaode.overlay.bitmap.GaodeBitmapDescriptor;
import com.obtavex.ydmap.map.mapview.RealResult;
import com.obtavex.ydmap.map.mapview.YDLatLng;
import com.obtavex.ydmap.map.mapview.overlay.Bitmap.YDBitmapDescriptor;
import com.obtavex.ydmap.map.mapview.overlay.marker.YDMarkerOptions;

import java.util.ArrayList;

/**
 * 高德 Marker选项, wrapping AMap MarkerOptions the way BaiduMarkerOptions wraps Baidu's.
 */
public class GaodeMarkerOptions implements RealResult, YDMarkerOptions {
    /**
     * The one AMap options object that every setter writes and every getter reads; getReal returns
     * this instance itself.
     */
    MarkerOptions markerOptions = new MarkerOptions();

    @Override
    public YDMarkerOptions title(String name) {
        markerOptions.title(name);
        return this;
    }

    @Override
    public YDMarkerOptions period(int p) {
        markerOptions.period(p);
        return this;
    }

    @Override
    public YDMarkerOptions flat(boolean b) {
        markerOptions.setFlat(b);
        return this;
    }

    @Override
    public YDMarkerOptions alpha(float f) {
        markerOptions.alpha(f);
        return this;
    }

    /**
     * rotate writes AMap's rotate angle, and getRotate reads the same value back.
     */
    @Override
    public YDMarkerOptions rotate(float f) {
        markerOptions.rotateAngle(f);
        return this;
    }

    @Override
    public YDMarkerOptions perspective(boolean b) {
        markerOptions.perspective(b);
        return this;
    }

    @Override
    public YDMarkerOptions anchor(float anchorX, float anchorY) {
        markerOptions.anchor(anchorX, anchorY);
        return this;
    }

    /**
     * A null descriptor is skipped, which keeps any icon set earlier. A non-null one must wrap an
     * AMap BitmapDescriptor, or the cast fails with ClassCastException.
     */
    @Override
    public YDMarkerOptions icon(YDBitmapDescriptor bd) {
        if (bd != null) {
            markerOptions.icon((BitmapDescriptor) bd.getReal());
        }
        return this;
    }

    /**
     * The list is unwrapped element by element into a new AMap list, keeping its order. A null
     * list leaves the icons untouched. Each element must be non-null and hold an AMap descriptor.
     */
    @Override
    public YDMarkerOptions icons(ArrayList<YDBitmapDescriptor> bds) {
        if (bds != null) {
            ArrayList<BitmapDescriptor> descriptors = new ArrayList<>();
            for (YDBitmapDescriptor bd : bds) {
                descriptors.add((BitmapDescriptor) bd.getReal());
            }
            markerOptions.icons(descriptors);
        }
        return this;
    }

    @Override
    public YDMarkerOptions position(YDLatLng latLng) {
        // The point's getReal() must be a Gaode LatLng.
        markerOptions.position((LatLng) latLng.getReal());
        return this;
    }

    @Override
    public YDMarkerOptions draggable(boolean b) {
        markerOptions.draggable(b);
        return this;
    }

    @Override
    public YDMarkerOptions visible(boolean b) {
        markerOptions.visible(b);
        return this;
    }

    @Override
    public YDMarkerOptions zIndex(int zIndex) {
        markerOptions.zIndex(zIndex);
        return this;
    }

    @Override
    public String getTitle() {
        return markerOptions.getTitle();
    }

    @Override
    public int getPeriod() {
        return markerOptions.getPeriod();
    }

    @Override
    public boolean isFlat() {
        return markerOptions.isFlat();
    }

    @Override
    public float getAlpha() {
        return markerOptions.getAlpha();
    }

    @Override
    public float getRotate() {
        return markerOptions.getRotateAngle();
    }

    @Override
    public boolean isPerspective() {
        return markerOptions.isPerspective();
    }

    /**
     * Y maps to AMap's V coordinate and X to U, the same order in which anchor(x, y) passed them
     * to AMap.
     */
    @Override
    public float getAnchorY() {
        return markerOptions.getAnchorV();
    }

    @Override
    public float getAnchorX() {
        return markerOptions.getAnchorU();
    }

    /**
     * Returns null when no icon list was set. Otherwise each AMap descriptor gets a fresh
     * GaodeBitmapDescriptor, so two calls give different wrapper objects over the same
     * descriptors.
     */
    @Override
    public ArrayList<YDBitmapDescriptor> getIcons() {
        if (markerOptions.getIcons() == null) return null;
        ArrayList<YDBitmapDescriptor> descriptors = new ArrayList<>();
        for (BitmapDescriptor d : markerOptions.getIcons()) {
            descriptors.add(new GaodeBitmapDescriptor(d));
        }
        return descriptors;
    }

    /**
     * Unlike getIcons, this always returns a wrapper, and that wrapper holds null when no icon was
     * set. Check getReal() on the result, not the result itself.
     */
    @Override
    public YDBitmapDescriptor getIcon() {
        return new GaodeBitmapDescriptor(markerOptions.getIcon());
    }

    @Override
    public YDLatLng getPosition() {
        // A missing position stays null instead of being wrapped in a YDLatLng.
        return markerOptions.getPosition() == null ? null : new YDLatLng(markerOptions.getPosition());
    }

    @Override
    public boolean isDraggable() {
        return markerOptions.isDraggable();
    }

    @Override
    public boolean isVisible() {
        return markerOptions.isVisible();
    }

    /**
     * AMap stores the z-index as a float, and the cast truncates toward zero. A value of 2.7 set
     * directly on the AMap object reads back as 2.
     */
    @Override
    public int getZIndex() {
        return (int) markerOptions.getZIndex();
    }

    @Override
    public MarkerOptions getReal() {
        return markerOptions;
    }
}
