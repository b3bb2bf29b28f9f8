/*
 * A single-instance factory that creates a fresh my-location configuration for the provider in
 * Strategy.MAP_TYPE: the Baidu class for BAIDU, the Gaode class for GAODE.
 */
package com.obtavex.ydmap.map.mapview.overlay.mylocation;

import com.obtavex.ydmap.map.gaode.location.GaodeMyLocationConfiguration;
import com.obtavex.ydmap.map.mapview.Strategy;
import com.obtavex.ydmap.map.mapview.overlay.YDContext;

/***
 * YDMyLocationConfiguration的枚举工厂
 */
public enum YDMyLocationConfigurationContext implements YDContext {
    instance;

    @Override
    public YDMyLocationConfiguration getResult() {
        if (Strategy.MAP_TYPE == Strategy.BAIDU) {
            return new BaiduMyLocationConfiguration();
        } else if (Strategy.MAP_TYPE == Strategy.GAODE) {
            return new GaodeMyLocationConfiguration();
        }
        // Reached for any other MAP_TYPE, so the caller gets null instead of a configuration.
        return null;
    }
}
