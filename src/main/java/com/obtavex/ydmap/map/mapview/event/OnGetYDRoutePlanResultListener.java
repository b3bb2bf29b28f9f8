/*
 * Receives driving route plan results; implementers must supply both overloads, one of which
 * carries an extra int code.
 */
package com.obtavex.ydmap.map.mapview.event;

import com.obtavex.ydmap.map.mapview.route.driving.YDDrivingRouteResult;

public interface OnGetYDRoutePlanResultListener {

    void onGetDrivingRouteResult(YDDrivingRouteResult result);

    /**
     * 路径规划结果的回调
     */
    void onGetDrivingRouteResult(YDDrivingRouteResult result, int code);
}
