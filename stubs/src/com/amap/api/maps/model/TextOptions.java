// Stand-in for Gaode's TextOptions: a text label to add to the map.
package com.amap.api.maps.model;

import android.graphics.Typeface;

public class TextOptions {
    String text;
    LatLng position;
    int backgroundColor, fontColor = 0xFF000000, fontSize = 20, alignX, alignY;
    Typeface typeface = Typeface.DEFAULT;
    float rotate, zIndex;
    boolean visible = true;

    public TextOptions text(String t) { text = t; return this; }
    public TextOptions position(LatLng p) { position = p; return this; }
    public TextOptions backgroundColor(int c) { backgroundColor = c; return this; }
    public TextOptions fontColor(int c) { fontColor = c; return this; }
    public TextOptions fontSize(int s) { fontSize = s; return this; }
    public TextOptions typeface(Typeface t) { typeface = t; return this; }
    public TextOptions align(int x, int y) { alignX = x; alignY = y; return this; }
    public TextOptions rotate(float r) { rotate = r; return this; }
}
