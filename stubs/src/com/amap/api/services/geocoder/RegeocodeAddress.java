// Stand-in for Gaode's reverse-geocoding answer: the address of the nearest known place, with the
// places within the query radius (else the nearest one) as its POIs.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;
import com.amap.api.standin.Places;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RegeocodeAddress {
    private final Places.Place place;
    private final List<PoiItem> pois = new ArrayList<>();

    RegeocodeAddress(Places.Place place, List<Places.Place> around) {
        this.place = place;
        for (Places.Place p : around) pois.add(new PoiItem(p));
    }

    public String getFormatAddress() { return place.address + place.name; }
    public String getProvince() { return place.province; }
    public String getCity() { return place.city; }
    public String getDistrict() { return place.district; }
    public String getCityCode() { return place.adcode.substring(0, 4); }
    public String getAdCode() { return place.adcode; }
    /**
     * The street number is always empty here, and the only business area is the district name.
     */
    public StreetNumber getStreetNumber() { return new StreetNumber(place.address, ""); }
    public List<PoiItem> getPois() { return pois; }
    public List<BusinessArea> getBusinessAreas() { return Collections.singletonList(new BusinessArea(place.district)); }
}
