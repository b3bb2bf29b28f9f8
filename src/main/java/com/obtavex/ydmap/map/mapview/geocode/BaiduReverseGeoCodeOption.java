/*
 * Builds Baidu's reverse-geocoding option from a YDLatLng and exposes it through getReal for the
 * Baidu geocoder.
 */
package com.obtavex.ydmap.map.mapview.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.obtavex.ydmap.map.mapview.YDLatLng;

/**
 * 百度地图 逆向地理编码 搜索条件
 */
public class BaiduReverseGeoCodeOption implements YDReverseGeoCodeOption {
    ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();

    @Override
    public YDReverseGeoCodeOption location(YDLatLng location) {
        // The cast requires that this YDLatLng's getReal yields a Baidu LatLng; anything else
        // throws ClassCastException.
        reverseGeoCodeOption.location((LatLng) location.getReal());
        return this;
    }

    @Override
    public ReverseGeoCodeOption getReal() {
        return reverseGeoCodeOption;
    }
}
