/*
 * Wraps an AMap GeocodeResult. Address and location come from the first entry of the address list,
 * and a success flag is set by the coder after the search.
 */
package com.obtavex.ydmap.map.gaode.geocode;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeResult;
import com.obtavex.ydmap.map.mapview.YDLatLng;
import com.obtavex.ydmap.map.mapview.geocode.YDGeoCodeResult;

/**
 * 高德 地理编码result
 */
public class GaodeGeoCodeResult implements YDGeoCodeResult {
    private GeocodeResult geocodeResult;

    public GaodeGeoCodeResult(GeocodeResult geoCodeResult) {
        this.geocodeResult = geoCodeResult;
    }

    @Override
    public String getAddress() {
        // A null result gives null. Otherwise the address list must hold at least one entry.
        return (geocodeResult == null) ? null : geocodeResult.getGeocodeAddressList().get(0).getFormatAddress();
    }

    @Override
    public YDLatLng getLocation() {
        // Needs a non-null result whose address list has at least one entry.
        LatLonPoint latLonPoint = geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint();
        return new YDLatLng(latLonPoint.getLatitude(),latLonPoint.getLongitude());
    }
    /**
     * Stays false until setReslutCode is called.
     */
    boolean resultOk;
    @Override
    public boolean isResultOk() {
        return resultOk;
    }

    @Override
    public GaodeGeoCodeResult setReslutCode(boolean ok) {
        resultOk = ok;
        return this;
    }
}
