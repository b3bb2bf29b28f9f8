/*
 * Adapts an AMapLocation to YDLocationData. The wrapped location may be null, in which case
 * numeric getters answer 0 and string getters answer null. The two setters edit the wrapped object
 * itself, and getReal hands out that same object, so their changes are seen by whoever holds it.
 * Direction maps to the AMap bearing, street number to getStreetNum and the location description
 * to getLocationDetail.
 */
package com.obtavex.ydmap.map.gaode.location;

import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.obtavex.ydmap.map.location.YDLocationData;

public class GaodeLocationData implements YDLocationData {
    private static final String logTag="GaodeLocationData";


    AMapLocation location;

    /**
     * Null is accepted, since GaodeLocationClient wraps getLastKnownLocation's result without
     * checking it.
     */
    public GaodeLocationData(AMapLocation loc){
        this.location=loc;
        if(this.location!=null){
            Log.d(logTag,this.location.getAddress());
        }

    }

    @Override
    public double getLatitude() {
        return location==null?0:location.getLatitude();
    }

    @Override
    public double getLongitude() {
        return location==null?0:location.getLongitude();
    }

    @Override
    public float getSpeed() {
        return location==null?0:location.getSpeed();
    }

    @Override
    public float getDirection() {
        // Direction is the AMap bearing, the same field that setDirection writes.
        return location==null?0:location.getBearing();
    }

    @Override
    public int getSatellitesNum() {
        return location==null?0:location.getSatellites();
    }

    @Override
    public void setDirection(float direction) {
        if(location!=null){
            // This is a no-op without a location, so a later getDirection still answers 0.
            location.setBearing(direction);
        }
    }

    @Override
    public String getAddrStr() {
        return location==null?null:location.getAddress();
    }

    @Override
    public String getProvince() {
        return location==null?null:location.getProvince();
    }

    @Override
    public String getCity() {
        return location==null?null:location.getCity();
    }

    @Override
    public String getCityCode() {
        return location==null?null:location.getCityCode();
    }

    @Override
    public void setAdCode(String adCode) {
        if(location!=null){
            // Like setDirection, this is ignored when no location is wrapped.
            location.setAdCode(adCode);
        }
    }

    @Override
    public String getAdCode() {
        return location==null?null:location.getAdCode();
    }

    @Override
    public String getCountry() {
        return location==null?null:location.getCountry();
    }

    @Override
    public String getCountryCode() {
        // A Gaode location carries no country code, only the country name.
        return null;
    }

    @Override
    public String getDistrict() {
        return location==null?null:location.getDistrict();
    }

    @Override
    public String getStreet() {
        return location==null?null:location.getStreet();
    }

    @Override
    public String getStreetNumber() {
        return location==null?null:location.getStreetNum();
    }

    @Override
    public String getLocationDescribe() {
        return location==null?null:location.getLocationDetail();
    }

    @Override
    public String getAoiName() {
        return location==null?null:location.getAoiName();
    }

    @Override
    public String getTime() {
        return null;
    }

    @Override
    public Object getReal() {
        // Returns the same instance as the field, not a copy; MyGaodeMap.setMyLocationData casts
        // it back to AMapLocation and edits it.
        return location==null?null:location;
    }
}
