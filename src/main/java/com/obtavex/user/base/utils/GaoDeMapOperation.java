/*
 * Runs driving-route searches through the AMap RouteSearch service and reports results through two
 * static listeners. The constructor creates the static RouteSearch and registers the instance as
 * its callback, so an instance must exist before the static routePlanSearchs is called. Each
 * search reuses the same two static LatLonPoint objects. When the asynchronous answer arrives,
 * onDriveRouteSearched passes the raw result to the result listener. It then passes the first
 * path's distance and duration, cut to int, to the duration listener, or 0,0 when there is no
 * result or no path.
 */
package com.obtavex.user.base.utils;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.obtavex.yundilibrary.utils.Log;

/**
 * 根据start和end的经纬纬计算路径
 */
public class GaoDeMapOperation implements RouteSearch.OnRouteSearchListener {
    /**
     * Static, so a later instance replaces the RouteSearch and becomes the callback for every
     * following search.
     */
    private static RouteSearch routeSearch;//路径搜索
    private static LatLonPoint startPoint = new LatLonPoint(0,0 );//起点
    private static LatLonPoint endPoint = new LatLonPoint(0,0);//终点
    private Context mContext;
    private static OnGetDurationListener mdurationListener;
    private static OnGetResultListener resultListener;

    public GaoDeMapOperation(Context context) {
        this.mContext = context;
        initRouteSearch();
    }

    /**
     *初始化路径运算
     */
    private void initRouteSearch() {
        routeSearch = new RouteSearch(mContext);
        routeSearch.setRouteSearchListener(this);
    }

    /**
     * 初始化驾车路线搜索
     *
     *  startLatitude    起点纬度
     *  startLongitude   起点经度
     *   endLatitude     终点纬度
     *  endLongitude     终点经度
     */
    public static void routePlanSearchs(double startLatitude, double startLongitude, double endLatitude, double endLongitude) {
        startPoint.setLatitude(startLatitude);
        startPoint.setLongitude(startLongitude);
        endPoint.setLatitude(endLatitude);
        endPoint.setLongitude(endLongitude);
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint,endPoint);
        // Driving query for the start and end points only, with mode 0 and no other options.
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo,
                0, null, null, "");
        // Returns at once; the answer arrives later in onDriveRouteSearched, where the error-code
        // argument is not read.
        routeSearch.calculateDriveRouteAsyn(query);
    }


    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
        public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
            if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                // Called whenever the path list is non-null, even when it is empty, and before the
                // distance and duration are reported.
                if(resultListener != null){
                    resultListener.onGetResult(driveRouteResult);
                }
                if (driveRouteResult.getPaths().size() > 0) {

                    final DrivePath drivePath = driveRouteResult.getPaths()
                            .get(0);
                    float distance = drivePath.getDistance();//路程距离
                    float duratime = drivePath.getDuration();//预计时间秒

                    // The casts drop the fraction: a duration of 754.9 becomes 754 and a distance
                    // of 1234.6 becomes 1234.
                    int calDuration = (int) duratime;//  预计时间

                    int calDistance = (int) distance;//  预计距离

                    if (mdurationListener != null) mdurationListener.onGetDuration(calDistance, calDuration);
                } else {
                    Log.d("zheng", "没有搜索到路径");
                    // Empty path list: the duration listener still gets a call, with 0 for both
                    // values.
                    if (mdurationListener != null) mdurationListener.onGetDuration(0, 0);
                }

            } else {
                Log.d("zheng", "没有搜索到相关数据");
                if (mdurationListener != null) mdurationListener.onGetDuration(0, 0);
            }
        }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    /**
     * 预计时间监听
     */
    public static void setOnGetDurationListener(OnGetDurationListener onGetDurationListener) {
        // Static, so one listener is shared by all instances; the latest call wins, and passing
        // null stops the reports.
        mdurationListener = onGetDurationListener;

    }

    public static void setOnGetResultListener(OnGetResultListener onGetResultListener){
        resultListener = onGetResultListener;
    }


}
