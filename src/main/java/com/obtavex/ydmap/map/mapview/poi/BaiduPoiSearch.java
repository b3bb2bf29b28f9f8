/*
 * Runs Baidu city POI searches and relays their results to a neutral listener. The SDK search
 * object is created along with the adapter. Setting a listener registers an SDK callback that
 * wraps each PoiResult in a BaiduPoiResult, and destroy drops the listener and releases the SDK
 * object.
 */
package com.obtavex.ydmap.map.mapview.poi;

import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.obtavex.ydmap.map.mapview.event.OnGetYDPoiSearchResultListener;

public class BaiduPoiSearch implements YDPoiSearch {
    PoiSearch poiSearch = PoiSearch.newInstance();
    OnGetYDPoiSearchResultListener listener;

    @Override
    public void setOnGetPoiSearchResultListener(final OnGetYDPoiSearchResultListener listener) {
        this.listener = listener;
        poiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                // Reads the field rather than the parameter, so once destroy clears it, later
                // results are dropped.
                if (BaiduPoiSearch.this.listener != null) {
                    if (poiResult == null) BaiduPoiSearch.this.listener.onGetPoiResult(null);
                    else
                        BaiduPoiSearch.this.listener.onGetPoiResult(new BaiduPoiResult(poiResult));
                }
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

            }
        });
    }

    @Override
    public boolean searchInCity(YDPoiCitySearchOption option) {
        // The option's getReal must return a Baidu PoiCitySearchOption, as
        // BaiduPoiCitySearchOption does; an option from another provider fails the cast.
        return poiSearch.searchInCity((PoiCitySearchOption) option.getReal());
    }

    @Override
    public void destroy() {
        this.listener = null;
        poiSearch.destroy();
    }
}
