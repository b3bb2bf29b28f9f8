// Stand-in for Gaode's Text: a text label the map keeps until it is removed or the map cleared.
package com.amap.api.maps.model;

import android.graphics.Typeface;

import java.util.List;

public class Text {
    private final List<? super Text> owner;
    private String text;
    private LatLng position;
    private int backgroundColor, fontColor, fontSize, alignX, alignY;
    private Typeface typeface;
    private float rotate, zIndex;
    private boolean visible;

    public Text(TextOptions o, List<? super Text> owner) {
        this.owner = owner;
        text = o.text; position = o.position; backgroundColor = o.backgroundColor; fontColor = o.fontColor;
        fontSize = o.fontSize; alignX = o.alignX; alignY = o.alignY; typeface = o.typeface; rotate = o.rotate;
        zIndex = o.zIndex; visible = o.visible;
    }

    public String getText() { return text; }
    public void setText(String t) { text = t; }
    public LatLng getPosition() { return position; }
    public void setPosition(LatLng p) { position = p; }
    public int getBackgroundColor() { return backgroundColor; }
    public void setBackgroundColor(int c) { backgroundColor = c; }
    public int getFontColor() { return fontColor; }
    public void setFontColor(int c) { fontColor = c; }
    public int getFontSize() { return fontSize; }
    public void setFontSize(int s) { fontSize = s; }
    public Typeface getTypeface() { return typeface; }
    public void setTypeface(Typeface t) { typeface = t; }
    public int getAlignX() { return alignX; }
    public int getAlignY() { return alignY; }
    public void setAlign(int x, int y) { alignX = x; alignY = y; }
    public float getRotate() { return rotate; }
    public void setRotate(float r) { rotate = r; }
    public float getZIndex() { return zIndex; }
    public void setZIndex(float z) { zIndex = z; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean v) { visible = v; }

    public void remove() {
        owner.remove(this);
    }
}
