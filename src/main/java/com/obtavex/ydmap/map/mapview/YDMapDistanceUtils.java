/*
 * Measures the distance between two coordinates with Baidu's DistanceUtil, and returns 0 whenever
 * the Baidu provider is not selected.
 */
package com.obtavex.ydmap.map.mapview;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

/**
 * 距离计算
 */
public class YDMapDistanceUtils {

    public static double getDistance(YDLatLng s, YDLatLng e) {
        if (Strategy.MAP_TYPE == Strategy.BAIDU) {
            return DistanceUtil.getDistance((LatLng) s.getReal(), (LatLng) e.getReal());
        }
        // 非百度地图时不计算距离
        return 0;
    }
}
