// Stand-in for Gaode navigation's NaviLatLng: a navigation point.
package com.amap.api.navi.model;

public class NaviLatLng {
    private double latitude, longitude;

    public NaviLatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
}
