/*
 * Collects the settings for one circle in an AMap CircleOptions. Each setter returns this so calls
 * chain, and getReal hands that same options object to whatever adds the circle to the map.
 * Getters read the values back, casting the float radius, stroke width and z-index to int.
 * extraInfo lives only in this object and is not put into the AMap options.
 */
package com.obtavex.ydmap.map.gaode.overlay.circle;

import android.os.Bundle;

import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.obtavex.ydmap.map.mapview.YDLatLng;
import com.obtavex.ydmap.map.mapview.map.YDStroke;
import com.obtavex.ydmap.map.mapview.overlay.circle.YDCircleResult;

/**
 * 高德 圆选项, wrapping AMap CircleOptions. AMap options hold no extra info, so it is kept here.
 */
public class GaodeCircleResult implements YDCircleResult {
    CircleOptions options = new CircleOptions();
    Bundle extraInfo;

    @Override
    public YDCircleResult center(YDLatLng center) {
        // center must be non-null and must wrap an AMap LatLng; there is no null check here.
        options.center((LatLng) center.getReal());
        return this;
    }

    @Override
    public YDCircleResult fillColor(int fillColor) {
        options.fillColor(fillColor);
        return this;
    }

    @Override
    public YDCircleResult radius(int radius) {
        options.radius(radius);
        return this;
    }

    @Override
    public YDCircleResult ydStroke(YDStroke stroke) {
        // Under Gaode YDStroke.getReal() is the YDStroke itself, so its fields are read directly.
        options.strokeWidth(stroke.strokeWidth).strokeColor(stroke.color);
        return this;
    }

    @Override
    public YDCircleResult visible(boolean visible) {
        options.visible(visible);
        return this;
    }

    @Override
    public YDCircleResult zIndex(int zIndex) {
        options.zIndex(zIndex);
        return this;
    }

    @Override
    public YDCircleResult extraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }

    @Override
    public YDLatLng getCenter() {
        // Needs center() to have been called first, because the coordinates are read off the
        // returned LatLng without a null check.
        LatLng center = options.getCenter();
        // A new YDLatLng is built from the two coordinates each time, so editing it does not move
        // the circle.
        return new YDLatLng(center.latitude, center.longitude);
    }

    @Override
    public int getFillColor() {
        return options.getFillColor();
    }

    @Override
    public int getRadius() {
        return (int) options.getRadius();
    }

    @Override
    public YDStroke getYDStroke() {
        // The width is cast to int, so a width of 2.5 comes back as 2. A new YDStroke is built on
        // each call.
        return new YDStroke((int) options.getStrokeWidth(), options.getStrokeColor());
    }

    @Override
    public boolean isVisible() {
        return options.isVisible();
    }

    @Override
    public int getZIndex() {
        return (int) options.getZIndex();
    }

    @Override
    public Bundle getExtraInfo() {
        return extraInfo;
    }

    @Override
    public CircleOptions getReal() {
        return options;
    }
}
