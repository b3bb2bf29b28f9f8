// Stand-in for Baidu's Text overlay.
package com.baidu.mapapi.map;

import android.graphics.Typeface;

import com.baidu.mapapi.model.LatLng;

public class Text extends Overlay {
    String text;
    LatLng position;
    int bgColor, fontColor, fontSize, alignX, alignY;
    Typeface typeface;
    float rotate;

    Text(TextOptions o) {
        text = o.text; position = o.position; bgColor = o.bgColor; fontColor = o.fontColor; fontSize = o.fontSize;
        alignX = o.alignX; alignY = o.alignY; typeface = o.typeface; rotate = o.rotate;
    }

    public String getText() { return text; }
    public void setText(String t) { text = t; }
    public LatLng getPosition() { return position; }
    public void setPosition(LatLng p) { position = p; }
    public int getBgColor() { return bgColor; }
    public void setBgColor(int c) { bgColor = c; }
    public int getFontColor() { return fontColor; }
    public void setFontColor(int c) { fontColor = c; }
    public int getFontSize() { return fontSize; }
    public void setFontSize(int s) { fontSize = s; }
    public Typeface getTypeface() { return typeface; }
    public void setTypeface(Typeface t) { typeface = t; }
    public float getAlignX() { return alignX; }
    public float getAlignY() { return alignY; }
    public void setAlign(int x, int y) { alignX = x; alignY = y; }
    public float getRotate() { return rotate; }
    public void setRotate(float r) { rotate = r; }
}
