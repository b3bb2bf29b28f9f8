/*
 * Collects label settings in an AMap TextOptions. Each setter forwards one value and returns this
 * so calls chain, and getReal gives out that same options object for the map to build the label.
 * There are no getters, so values can only be read back through getReal.
 */
package com.obtavex.ydmap.map.gaode.overlay.text;

import android.graphics.Typeface;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.TextOptions;
import com.obtavex.ydmap.map.mapview.YDLatLng;
import com.obtavex.ydmap.map.mapview.overlay.text.YDTextOptions;

/**
 * 高德 文字选项, wrapping AMap TextOptions the way BaiduTextOptions wraps Baidu's.
 */
public class GaodeTextOptions implements YDTextOptions {
    TextOptions textOptions = new TextOptions();

    @Override
    public YDTextOptions text(String text) {
        textOptions.text(text);
        return this;
    }

    @Override
    public YDTextOptions position(YDLatLng latLng) {
        // latLng must be non-null and must wrap an AMap LatLng, or the cast fails.
        textOptions.position((LatLng) latLng.getReal());
        return this;
    }

    @Override
    public YDTextOptions bgColor(int bgColor) {
        // bgColor is stored as AMap's background colour.
        textOptions.backgroundColor(bgColor);
        return this;
    }

    @Override
    public YDTextOptions fontColor(int fontColor) {
        textOptions.fontColor(fontColor);
        return this;
    }

    @Override
    public YDTextOptions fontSize(int fontSize) {
        textOptions.fontSize(fontSize);
        return this;
    }

    @Override
    public YDTextOptions typeface(Typeface typeface) {
        textOptions.typeface(typeface);
        return this;
    }

    /**
     * Both align values are passed to AMap as they are; GaodeText.setAlign takes the same pair.
     */
    @Override
    public YDTextOptions align(int alignX, int alignY) {
        textOptions.align(alignX, alignY);
        return this;
    }

    @Override
    public YDTextOptions rotate(float rotate) {
        textOptions.rotate(rotate);
        return this;
    }

    @Override
    public TextOptions getReal() {
        return textOptions;
    }
}
