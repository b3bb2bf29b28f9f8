/*
 * Singleton factory for POI search adapters chosen by Strategy.MAP_TYPE. It returns a new instance
 * on each call, or null for an unsupported map type.
 */
package com.obtavex.ydmap.map.mapview.poi;

import android.content.Context;

import com.obtavex.ydmap.map.gaode.poi.GaodePoiSearch;
import com.obtavex.ydmap.map.mapview.Strategy;
import com.obtavex.ydmap.map.mapview.overlay.YDContext;

public enum YDPoiSearchContext implements YDContext {
    instance;

    @Deprecated
    @Override
    public YDPoiSearch getResult() {
        // Without a Context only Baidu is supported, so under Gaode this returns null.
        return Strategy.MAP_TYPE == Strategy.BAIDU ? new BaiduPoiSearch() : null;
    }

    public YDPoiSearch getResult(Context context) {
        return Strategy.MAP_TYPE == Strategy.BAIDU ? new BaiduPoiSearch() :
                Strategy.MAP_TYPE == Strategy.GAODE ? new GaodePoiSearch(context) : null;
    }
}
