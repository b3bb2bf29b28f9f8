/*
 * A builder for an AMap forward-geocoding query. Address and city are set by chained calls, and
 * getReal turns them into a GeocodeQuery.
 */
package com.obtavex.ydmap.map.gaode.geocode;

import com.amap.api.services.geocoder.GeocodeQuery;
import com.obtavex.ydmap.map.mapview.geocode.YDGeoCodeOption;

/**
 * 高德 地理编码Option
 */
public class GaodeGeoCodeOption implements YDGeoCodeOption {
    @Override
    public Object getReal() {
        // Builds the query once either field is set. A field that was never set is passed as null.
        // With neither set, the option returns itself.
        if (null != city || null != address) {
            return new GeocodeQuery(address,city);
        }else {
            return this;
        }
    }
    private String address;
    private String city;

    @Override
    public YDGeoCodeOption city(String city) {
        this.city = city;
        return this;
    }

    @Override
    public YDGeoCodeOption address(String address) {
        this.address = address;
        return this;
    }
}
