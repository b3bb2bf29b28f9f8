/*
 * Singleton factory that returns a new Baidu or Gaode suggestion search for the current
 * Strategy.MAP_TYPE, or null for any other type.
 */
package com.obtavex.ydmap.map.mapview.poi;

import com.obtavex.ydmap.map.mapview.Strategy;
import com.obtavex.ydmap.map.mapview.overlay.YDContext;

public enum YDSuggestionSearchContext implements YDContext {
    instance;

    @Override
    public YDSuggestionSearch getResult() {
        return Strategy.MAP_TYPE == Strategy.BAIDU ? new BaiduSuggestionSearch() :
                Strategy.MAP_TYPE == Strategy.GAODE ? new GaodeSuggestionSearch() : null;
    }
}
