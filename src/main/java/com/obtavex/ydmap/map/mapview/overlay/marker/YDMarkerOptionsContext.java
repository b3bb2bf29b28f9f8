/*
 * A single-instance factory that creates a fresh marker options object for the map provider named
 * by Strategy.MAP_TYPE: the Baidu implementation for BAIDU, the Gaode one for GAODE.
 */
package com.obtavex.ydmap.map.mapview.overlay.marker;

import com.obtavex.ydmap.map.gaode.overlay.GaodeMarkerOptions;
import com.obtavex.ydmap.map.mapview.Strategy;
import com.obtavex.ydmap.map.mapview.overlay.YDContext;

/***
 * YDMarkerOptions的枚举工厂
 */
public enum YDMarkerOptionsContext implements YDContext {
    instance;

    @Override
    public YDMarkerOptions getResult() {
        if (Strategy.MAP_TYPE == Strategy.BAIDU) {
            return new BaiduMarkerOptions();
        } else if (Strategy.MAP_TYPE == Strategy.GAODE) {
            return new GaodeMarkerOptions();
        }
        // Any other MAP_TYPE value yields null.
        return null;
    }
}
