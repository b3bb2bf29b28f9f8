// Stand-in for Gaode's geocoding answer for one place.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.standin.Places;

public class GeocodeAddress {
    private final Places.Place place;

    GeocodeAddress(Places.Place place) {
        this.place = place;
    }

    public String getFormatAddress() { return place.address; }
    public String getCity() { return place.city; }
    public LatLonPoint getLatLonPoint() { return new LatLonPoint(place.lat, place.lng); }
}
