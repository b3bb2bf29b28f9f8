// Stand-in for Baidu's BDLocation: a position fix with the address of the nearest known place.
package com.baidu.location;

public class BDLocation {
    private double latitude, longitude;
    private float radius, speed, direction;
    private int satelliteNumber;
    private String addrStr, province, city, cityCode, country = "中国", countryCode = "0", district, street,
            streetNumber, locationDescribe, time, coorType = "gcj02";

    public BDLocation() {
    }

    BDLocation(BDLocation o) {
        latitude = o.latitude; longitude = o.longitude; radius = o.radius; speed = o.speed; direction = o.direction;
        satelliteNumber = o.satelliteNumber; addrStr = o.addrStr; province = o.province; city = o.city;
        cityCode = o.cityCode; country = o.country; countryCode = o.countryCode; district = o.district;
        street = o.street; streetNumber = o.streetNumber; locationDescribe = o.locationDescribe; time = o.time;
        coorType = o.coorType;
    }

    public double getLatitude() { return latitude; }
    public void setLatitude(double v) { latitude = v; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double v) { longitude = v; }
    public float getRadius() { return radius; }
    public void setRadius(float v) { radius = v; }
    /**
     * Speed and satellite count have no setter in this stub and stay 0, whereas the library fills
     * them from GPS fixes.
     */
    public float getSpeed() { return speed; }
    public float getDirection() { return direction; }
    public void setDirection(float v) { direction = v; }
    public int getSatelliteNumber() { return satelliteNumber; }
    public String getAddrStr() { return addrStr; }
    public void setAddrStr(String v) { addrStr = v; }
    public String getProvince() { return province; }
    public void setProvince(String v) { province = v; }
    public String getCity() { return city; }
    public void setCity(String v) { city = v; }
    public String getCityCode() { return cityCode; }
    public void setCityCode(String v) { cityCode = v; }
    public String getCountry() { return country; }
    public String getCountryCode() { return countryCode; }
    public String getDistrict() { return district; }
    public void setDistrict(String v) { district = v; }
    public String getStreet() { return street; }
    public void setStreet(String v) { street = v; }
    public String getStreetNumber() { return streetNumber; }
    public String getLocationDescribe() { return locationDescribe; }
    public void setLocationDescribe(String v) { locationDescribe = v; }
    public String getTime() { return time; }
    public void setTime(String v) { time = v; }
    public String getCoorType() { return coorType; }
    public void setCoorType(String v) { coorType = v; }
}
