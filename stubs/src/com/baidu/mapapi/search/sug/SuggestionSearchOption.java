// Stand-in for Baidu's suggestion query.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;

public class SuggestionSearchOption {
    String city, keyword;
    LatLng location;

    public SuggestionSearchOption city(String c) { city = c; return this; }
    public SuggestionSearchOption keyword(String k) { keyword = k; return this; }
    public SuggestionSearchOption location(LatLng l) { location = l; return this; }
}
