// Stand-in for Baidu's geocoding option: an address in a city.
package com.baidu.mapapi.search.geocode;

public class GeoCodeOption {
    String city, address;

    public GeoCodeOption city(String c) { city = c; return this; }
    public GeoCodeOption address(String a) { address = a; return this; }
}
