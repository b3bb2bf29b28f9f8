/*
 * Plain provider-neutral POI record, filled field by field by result adapters; BaiduPoiResult
 * leaves cityCode and adcode unset.
 */
package com.obtavex.ydmap.map.mapview.poi;

import com.obtavex.ydmap.map.mapview.YDLatLng;

public class YDPoiInfo {
    public String address;
    public String city;
    public String phoneNum;
    public String postCode;
    public String cityCode;
    public String adcode;
    public boolean hasCaterDetails;
    public String name;
    public YDLatLng location;
    public String uid;
}
