// Stand-in for Baidu's reverse-geocoding result.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {
    public static class AddressComponent {
        public String streetNumber, street, district, city, province;
    }

    String address, businessCircle;
    LatLng location;
    final AddressComponent addressDetail = new AddressComponent();
    final List<PoiInfo> poiList = new ArrayList<>();

    public String getAddress() { return address; }
    public String getBusinessCircle() { return businessCircle; }
    public LatLng getLocation() { return location; }
    public AddressComponent getAddressDetail() { return addressDetail; }
    public List<PoiInfo> getPoiList() { return poiList; }
}
