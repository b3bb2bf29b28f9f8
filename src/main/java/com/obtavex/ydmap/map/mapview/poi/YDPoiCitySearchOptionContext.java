/*
 * Singleton factory that reads Strategy.MAP_TYPE on every call and returns a new Baidu or Gaode
 * city search option, or null for any other map type.
 */
package com.obtavex.ydmap.map.mapview.poi;

import com.obtavex.ydmap.map.gaode.poi.GaodePoiCitySearchOption;
import com.obtavex.ydmap.map.mapview.Strategy;
import com.obtavex.ydmap.map.mapview.overlay.YDContext;

public enum YDPoiCitySearchOptionContext implements YDContext {
    instance;

    @Override
    public YDPoiCitySearchOption getResult() {
        return Strategy.MAP_TYPE == Strategy.BAIDU ? new BaiduPoiCitySearchOption() :
                Strategy.MAP_TYPE == Strategy.GAODE ? new GaodePoiCitySearchOption() : null;
    }
}
