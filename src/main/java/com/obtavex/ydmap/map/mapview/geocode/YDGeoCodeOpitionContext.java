/*
 * Single-instance factory that returns a new forward-geocoding option for the global
 * Strategy.MAP_TYPE, Baidu or Gaode. It returns null when the map type is neither.
 */
package com.obtavex.ydmap.map.mapview.geocode;

import com.obtavex.ydmap.map.gaode.geocode.GaodeGeoCodeOption;
import com.obtavex.ydmap.map.mapview.Strategy;
import com.obtavex.ydmap.map.mapview.overlay.YDContext;

public enum YDGeoCodeOpitionContext implements YDContext {
    instance;

    @Override
    public YDGeoCodeOption getResult() {
        YDGeoCodeOption result = null;
        if (Strategy.MAP_TYPE == Strategy.BAIDU) {
            result = new BaiduGeoCodeOption();
        } else if (Strategy.MAP_TYPE == Strategy.GAODE) {
            result = new GaodeGeoCodeOption();
        }
        return result;
    }
}
