/*
 * Brings location data into the coordinate form the active map provider expects.
 */
package com.obtavex.ydmap.map.location;

import com.baidu.location.LocationClient;
import com.obtavex.ydmap.map.mapview.Strategy;

public class YDLocationConvert {
    public static YDLocationData convertData(YDLocationData data) {
        if (Strategy.MAP_TYPE == Strategy.BAIDU) {
            // For Baidu, the passed object is cast and its location replaced in place with the
            // bd09ll form, so the caller's object changes. Gaode data comes back unchanged.
            BaiduLocationData bldata = (BaiduLocationData) data;
            bldata.setLocationData(LocationClient.getBDLocationInCoorType(bldata.getReal(), "bd09ll"));
            return bldata;
        } else if (Strategy.MAP_TYPE == Strategy.GAODE) {
            return data;
        } else {
            return null;
        }
    }
}
