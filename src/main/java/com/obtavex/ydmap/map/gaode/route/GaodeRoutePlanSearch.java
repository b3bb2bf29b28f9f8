/*
 * Sends driving route requests to AMap's RouteSearch and passes the answers to a YD route-plan
 * listener. The RouteSearch is made in the constructor. setOnGetYDRoutePlanResultListener stores
 * the listener and installs the AMap callback, so it needs to run before drivingSearch for any
 * result to arrive. drivingSearch builds a drive query from the options' two points and returns at
 * once; the callback later wraps the DriveRouteResult in a GaodeDrivingRouteResult. Bus and walk
 * callbacks do nothing.
 */
package com.obtavex.ydmap.map.gaode.route;

import android.content.Context;
import android.util.Log;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.obtavex.ydmap.map.gaode.route.driving.GaodeDrivingRoutePlanOptions;
import com.obtavex.ydmap.map.gaode.route.driving.GaodeDrivingRouteResult;
import com.obtavex.ydmap.map.mapview.event.OnGetYDRoutePlanResultListener;
import com.obtavex.ydmap.map.mapview.route.driving.YDDrivingRoutePlanOptions;
import com.obtavex.ydmap.map.mapview.route.driving.YDRoutePlanSearch;

public class GaodeRoutePlanSearch implements YDRoutePlanSearch{

    private RouteSearch routeSearch;
    private OnGetYDRoutePlanResultListener listener;

    public GaodeRoutePlanSearch(Context context) {
        routeSearch = new RouteSearch(context);
    }

    @Override
    public void setOnGetYDRoutePlanResultListener(OnGetYDRoutePlanResultListener listener) {
        this.listener = listener;
        // Each call installs a fresh anonymous callback on the same RouteSearch.
        routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

            }

            @Override
            public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
                // These log lines read the first path and its first step, so they run only when a
                // result has paths and steps.
                if (driveRouteResult != null && driveRouteResult.getPaths() != null && !driveRouteResult.getPaths().isEmpty()
                        && driveRouteResult.getPaths().get(0).getSteps() != null && !driveRouteResult.getPaths().get(0).getSteps().isEmpty()) {
                    Log.d("fqq****dis=",""+driveRouteResult.getPaths().get(0).getDistance());
                    Log.d("fqq****dis=",""+driveRouteResult.getPaths().get(0).getSteps().get(0).getDistance());
                }

                // The listener is read from the outer instance when the callback fires, so a later
                // setter call changes who is told; AMap's status code i is passed on unchanged.
                if(GaodeRoutePlanSearch.this.listener != null){
                    GaodeRoutePlanSearch.this.listener.onGetDrivingRouteResult(new GaodeDrivingRouteResult(driveRouteResult),i);
                }

            }

            @Override
            public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

            }
        });

    }

    @Override
    public boolean drivingSearch(YDDrivingRoutePlanOptions ydDrivingRoutePlanOptions) {

        // The cast accepts only GaodeDrivingRoutePlanOptions, and both points must have been set
        // through from(YDLatLng) and to(YDLatLng) with getReal() giving an AMap LatLng.
        GaodeDrivingRoutePlanOptions options = (GaodeDrivingRoutePlanOptions)ydDrivingRoutePlanOptions;
        LatLng start = (LatLng) options.mStartPoint.getReal();
        LatLng  end  = (LatLng)options.mEndPoint.getReal();

        LatLonPoint startPoint = new LatLonPoint(start.latitude,start.longitude);
        LatLonPoint endPoint = new LatLonPoint(end.latitude,end.longitude);

        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);

        // The query uses mode 0 with no pass points and no avoided areas; the options' city,
        // pass-by nodes and policy are not read here.
        RouteSearch.DriveRouteQuery driveRouteQuery = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null, null, "");
        routeSearch.calculateDriveRouteAsyn(driveRouteQuery);

        return  true;
    }

    @Override
    public void destroy() {
        this.routeSearch = null;
    }
}
