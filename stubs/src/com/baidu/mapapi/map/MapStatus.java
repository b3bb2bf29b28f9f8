// Stand-in for Baidu's MapStatus: where the map looks.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class MapStatus {
    public final float rotate;
    public final LatLng target;
    public final float overlook;
    public final float zoom;
    public final Point targetScreen;

    MapStatus(float rotate, LatLng target, float overlook, float zoom, Point targetScreen) {
        this.rotate = rotate;
        this.target = target;
        this.overlook = overlook;
        this.zoom = zoom;
        this.targetScreen = targetScreen;
    }

    public static final class Builder {
        private float rotate = Integer.MIN_VALUE, overlook = Integer.MIN_VALUE, zoom = Integer.MIN_VALUE;
        private LatLng target;
        private Point targetScreen;

        public Builder rotate(float r) { rotate = r; return this; }
        public Builder target(LatLng t) { target = t; return this; }
        public Builder overlook(float o) { overlook = o; return this; }
        public Builder zoom(float z) { zoom = z; return this; }
        public Builder targetScreen(Point p) { targetScreen = p; return this; }

        public MapStatus build() {
            return new MapStatus(rotate, target, overlook, zoom, targetScreen);
        }
    }
}
