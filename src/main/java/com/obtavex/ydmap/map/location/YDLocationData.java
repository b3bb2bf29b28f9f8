/*
 * Provider-neutral view of one location fix: coordinates, motion, satellite count, address parts
 * and time, plus setters for direction and address code.
 */
package com.obtavex.ydmap.map.location;

import com.obtavex.ydmap.map.mapview.RealResult;

public interface YDLocationData extends RealResult {

    /**
     * The coordinate system is whatever the provider produced; YDLocationConvert turns Baidu data
     * into bd09ll.
     */
    double getLatitude();

    double getLongitude();

    float getSpeed();

    float getDirection();

    int getSatellitesNum();

    void setDirection(float direction);

    String getAddrStr();

    String getProvince();

    String getCity();

    String getCityCode();

    void setAdCode(String adCode);

    String getAdCode();

    String getCountry();

    String getCountryCode();

    String getDistrict();

    String getStreet();

    String getStreetNumber();

    String getLocationDescribe();

    String getAoiName();

    String getTime();
}
