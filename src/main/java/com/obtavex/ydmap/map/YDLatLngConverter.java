/*
 * Converts coordinates between the Baidu map's system and the one used for server values, choosing
 * a path from Strategy.MAP_TYPE on every call. Server values are in the Gaode system: with Baidu
 * active, outgoing points go through the AMap converter and incoming points through the Baidu
 * converter from COMMON. With Gaode active, values pass through unchanged. With neither, each
 * public method returns 0.0. Each conversion is joined into a "lat,lng" string, which the public
 * methods split and parse again, so a full point costs two conversions.
 */
package com.obtavex.ydmap.map;

import android.content.Context;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.obtavex.ydmap.map.mapview.Strategy;
import com.obtavex.ydmap.map.mapview.YDLatLng;

/**
 * 地图坐标系统互转工具类
 */
public class YDLatLngConverter {
    
    /**
     * Uses AMap's converter with a BAIDU source type. The result is joined as
     * "latitude,longitude", for example "39.9,116.4", which callers split at the comma.
     */
    private static String convertBaiduToGaode(YDLatLng sourceLat, Context context) {
        CoordinateConverter converter = new CoordinateConverter(context);
        LatLng coordinate = new LatLng(sourceLat.latitude, sourceLat.longitude);
        converter.coord(coordinate);
        converter.from(CoordinateConverter.CoordType.BAIDU);
        LatLng desLatLng = converter.convert();
        return desLatLng.latitude + "," + desLatLng.longitude;
    }
    
    /**
     * Returns the Baidu result in the same "latitude,longitude" form as convertBaiduToGaode, so
     * index 0 of the split is latitude and index 1 is longitude.
     */
    private static String convertCommonToBaiduString(double lat, double lng) {
        //将通用坐标(COMMON)转换成百度坐标
        com.baidu.mapapi.utils.CoordinateConverter converter = new com.baidu.mapapi.utils.CoordinateConverter();
        //sourceLatLng待转换坐标
        com.baidu.mapapi.model.LatLng sourceLatLng = new com.baidu.mapapi.model.LatLng(lat, lng);
        converter.coord(sourceLatLng);
        converter.from(com.baidu.mapapi.utils.CoordinateConverter.CoordType.COMMON);
        com.baidu.mapapi.model.LatLng desLatLng = converter.convert();
        return desLatLng.latitude + "," + desLatLng.longitude;
    }
    
    /**
     * The context is used only on the Baidu path, where the AMap converter needs it.
     */
    public static double convert2ServerLat(YDLatLng ydLatLng, Context context) {
        double result = 0.0D;
        if (Strategy.BAIDU == Strategy.MAP_TYPE) {
            String resulst = convertBaiduToGaode(ydLatLng, context);
            String[] split = resulst.split(",");
            // Example: "39.9,116.4" splits into ["39.9", "116.4"], and index 0 parses to 39.9.
            result = Double.valueOf(split[0]);
        } else if (Strategy.GAODE == Strategy.MAP_TYPE) {
            result = ydLatLng.latitude;
        }
        return result;
    }
    
    public static double convert2ServerLng(YDLatLng ydLatLng, Context context) {
        double result = 0.0D;
        if (Strategy.BAIDU == Strategy.MAP_TYPE) {
            String resulst = convertBaiduToGaode(ydLatLng, context);
            String[] split = resulst.split(",");
            result = Double.valueOf(split[1]);
        } else if (Strategy.GAODE == Strategy.MAP_TYPE) {
            result = ydLatLng.longitude;
        }
        return result;
    }
    
    /**
     * Takes a server pair and returns the latitude as the active map expects it. Both values are
     * passed because the Baidu converter needs the whole point.
     */
    public static double convert2ClientLat(double lat, double lng) {
        double result = 0.0D;
        if (Strategy.BAIDU == Strategy.MAP_TYPE) {
            String resulst = convertCommonToBaiduString(lat, lng);
            String[] split = resulst.split(",");
            result = Double.valueOf(split[0]);
        } else if (Strategy.GAODE == Strategy.MAP_TYPE) {
            result = lat;
        }
        return result;
    }
    
    public static double convert2ClientLng(double lat, double lng) {
        double result = 0.0d;
        if (Strategy.BAIDU == Strategy.MAP_TYPE) {
            String resulst = convertCommonToBaiduString(lat, lng);
            String[] split = resulst.split(",");
            result = Double.valueOf(split[1]);
        } else if (Strategy.GAODE == Strategy.MAP_TYPE) {
            result = lng;
        }
        return result;
    }
    
}
