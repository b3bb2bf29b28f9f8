/*
 * Runs AMap forward and reverse geocoding through a single GeocodeSearch. A caller registers a
 * listener, then starts a request with geocode or reverseGeoCode. Each request only submits an
 * asynchronous search, and the search callback later wraps the AMap result in a Gaode result
 * object and passes it to the stored listener. Both kinds of search share that one listener.
 * destroy clears the callback, the listener and the search, after which no further requests can be
 * made.
 */
package com.obtavex.ydmap.map.gaode.geocode;

import android.content.Context;
import android.util.Log;

import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.obtavex.ydmap.map.mapview.event.OnGetYDGeoCoderResultListener;
import com.obtavex.ydmap.map.mapview.geocode.YDGeoCodeOption;
import com.obtavex.ydmap.map.mapview.geocode.YDGeoCoder;
import com.obtavex.ydmap.map.mapview.geocode.YDReverseGeoCodeOption;

/**
 * 高德 地理编码
 */
public class GaodeGeoCoder implements YDGeoCoder {
    /**
     * Created in the constructor and shared by both request kinds. It is null after destroy.
     */
    private GeocodeSearch geocodeSearch;
    private OnGetYDGeoCoderResultListener listener;//地理编码结果监听
    
    public GaodeGeoCoder(Context context) {
        geocodeSearch = new GeocodeSearch(context);
    }
    
    @Override
    public boolean geocode(YDGeoCodeOption option) {
        boolean result;
        if (option == null) {
            result = false;
        } else {
            // The option's getReal must return a GeocodeQuery, which GaodeGeoCodeOption does once
            // an address or city is set.
            GeocodeQuery geocodeQuery = (GeocodeQuery) option.getReal();
            /***
             * GeocodeQuery地理编码查询条件类
             * String geoAddressName 地理名称
             * String city 地理编码查询城市，非必填 ，为空时，可能会返回多个城市名称相同的地址；地址中没有城市时，获取不到正常结果
             */
            geocodeSearch.getFromLocationNameAsyn(geocodeQuery);// 设置异步地理编码请求
            // True means only that the request was submitted. The outcome arrives later through
            // the listener.
            result = true;
        }
        return result;
    }
    
    @Override
    public boolean reverseGeoCode(YDReverseGeoCodeOption option) {
        boolean result;
        if (option == null) {
            result = false;
        } else {
            // Requires an option whose getReal returns a RegeocodeQuery, as
            // GaodeReverseGeoCodeOption does once a location is set.
            RegeocodeQuery query = (RegeocodeQuery) option.getReal();
            /**
             * RegeocodeQuery逆地理编码查询条件类
             * LatLonPoint point 经纬度
             * float radius 查询范围，单位：米
             * String latLonType 坐标系类型
             */
            geocodeSearch.getFromLocationAsyn(query);
            result = true;
        }
        return result;
    }
    
    // 以下代码将回调获得的经纬度等信息
    @Override
    public void setOnGetGeoCodeResultListener(final OnGetYDGeoCoderResultListener listener) {
        // Must be called before any search finishes, since the callbacks use this.listener without
        // a null check; destroy removes the callback before clearing the listener.
        this.listener = listener;
        /**
         * 地理编码及逆地理编码结果监听器
         *
         * @link com.amap.api.services.geocoder.GeocodeSearch.OnGeocodeSearchListener
         */
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                // A null result is forwarded as null and rCode is not checked, so the listener
                // must handle null.
                if (result == null) {
                    GaodeGeoCoder.this.listener.onGetReverseGeoCodeResult(null);
                } else {
                    // Logging reads the province, so the result's address must be non-null here.
                    Log.d("onRegeocodeSearched***", result.getRegeocodeAddress().getProvince());
                    // 1000 is Gaode's success code.
                    GaodeGeoCoder.this.listener.onGetReverseGeoCodeResult(new GaodeReverseGeoCodeResult(result)
                            .setReslutCode(rCode == 1000));
                }
            }
            
            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {
                if (result == null) {
                    GaodeGeoCoder.this.listener.onGetGeoCodeResult(null);
                } else {
                    // Logging reads the first address entry, so the list must be non-empty
                    // whenever the result is not null.
                    Log.d("onGeocodeSearched***", result.getGeocodeAddressList().get(0).getCity());
                    GaodeGeoCoder.this.listener.onGetGeoCodeResult(new GaodeGeoCodeResult(result)
                            .setReslutCode(rCode == 1000));
                }
            }
        });
    }
    
    
    @Override
    public void destroy() {
        geocodeSearch.setOnGeocodeSearchListener(null);
        listener = null;
        // Any geocode or reverseGeoCode call after this point would dereference the cleared
        // search.
        geocodeSearch = null;
    }
}
