// Stand-in for Baidu's reverse-geocoding option: a BD-09 point.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeOption {
    LatLng location;

    public ReverseGeoCodeOption location(LatLng l) { location = l; return this; }
}
