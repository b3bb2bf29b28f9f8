/*
 * Wraps a Baidu forward-geocoding result as a YDGeoCodeResult and converts its coordinate to a
 * YDLatLng on each call. The success flag is held separately and must be set by the caller, as
 * BaiduGeoCoder does from the Baidu error code.
 */
package com.obtavex.ydmap.map.mapview.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.obtavex.ydmap.map.mapview.YDLatLng;

/**
 * 百度地图 正向地理编码 搜索结果
 */
public class BaiduGeoCodeResult implements YDGeoCodeResult {
    GeoCodeResult geoCodeResult;
    /**
     * Defaults to false, so isResultOk reports failure until setReslutCode is called.
     */
    boolean resultCode;
    private LatLng location;

    public BaiduGeoCodeResult(GeoCodeResult geoCodeResult) {
        this.geoCodeResult = geoCodeResult;
    }

    @Override
    public String getAddress() {
        return geoCodeResult == null ? null : geoCodeResult.getAddress();
    }

    @Override
    public YDLatLng getLocation() {
        if (geoCodeResult == null) {
            return null;
        }
        location = geoCodeResult.getLocation();
        return new YDLatLng(location.latitude, location.longitude);
    }

    @Override
    public boolean isResultOk() {
        return resultCode;
    }

    @Override
    public BaiduGeoCodeResult setReslutCode(boolean resultCode) {
        this.resultCode = resultCode;
        return this;
    }
}
