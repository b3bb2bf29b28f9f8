/*
 * Adapts the neutral suggestion option to the Baidu SDK. Each chained setter forwards to one
 * wrapped SuggestionSearchOption, and getReal returns that object for BaiduSuggestionSearch to
 * send.
 */
package com.obtavex.ydmap.map.mapview.poi;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.obtavex.ydmap.map.mapview.RealResult;
import com.obtavex.ydmap.map.mapview.YDLatLng;

public class BaiduSuggestionSearchOption implements RealResult, YDSuggestionSearchOption {
    SuggestionSearchOption searchOption = new SuggestionSearchOption();

    @Override
    public YDSuggestionSearchOption city(String city) {
        searchOption.city(city);
        return this;
    }

    @Override
    public YDSuggestionSearchOption keyword(String keyword) {
        searchOption.keyword(keyword);
        return this;
    }

    @Override
    public YDSuggestionSearchOption location(YDLatLng location) {
        // The location's getReal must yield a Baidu LatLng for this cast, and a null location
        // throws here.
        searchOption.location((LatLng) location.getReal());
        return this;
    }

    @Override
    public SuggestionSearchOption getReal() {
        return searchOption;
    }
}
