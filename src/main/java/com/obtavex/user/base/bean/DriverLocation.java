/*
 * Pairs a driver id and an order id with one latitude and longitude reading held as doubles.
 * orderId is a long while driverId is an int, so order ids beyond the int range still fit.
 */
package com.obtavex.user.base.bean;

public class DriverLocation {
    private double lat;
    private double lon;
    private int driverId;
    private long orderId;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public int getDriverId() {
        return driverId;
    }

    public void setDriverId(int driverId) {
        this.driverId = driverId;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }
}
