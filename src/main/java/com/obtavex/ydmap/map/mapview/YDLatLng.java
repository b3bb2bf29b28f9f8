/*
 * Stores a provider-neutral coordinate and builds either a Baidu or an AMap LatLng from it on
 * demand. The choice is made from Strategy.MAP_TYPE each time getReal runs.
 */
package com.obtavex.ydmap.map.mapview;

import com.baidu.mapapi.model.LatLng;

import java.io.Serializable;

public class YDLatLng implements RealResult, Serializable {

    public double latitude;
    public double longitude;
    public double latitudeE6;
    public double longitudeE6;

    public YDLatLng() {
    }

    public YDLatLng(LatLng ll) {
        this.latitude = ll.latitude;
        this.longitude = ll.longitude;
    }

    public YDLatLng(com.amap.api.maps.model.LatLng ll) {
        this.latitude = ll.latitude;
        this.longitude = ll.longitude;
    }

    /**
     * Only this constructor fills the E6 fields, as degrees times one million; for example, 39.9
     * gives 39900000.0. Latitude is derived back by dividing, so it can differ from the argument
     * by floating-point rounding, and the other constructors leave the E6 fields at 0.
     */
    public YDLatLng(double latitude, double longitude) {
        this.latitudeE6 = latitude * 1e6;
        this.longitudeE6 = longitude * 1e6;
        this.latitude = this.latitudeE6 / 1e6;
        this.longitude = this.longitudeE6 / 1e6;
    }

    @Override
    public Object getReal() {
        Object ll;
        // MAP_TYPE is checked on every call, so changing it later changes the returned type; an
        // unknown value gives null.
        if (Strategy.MAP_TYPE == Strategy.BAIDU) {
            ll = new LatLng(latitude, longitude);
        } else if (Strategy.MAP_TYPE == Strategy.GAODE) {
            ll = new com.amap.api.maps.model.LatLng(latitude, longitude);
        } else {
            ll = null;
        }
        return ll;
    }
}
