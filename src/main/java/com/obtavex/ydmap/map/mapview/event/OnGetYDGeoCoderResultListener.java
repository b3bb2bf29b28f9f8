/*
 * Receives the results of forward geocoding and of reverse geocoding through separate callbacks,
 * each in provider-neutral types.
 */
package com.obtavex.ydmap.map.mapview.event;

import com.obtavex.ydmap.map.mapview.geocode.YDGeoCodeResult;
import com.obtavex.ydmap.map.mapview.geocode.YDReverseGeoCodeResult;

public interface OnGetYDGeoCoderResultListener {

    void onGetGeoCodeResult(YDGeoCodeResult result);
    void onGetReverseGeoCodeResult(YDReverseGeoCodeResult result);
}
