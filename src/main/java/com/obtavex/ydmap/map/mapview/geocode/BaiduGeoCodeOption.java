/*
 * Adapts Baidu's forward-geocoding option to YDGeoCodeOption. Each setter writes into one wrapped
 * GeoCodeOption and returns this for chaining, and getReal hands that object to the Baidu
 * geocoder.
 */
package com.obtavex.ydmap.map.mapview.geocode;

import com.baidu.mapapi.search.geocode.GeoCodeOption;

public class BaiduGeoCodeOption implements YDGeoCodeOption {
    GeoCodeOption geoCodeOption = new GeoCodeOption();

    @Override
    public YDGeoCodeOption city(String city) {
        geoCodeOption.city(city);
        return this;
    }

    @Override
    public YDGeoCodeOption address(String address) {
        geoCodeOption.address(address);
        return this;
    }

    @Override
    public GeoCodeOption getReal() {
        return geoCodeOption;
    }
}
