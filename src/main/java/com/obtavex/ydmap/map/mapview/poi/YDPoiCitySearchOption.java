/*
 * Chainable city POI search settings; getReal, inherited from RealResult, hands the provider's own
 * option to the search.
 */
package com.obtavex.ydmap.map.mapview.poi;

import com.obtavex.ydmap.map.mapview.RealResult;

public interface YDPoiCitySearchOption extends RealResult {

    YDPoiCitySearchOption city(String city);

    YDPoiCitySearchOption keyword(String keyword);

    YDPoiCitySearchOption pageNum(int pageNum);

    YDPoiCitySearchOption pageCapacity(int pageCapacity);
}
