/*
 * Sends Baidu geocode and reverse-geocode requests and passes their asynchronous answers to one
 * YDGeoCoder listener. Each answer is wrapped in the matching Baidu result class with its success
 * flag set. Each instance owns its own Baidu GeoCoder, which is created when the object is built
 * and released by destroy. The bridge to the Baidu callbacks is registered only by
 * setOnGetGeoCodeResultListener.
 */
package com.obtavex.ydmap.map.mapview.geocode;

import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.obtavex.ydmap.map.mapview.event.OnGetYDGeoCoderResultListener;

public class BaiduGeoCoder implements YDGeoCoder {
    GeoCoder geoCoder = GeoCoder.newInstance();
    OnGetYDGeoCoderResultListener listener;

    @Override
    public boolean geocode(YDGeoCodeOption option) {
        // The cast requires an option built for Baidu, such as one from YDGeoCodeOpitionContext
        // under the Baidu strategy; a Gaode option throws ClassCastException.
        BaiduGeoCodeOption baiduOption = (BaiduGeoCodeOption) option;
        return geoCoder.geocode(baiduOption.getReal());
    }

    @Override
    public boolean reverseGeoCode(YDReverseGeoCodeOption option) {
        BaiduReverseGeoCodeOption baiduOption = (BaiduReverseGeoCodeOption) option;
        return geoCoder.reverseGeoCode(baiduOption.getReal());
    }

    @Override
    public void setOnGetGeoCodeResultListener(OnGetYDGeoCoderResultListener listener) {
        this.listener = listener;
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                // The field is read when the answer arrives. A later listener change, or destroy
                // setting it to null, decides whether the answer is delivered.
                if (BaiduGeoCoder.this.listener != null) {
                    if (geoCodeResult == null) {
                        BaiduGeoCoder.this.listener.onGetGeoCodeResult(null);
                    } else {
                        // A non-null result is still delivered when the search fails. The flag is
                        // true only when Baidu reports NO_ERROR, so receivers must check
                        // isResultOk.
                        BaiduGeoCoder.this.listener.onGetGeoCodeResult(new BaiduGeoCodeResult(geoCodeResult)
                                .setReslutCode(geoCodeResult.error
                                == com.baidu.mapapi.search.core.SearchResult.ERRORNO.NO_ERROR));
                    }
                }
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                if (BaiduGeoCoder.this.listener != null) {
                    if (reverseGeoCodeResult == null) {
                        BaiduGeoCoder.this.listener.onGetReverseGeoCodeResult(null);
                    } else {
                        BaiduGeoCoder.this.listener.onGetReverseGeoCodeResult(new BaiduReverseGeoCodeResult(reverseGeoCodeResult)
                                .setReslutCode(reverseGeoCodeResult.error
                                == com.baidu.mapapi.search.core.SearchResult.ERRORNO.NO_ERROR));
                    }
                }
            }
        });
    }

    @Override
    public void destroy() {
        geoCoder.destroy();
        listener = null;
    }
}
