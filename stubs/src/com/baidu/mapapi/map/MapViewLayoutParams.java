// Stand-in for Baidu's MapViewLayoutParams: places a child view of the map at a point or pixel.
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.view.ViewGroup;

import com.baidu.mapapi.model.LatLng;

public class MapViewLayoutParams extends ViewGroup.LayoutParams {
    public enum ELayoutMode { mapMode, absoluteMode }

    public final LatLng position;
    public final Point point;
    public final ELayoutMode layoutMode;

    MapViewLayoutParams(LatLng position, Point point, ELayoutMode layoutMode) {
        super(WRAP_CONTENT, WRAP_CONTENT);
        this.position = position;
        this.point = point;
        this.layoutMode = layoutMode;
    }

    public static final class Builder {
        private LatLng position;
        private Point point;
        private ELayoutMode layoutMode = ELayoutMode.absoluteMode;

        public Builder position(LatLng p) { position = p; return this; }
        public Builder point(Point p) { point = p; return this; }
        public Builder layoutMode(ELayoutMode m) { layoutMode = m; return this; }

        public MapViewLayoutParams build() {
            return new MapViewLayoutParams(position, point, layoutMode);
        }
    }
}
