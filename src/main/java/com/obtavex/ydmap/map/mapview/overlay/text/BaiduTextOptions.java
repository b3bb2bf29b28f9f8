/*
 * Builds Baidu TextOptions by passing each chained call straight to one TextOptions created with
 * this object. getReal hands out that same instance rather than a copy. Calls made on the builder
 * after getReal therefore still change the options already returned.
 */
package com.obtavex.ydmap.map.mapview.overlay.text;

import android.graphics.Typeface;

import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.model.LatLng;
import com.obtavex.ydmap.map.mapview.YDLatLng;

public class BaiduTextOptions implements YDTextOptions {

    /**
     * Created once per builder and mutated in place by every chained call.
     */
    TextOptions textOptions = new TextOptions();

    @Override
    public YDTextOptions text(String text) {
        textOptions.text(text);
        return this;
    }

    @Override
    public YDTextOptions position(YDLatLng latLng) {
        // A null latLng throws NullPointerException. Its getReal must be a Baidu LatLng, or the
        // cast fails.
        textOptions.position((LatLng) latLng.getReal());
        return this;
    }

    @Override
    public YDTextOptions bgColor(int bgColor) {
        textOptions.bgColor(bgColor);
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
     * Both alignment values are passed through unchanged as ints.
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
