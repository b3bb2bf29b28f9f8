// Stand-in for Gaode's Arc overlay; only its stroke is read.
package com.amap.api.maps.model;

public class Arc {
    private final float strokeWidth;
    private final int strokeColor;

    public Arc(float strokeWidth, int strokeColor) {
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
    }

    public float getStrokeWidth() { return strokeWidth; }
    public int getStrokeColor() { return strokeColor; }
}
