/*
 * Wraps a Baidu Projection so callers can turn a YDLatLng into a screen Point without Baidu types;
 * getReal() hands back the wrapped projection.
 */
package com.obtavex.ydmap.map.mapview.map;

import android.graphics.Point;

import com.baidu.mapapi.map.MapViewLayoutParams;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.model.LatLng;
import com.obtavex.ydmap.map.mapview.RealResult;
import com.obtavex.ydmap.map.mapview.Strategy;
import com.obtavex.ydmap.map.mapview.YDLatLng;

public class YDProjection implements RealResult {

    private Projection projection;
    MapViewLayoutParams layoutParams;
    MapViewLayoutParams.Builder layoutParamsBuilder;

    public YDProjection(Projection projection) {
        this.projection = projection;
    }

    public Point toScreenLocation(YDLatLng latLng) {
        // Converts only under the Baidu strategy and returns null otherwise. The YDLatLng's
        // getReal() must yield a Baidu LatLng.
        return Strategy.MAP_TYPE == Strategy.BAIDU ? projection.toScreenLocation((LatLng) latLng.getReal()) : null;
    }

    @Override
    public Object getReal() {
        return projection != null ? projection : null;
    }
}
