// Stand-in for Baidu's PoiInfo: a place found by the stand-in search, in BD-09 coordinates.
package com.baidu.mapapi.search.core;

import com.amap.api.standin.Places;
import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public enum POITYPE { POINT, BUS_STATION, BUS_LINE, SUBWAY_STATION, SUBWAY_LINE }

    public String name, uid, address, city, phoneNum = "", postCode = "";
    public POITYPE type = POITYPE.POINT;
    public LatLng location;
    public boolean hasCaterDetails;

    public PoiInfo() {
    }

    public PoiInfo(Places.Place p) {
        name = p.name;
        uid = p.adcode + "-" + Math.abs(p.name.hashCode());
        address = p.address;
        city = p.city;
        double[] bd = Places.gcjToBd(p.lat, p.lng);
        location = new LatLng(bd[0], bd[1]);
    }
}
