/*
 * Collects the city and keyword for a Gaode input-tip lookup and builds the SDK query only when
 * getReal is called.
 */
package com.obtavex.ydmap.map.mapview.poi;

import com.amap.api.services.help.InputtipsQuery;
import com.obtavex.ydmap.map.mapview.RealResult;
import com.obtavex.ydmap.map.mapview.YDLatLng;

public class GaodeSuggestionSearchOption implements RealResult, YDSuggestionSearchOption {
    String city, keyword;

    @Override
    public YDSuggestionSearchOption city(String city) {
        this.city = city;
        return this;
    }

    @Override
    public YDSuggestionSearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    @Override
    public YDSuggestionSearchOption location(YDLatLng location) {
        // The location is discarded, so it never reaches the query.
        return this;
    }

    @Override
    public InputtipsQuery getReal() {
        // Each call builds a new query from the latest city and keyword, and either of them may
        // still be null.
        return new InputtipsQuery(keyword, city);
    }
}
