// Stand-in for Gaode's input tip: one suggested place.
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.standin.Places;

public class Tip {
    private final Places.Place place;

    Tip(Places.Place place) {
        this.place = place;
    }

    public String getName() { return place.name; }
    public String getDistrict() { return place.province + place.city + place.district; }
    public String getAdcode() { return place.adcode; }
    public String getPoiID() { return new PoiItem(place).getPoiId(); }
    public LatLonPoint getPoint() { return new LatLonPoint(place.lat, place.lng); }
}
