// Stand-in for Baidu's DistanceUtil: great-circle distance in metres.
package com.baidu.mapapi.utils;

import com.amap.api.standin.Places;
import com.baidu.mapapi.model.LatLng;

public class DistanceUtil {
    public static double getDistance(LatLng a, LatLng b) {
        if (a == null || b == null) return -1;
        return Places.distance(a.latitude, a.longitude, b.latitude, b.longitude);
    }
}
