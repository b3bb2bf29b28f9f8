// Stand-in for Baidu's TextOptions.
package com.baidu.mapapi.map;

import android.graphics.Typeface;

import com.baidu.mapapi.model.LatLng;

public class TextOptions extends OverlayOptions {
    String text;
    LatLng position;
    int bgColor, fontColor = 0xFF000000, fontSize = 12, alignX, alignY;
    Typeface typeface;
    float rotate;

    public TextOptions text(String t) { text = t; return this; }
    public TextOptions position(LatLng p) { position = p; return this; }
    public TextOptions bgColor(int c) { bgColor = c; return this; }
    public TextOptions fontColor(int c) { fontColor = c; return this; }
    public TextOptions fontSize(int s) { fontSize = s; return this; }
    public TextOptions typeface(Typeface t) { typeface = t; return this; }
    public TextOptions align(int x, int y) { alignX = x; alignY = y; return this; }
    public TextOptions rotate(float r) { rotate = r; return this; }

    @Override
    Overlay create() {
        return new Text(this);
    }
}
