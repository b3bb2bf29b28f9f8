/*
 * Enum singleton factory that returns a new location client for the provider chosen by
 * Strategy.MAP_TYPE, or null for any other type.
 */
package com.obtavex.ydmap.map.location;

import com.obtavex.ydmap.map.gaode.location.GaodeLocationClient;
import com.obtavex.ydmap.map.mapview.Strategy;
import com.obtavex.ydmap.map.mapview.overlay.YDContext;

/**
 * 定位客户端环境类
 */
public enum YDLocationClientContext implements YDContext{
    instance;

    @Override
    public YDLocationClient getResult() {
        // Each call builds a new client, so state is shared only through whatever instance the
        // caller keeps, as YDLocationLauncher does.
        if (Strategy.MAP_TYPE == Strategy.BAIDU) {
            return new BaiduLocationClient();
        } else     if (Strategy.MAP_TYPE == Strategy.GAODE) {
            return new GaodeLocationClient();
        }else {
            return null;
        }
    }
}
