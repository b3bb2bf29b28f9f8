/*
 * Adapts Baidu's map-view layout-params builder to YDMapViewLayoutParams: point() forwards to one
 * held builder and returns this for chaining, and build() asks that builder for the layout params.
 */
package com.obtavex.ydmap.map.mapview.map;

import android.graphics.Point;
import android.view.ViewGroup;

import com.baidu.mapapi.map.MapViewLayoutParams;

public class BaiDuMapViewLayoutParams implements YDMapViewLayoutParams {

    private final MapViewLayoutParams.Builder builder = new MapViewLayoutParams.Builder();

    @Override
    public YDMapViewLayoutParams point(Point point) {
        builder.point(point);
        return this;
    }

    @Override
    public ViewGroup.LayoutParams build() {
        return builder.build();
    }
}
