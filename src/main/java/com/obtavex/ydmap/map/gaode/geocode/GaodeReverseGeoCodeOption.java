/*
 * Holds a location and turns it into an AMap reverse-geocode query. getReal reads the coordinates
 * from the location's own getReal value.
 */
package com.obtavex.ydmap.map.gaode.geocode;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.obtavex.ydmap.map.mapview.YDLatLng;
import com.obtavex.ydmap.map.mapview.geocode.YDReverseGeoCodeOption;

/**
 * 高德 逆地理编码编码Option
 */
public class GaodeReverseGeoCodeOption implements YDReverseGeoCodeOption {
    private YDLatLng location;
    
    @Override
    public YDReverseGeoCodeOption location(YDLatLng location) {
        this.location = location;
        return this;
    }
    
    @Override
    public Object getReal() {
        // Searches within a 200-metre radius with the "autonavi" coordinate type. Without a
        // location, the option returns itself.
        return ((location != null) ? new RegeocodeQuery(getLatLonPoint(location)
                , 200.0F, "autonavi") : this);
    }
    
    private LatLonPoint getLatLonPoint(YDLatLng ydLatLng) {
        // The location's getReal must return an AMap LatLng, or this cast throws.
        LatLng latLng = (LatLng) ydLatLng.getReal();
        return new LatLonPoint(latLng.latitude, latLng.longitude);
    }
}
