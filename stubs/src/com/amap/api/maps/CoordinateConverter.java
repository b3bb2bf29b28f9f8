// Stand-in for Gaode's CoordinateConverter: converts Baidu (BD-09) points to GCJ-02.
package com.amap.api.maps;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.amap.api.standin.Places;

public class CoordinateConverter {
    public enum CoordType { BAIDU }

    private LatLng source;
    private CoordType from;

    public CoordinateConverter(Context context) {
    }

    public CoordinateConverter coord(LatLng latLng) {
        source = latLng;
        return this;
    }

    public CoordinateConverter from(CoordType type) {
        from = type;
        return this;
    }

    public LatLng convert() {
        if (source == null) return null;
        if (from == CoordType.BAIDU) {
            double[] p = Places.bdToGcj(source.latitude, source.longitude);
            return new LatLng(p[0], p[1]);
        }
        return source;
    }
}
