/*
 * Returns "baidu" or "gaode" for the provider set in Strategy.MAP_TYPE, and an empty string for
 * any other value.
 */
package com.obtavex.ydmap.map;

import com.obtavex.ydmap.map.mapview.Strategy;

/**
 * 地图其它工具类
 */
public class MapUtil {
    public static final String getMaptype() {
        if (Strategy.MAP_TYPE == Strategy.BAIDU) {
            return "baidu";
        } else if (Strategy.MAP_TYPE == Strategy.GAODE) {
            return "gaode";
        } else {
            return "";
        }
    }
    
}
