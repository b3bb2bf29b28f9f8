/*
 * Single-instance factory that builds a new YDGeoCoder for the global Strategy.MAP_TYPE on each
 * call; null is returned when no branch matches.
 */
package com.obtavex.ydmap.map.mapview.geocode;

import android.content.Context;

import com.obtavex.ydmap.map.gaode.geocode.GaodeGeoCoder;
import com.obtavex.ydmap.map.mapview.Strategy;
import com.obtavex.ydmap.map.mapview.overlay.YDContext;

public enum  YDGeoCoderContext implements YDContext {
    instance;

    /**
     * Without an Android Context only the Baidu coder can be built, so under the Gaode strategy
     * this returns null.
     */
    @Deprecated
    @Override
    public YDGeoCoder getResult() {
        YDGeoCoder result = null;
        if (Strategy.MAP_TYPE == Strategy.BAIDU) {
            result = new BaiduGeoCoder();
        }
        return result;
    }


    public YDGeoCoder getResult(Context context) {
        YDGeoCoder result = null;
        if (Strategy.MAP_TYPE == Strategy.BAIDU) {
            result = new BaiduGeoCoder();
        }else if(Strategy.MAP_TYPE== Strategy.GAODE){
            result = new GaodeGeoCoder(context);
        }
        return result;
    }
}
