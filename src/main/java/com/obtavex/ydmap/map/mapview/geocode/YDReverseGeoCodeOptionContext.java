/*
 * Single-instance factory that returns a new reverse-geocoding option for the global
 * Strategy.MAP_TYPE, Baidu or Gaode, or null when the map type is neither. Pair it with a coder
 * from the same strategy.
 */
package com.obtavex.ydmap.map.mapview.geocode;

import com.obtavex.ydmap.map.gaode.geocode.GaodeReverseGeoCodeOption;
import com.obtavex.ydmap.map.mapview.Strategy;
import com.obtavex.ydmap.map.mapview.overlay.YDContext;

public enum YDReverseGeoCodeOptionContext implements YDContext {
    instance;

    @Override
    public YDReverseGeoCodeOption getResult() {
        YDReverseGeoCodeOption result = null;
        if (Strategy.MAP_TYPE == Strategy.BAIDU) {
            result = new BaiduReverseGeoCodeOption();
        } else if (Strategy.MAP_TYPE == Strategy.GAODE) {
            result = new GaodeReverseGeoCodeOption();
        }
        return result;
    }
}
