/*
 * Singleton factory that returns a new suggestion option matching Strategy.MAP_TYPE, or null
 * otherwise; it should be paired with the search of the same provider.
 */
package com.obtavex.ydmap.map.mapview.poi;

import com.obtavex.ydmap.map.mapview.Strategy;
import com.obtavex.ydmap.map.mapview.overlay.YDContext;

public enum YDSuggestionSearchOptionContext implements YDContext {
    instance;

    @Override
    public YDSuggestionSearchOption getResult() {
        return Strategy.MAP_TYPE == Strategy.BAIDU ? new BaiduSuggestionSearchOption() :
                Strategy.MAP_TYPE == Strategy.GAODE ? new GaodeSuggestionSearchOption() : null;
    }
}
