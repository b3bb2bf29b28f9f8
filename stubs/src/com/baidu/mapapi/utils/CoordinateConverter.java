// Stand-in for Baidu's CoordinateConverter: converts GCJ-02 ("COMMON") points to BD-09.
package com.baidu.mapapi.utils;

import com.amap.api.standin.Places;
import com.baidu.mapapi.model.LatLng;

public class CoordinateConverter {
    /**
     * Only COMMON exists here; Baidu's enum also offers GPS.
     */
    public enum CoordType { COMMON }

    private LatLng source;
    private CoordType from;

    public CoordinateConverter coord(LatLng latLng) {
        source = latLng;
        return this;
    }

    public CoordinateConverter from(CoordType type) {
        from = type;
        return this;
    }

    public LatLng convert() {
        if (source == null || from == null) return null;
        double[] p = Places.gcjToBd(source.latitude, source.longitude);
        return new LatLng(p[0], p[1]);
    }
}
