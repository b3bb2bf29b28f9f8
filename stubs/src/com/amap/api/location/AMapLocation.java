// Stand-in for Gaode's AMapLocation: a position fix with the address fields the location client
// fills from the nearest known place; they stay empty where no place is near.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    /**
     * Country is fixed with no setter, while the SDK fills it from the located place.
     */
    private String address = "", province = "", city = "", cityCode = "", adCode = "", country = "中国", district = "",
            street = "", streetNum = "", locationDetail = "", aoiName = "";
    /**
     * Never set, so getSatellites always gives 0, unlike the SDK's GPS count.
     */
    private int satellites;

    public AMapLocation(String provider) {
        super(provider);
    }

    public String getAddress() { return address; }
    public void setAddress(String v) { address = v; }
    public String getProvince() { return province; }
    public void setProvince(String v) { province = v; }
    public String getCity() { return city; }
    public void setCity(String v) { city = v; }
    public String getCityCode() { return cityCode; }
    public void setCityCode(String v) { cityCode = v; }
    public String getAdCode() { return adCode; }
    public void setAdCode(String v) { adCode = v; }
    public String getCountry() { return country; }
    public String getDistrict() { return district; }
    public void setDistrict(String v) { district = v; }
    public String getStreet() { return street; }
    public void setStreet(String v) { street = v; }
    public String getStreetNum() { return streetNum; }
    public void setStreetNum(String v) { streetNum = v; }
    public String getLocationDetail() { return locationDetail; }
    public void setLocationDetail(String v) { locationDetail = v; }
    public String getAoiName() { return aoiName; }
    public void setAoiName(String v) { aoiName = v; }
    public int getSatellites() { return satellites; }
}
