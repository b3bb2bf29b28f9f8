/*
 * Plain bean for a driver's live position and contact data. It holds car number, an int driver id,
 * latitude and longitude as doubles, name and phone. There are getters and setters only, with no
 * validation.
 */
package com.obtavex.user.zhuanche.bean;

/**
 * 司机位置变化推送给乘客
 */
public class DriverInfoBean {

    private String carNo;
    /**
     * An int here, while SpecialCarInfo and the detail beans keep the driver id as a String. Code
     * moving an id between them must convert it.
     */
    private int driverId;
    /**
     * Latitude and longitude default to 0.0, so a bean whose position was never set reads as the
     * point 0,0 rather than as missing.
     */
    private double lat;
    private double lon;
    private String name;
    private String telNo;

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public int getDriverId() {
        return driverId;
    }

    public void setDriverId(int driverId) {
        this.driverId = driverId;
    }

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTelNo() {
        return telNo;
    }

    public void setTelNo(String telNo) {
        this.telNo = telNo;
    }
}
