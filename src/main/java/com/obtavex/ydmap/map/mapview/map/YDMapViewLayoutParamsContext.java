/*
 * Singleton whose getReal() makes a new Baidu layout-params builder under the Baidu strategy, and
 * returns null otherwise.
 */
package com.obtavex.ydmap.map.mapview.map;

import com.obtavex.ydmap.map.mapview.RealResult;
import com.obtavex.ydmap.map.mapview.Strategy;

public enum  YDMapViewLayoutParamsContext  implements RealResult {
    instance;
    @Override
    public YDMapViewLayoutParams getReal() {
        return Strategy.MAP_TYPE == Strategy.BAIDU ? new BaiDuMapViewLayoutParams() : null;
    }
}
