/*
 * Wraps one Baidu BDLocation and exposes it through YDLocationData by delegating each getter to
 * it. setLocationData swaps the held object; YDLocationConvert uses it to put a
 * coordinate-converted location in place. getReal returns whatever object is currently held.
 */
package com.obtavex.ydmap.map.location;

import com.baidu.location.BDLocation;

/**
 * YDLocationData百度实现类
 */
public class BaiduLocationData implements YDLocationData {
    BDLocation location;

    public BaiduLocationData(BDLocation location) {
        this.location = location;
    }
    public void setLocationData(BDLocation location){
        this.location=location;
    }


    @Override
    public double getLatitude() {
        return location.getLatitude();
    }

    @Override
    public double getLongitude() {
        return location.getLongitude();
    }

    @Override
    public float getSpeed() {
        return location.getSpeed();
    }

    @Override
    public float getDirection() {
        return location.getDirection();
    }

    @Override
    public int getSatellitesNum() {
        return location.getSatelliteNumber();
    }
    @Override
    public void setDirection(float direction){
        // Writes through to the wrapped BDLocation, so the change is visible to anyone else
        // holding that object, including callers of getReal.
        location.setDirection(direction);
    }

    @Override
    public String getAddrStr() {
        return location.getAddrStr();
    }

    @Override
    public String getProvince() {
        return location.getProvince();
    }

    @Override
    public String getCity() {
        return location.getCity();
    }

    @Override
    public String getCityCode() {
        return location.getCityCode();
    }

    /**
     * The address code is not backed by this wrapper: the setter discards its argument and
     * getAdCode returns null.
     */
    @Override
    public void setAdCode(String adCode) {

    }

    @Override
    public String getAdCode() {
        return null;
    }

    @Override
    public String getCountry() {
        return location.getCountry();
    }

    @Override
    public String getCountryCode() {
        return location.getCountryCode();
    }

    @Override
    public String getDistrict() {
        return location.getDistrict();
    }

    @Override
    public String getStreet() {
        return location.getStreet();

    }

    @Override
    public String getStreetNumber() {
        return location.getStreetNumber();
    }

    @Override
    public String getLocationDescribe() {
        return location.getLocationDescribe();
    }

    /**
     * Always returns null for this wrapper.
     */
    @Override
    public String getAoiName() {
        return null;
    }

    @Override
    public String getTime() {
        return location.getTime();
    }

    @Override
    public BDLocation getReal() {
        // Returns the held object itself, typed as the SDK class, for callers that need data the
        // interface does not expose.
        return location;
    }
}
