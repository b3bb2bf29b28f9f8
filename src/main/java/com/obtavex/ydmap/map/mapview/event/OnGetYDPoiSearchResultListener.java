/*
 * Receives a POI search outcome wrapped in the provider-neutral YDPoiResult type.
 */
package com.obtavex.ydmap.map.mapview.event;

import com.obtavex.ydmap.map.mapview.poi.YDPoiResult;

public interface OnGetYDPoiSearchResultListener {
    void onGetPoiResult(YDPoiResult poiResult);
}
