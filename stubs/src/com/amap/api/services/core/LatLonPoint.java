// Stand-in for Gaode's search-service coordinate.
package com.amap.api.services.core;

public class LatLonPoint {
    private double latitude, longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() { return latitude; }
    public void setLatitude(double v) { latitude = v; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double v) { longitude = v; }

    @Override
    public String toString() {
        return latitude + "," + longitude;
    }
}
