/*
 * Provider-neutral POI record filled from either a Baidu PoiInfo or an AMap PoiItem. Both
 * constructors copy the same seven fields, so type, hasCaterDetails and isPano keep their defaults
 * of null and false.
 */
package com.obtavex.ydmap.map.mapview.geocode;

import com.amap.api.services.core.PoiItem;
import com.baidu.mapapi.search.core.PoiInfo;
import com.obtavex.ydmap.map.mapview.YDLatLng;

/**
 * 统一地图 poi信息
 */
public class YDPoiInfo {
    public String address; //地址
    public YDLatLng location;  //坐标点
    public String name;  //poi名称
    public String uid;  //poi id
    public String city;  //poi 所在城市
    public PoiInfo.POITYPE type;
    public boolean hasCaterDetails;
    public String phoneNum;  //电话号码
    public String postCode;  //邮政编码
    public boolean isPano;

    public YDPoiInfo(PoiInfo poiInfo) {
        name = poiInfo.name;
        uid = poiInfo.uid;
        address = poiInfo.address;
        city = poiInfo.city;
        phoneNum = poiInfo.phoneNum;
        postCode = poiInfo.postCode;
        location = new YDLatLng(poiInfo.location);
    }

    public YDPoiInfo(PoiItem poiItem){
        // The AMap names differ: the title becomes name, the snippet becomes address and the
        // telephone becomes phoneNum.
        name = poiItem.getTitle();
        uid = poiItem.getPoiId();
        address = poiItem.getSnippet();
        city = poiItem.getCityName();
        phoneNum = poiItem.getTel();
        postCode = poiItem.getPostcode();
        // The AMap point's latitude and longitude become a new YDLatLng.
        location = new YDLatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
    }
}
