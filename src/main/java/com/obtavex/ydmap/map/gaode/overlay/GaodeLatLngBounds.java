package com.obtavex.ydmap.map.gaode.overlay;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.obtavex.ydmap.map.mapview.YDLatLng;
import com.obtavex.ydmap.map.mapview.overlay.YDLatLngBounds;

/**
 * 高德 地理范围; the builder collects every included point for one bounds.
 */
public class GaodeLatLngBounds implements YDLatLngBounds {
    /**
     * One builder for the object's whole life: every include adds to it, and nothing here clears
     * it.
     */
    public LatLngBounds.Builder builder = new LatLngBounds.Builder();

    @Override
    public void include(YDLatLng latLng) {
        // latLng.getReal() must yield a Gaode LatLng.
        builder.include((LatLng) latLng.getReal());
    }
}
