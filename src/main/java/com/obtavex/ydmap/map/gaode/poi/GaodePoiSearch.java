/*
 * Runs an asynchronous AMap POI search for a city option and forwards the outcome to a registered
 * YD listener. searchInCity builds a new PoiSearch from the option's getReal() value and registers
 * this object as its callback, so the listener should be set before searching. onPoiSearched then
 * wraps any non-null result in a GaodePoiResult.
 */
package com.obtavex.ydmap.map.gaode.poi;

import android.content.Context;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.obtavex.ydmap.map.mapview.event.OnGetYDPoiSearchResultListener;
import com.obtavex.ydmap.map.mapview.poi.YDPoiCitySearchOption;
import com.obtavex.ydmap.map.mapview.poi.YDPoiSearch;

public class GaodePoiSearch implements PoiSearch.OnPoiSearchListener, YDPoiSearch {
    private static final String TAG = GaodePoiSearch.class.getSimpleName();

    Context context;
    OnGetYDPoiSearchResultListener listener;
    private PoiSearch poiSearch;
    public GaodePoiSearch(Context context) {
        this.context = context;
    }

    @Override
    public void setOnGetPoiSearchResultListener(OnGetYDPoiSearchResultListener listener) {
        this.listener =listener;
    }

    @Override
    public boolean searchInCity(YDPoiCitySearchOption ydPoiCitySearchOption) {

        //构造 PoiSearch 对象，并设置监听
        poiSearch = new PoiSearch(context, (PoiSearch.Query) ydPoiCitySearchOption.getReal());
        poiSearch.setOnPoiSearchListener(this);
        //调用 PoiSearch 的异步 poi 查询接口
        poiSearch.searchPOIAsyn();
        // True means only that the request was sent; the result arrives later through
        // onPoiSearched.
        return true;
    }

    @Override
    public void destroy() {
            this.poiSearch =null;
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // AMap's int status code is not passed on, and a null result reaches the listener as null.
        if(poiResult == null){
            listener.onGetPoiResult(null);
        }else{
            listener.onGetPoiResult(new GaodePoiResult(poiResult));
        }

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
}
