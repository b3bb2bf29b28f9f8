// Stand-in for Gaode's heat-map Gradient: colours and where they start.
package com.amap.api.maps.model;

public class Gradient {
    public final int[] colors;
    public final float[] startPoints;

    public Gradient(int[] colors, float[] startPoints) {
        if (colors.length != startPoints.length) throw new IllegalArgumentException("colors and startPoints differ in length");
        this.colors = colors;
        this.startPoints = startPoints;
    }
}
