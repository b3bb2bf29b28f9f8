/*
 * Adapts the provider-neutral city POI search option to the Baidu SDK. Each setter forwards to one
 * wrapped PoiCitySearchOption and returns itself so calls can be chained, and getReal hands that
 * same object to the search.
 */
package com.obtavex.ydmap.map.mapview.poi;

import com.baidu.mapapi.search.poi.PoiCitySearchOption;

public class BaiduPoiCitySearchOption implements YDPoiCitySearchOption {
    /**
     * Created once per adapter; every setter changes it in place rather than building a new one.
     */
    PoiCitySearchOption searchOption = new PoiCitySearchOption();

    @Override
    public YDPoiCitySearchOption city(String city) {
        searchOption.city(city);
        return this;
    }

    @Override
    public YDPoiCitySearchOption keyword(String keyword) {
        searchOption.keyword(keyword);
        return this;
    }

    @Override
    public YDPoiCitySearchOption pageNum(int pageNum) {
        searchOption.pageNum(pageNum);
        return this;
    }

    @Override
    public YDPoiCitySearchOption pageCapacity(int pageCapacity) {
        searchOption.pageCapacity(pageCapacity);
        return this;
    }

    @Override
    public PoiCitySearchOption getReal() {
        return searchOption;
    }
}
