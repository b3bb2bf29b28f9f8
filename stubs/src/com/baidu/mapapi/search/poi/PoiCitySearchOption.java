// Stand-in for Baidu's in-city POI search option (pages count from 0).
package com.baidu.mapapi.search.poi;

public class PoiCitySearchOption {
    String city, keyword;
    int pageNum, pageCapacity = 10;

    public PoiCitySearchOption city(String c) { city = c; return this; }
    public PoiCitySearchOption keyword(String k) { keyword = k; return this; }
    public PoiCitySearchOption pageNum(int n) { pageNum = n; return this; }
    public PoiCitySearchOption pageCapacity(int n) { pageCapacity = n; return this; }
}
