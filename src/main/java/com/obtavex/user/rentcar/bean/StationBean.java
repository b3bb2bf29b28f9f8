/*
 * Holds one station's name, location and picture as plain fields with getters and setters, none of
 * which check or convert their values. Unset coordinates and stationId read as 0, and unset
 * Strings read as null.
 */
package com.obtavex.user.rentcar.bean;

public class StationBean {
    private String address;
    private String cityName;
    private String districtName;
    /**
     * Longitude and latitude are doubles here, named lng and lat. The store beans use longitude
     * and latitude instead, so mapping code must pair the names explicitly.
     */
    private double lng;
    private String stationName;
    private String provinceName;
    private String picture;
    private double lat;
    /**
     * Any int is accepted. 0 is both a possible id and the value of a station that was never given
     * one.
     */
    private int stationId;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public int getStationId() {
        return stationId;
    }

    public void setStationId(int stationId) {
        this.stationId = stationId;
    }
}
