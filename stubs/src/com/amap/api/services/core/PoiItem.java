// Stand-in for Gaode's PoiItem: a place found by the stand-in search (com.amap.api.standin.Places).
package com.amap.api.services.core;

import com.amap.api.standin.Places;

public class PoiItem {
    private final String poiId, title, snippet, cityName, adCode, cityCode;
    private final LatLonPoint point;

    public PoiItem(Places.Place p) {
        poiId = p.adcode + "-" + Math.abs(p.name.hashCode());
        title = p.name;
        snippet = p.address;
        cityName = p.city;
        adCode = p.adcode;
        cityCode = p.adcode.substring(0, 4);
        point = new LatLonPoint(p.lat, p.lng);
    }

    public String getPoiId() { return poiId; }
    public String getTitle() { return title; }
    public String getSnippet() { return snippet; }
    public String getCityName() { return cityName; }
    public String getAdCode() { return adCode; }
    public String getCityCode() { return cityCode; }
    public LatLonPoint getLatLonPoint() { return point; }
    /**
     * Phone and postcode are always empty here; the SDK fills them from the POI's data.
     */
    public String getTel() { return ""; }
    public String getPostcode() { return ""; }
}
