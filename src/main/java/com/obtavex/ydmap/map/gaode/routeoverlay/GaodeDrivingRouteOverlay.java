/*
 * Draws an AMap driving route for a route result on a Gaode map. initData unwraps the AMap and the
 * DrivePath of the first route line, takes the route's first and last polyline points as start and
 * end, and builds an SDK DrivingRouteOverlay from them. addToMap, zoomToSpan and removeFromMap
 * then act on that overlay, so initData has to run before them.
 */
package com.obtavex.ydmap.map.gaode.routeoverlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.overlay.DrivingRouteOverlay;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.obtavex.ydmap.map.gaode.map.MyGaodeMap;
import com.obtavex.ydmap.map.gaode.route.driving.GaodeDrivingRouteLine;
import com.obtavex.ydmap.map.mapview.map.YDMap;
import com.obtavex.ydmap.map.mapview.overlay.Bitmap.YDBitmapDescriptor;
import com.obtavex.ydmap.map.mapview.route.driving.YDDrivingRouteLine;
import com.obtavex.ydmap.map.mapview.route.driving.YDDrivingRouteResult;
import com.obtavex.ydmap.map.mapview.route.routeoverlay.YDDrivingRouteOverlay;

/**
 * 驾车路线图层类
 */
public class GaodeDrivingRouteOverlay implements YDDrivingRouteOverlay {
    private static final String TAG = "GaodeDrivingRouteOverlay";
    /**
     * Set only by initData; addToMap and zoomToSpan check it for null, so before initData they
     * have no effect.
     */
    private DrivingRouteOverlay drivingOverlay; // 声明DrivingRouteOverlay

    @Override
    public void initData(Context context, final YDMap ydMap,
                         YDDrivingRouteResult ydDrivingRouteResult) {
        AMap aMap = ((MyGaodeMap) ydMap).getAMap();
        DrivePath mDrivePath = ((GaodeDrivingRouteLine) ydDrivingRouteResult.getRouteLines().get(0)).mDrivePath;

        // Start is point 0 of step 0's polyline; stop is the last point of the last step. For
        // example, with 3 steps whose last polyline has 5 points, stop is step 2, point 4. A path
        // with no steps, or an empty first or last polyline, throws IndexOutOfBoundsException.
        LatLonPoint start = mDrivePath.getSteps().get(0).getPolyline().get(0);
        int num = mDrivePath.getSteps().size();
        DriveStep lastStep = mDrivePath.getSteps().get(num - 1);
        int p_num = lastStep.getPolyline().size();
        LatLonPoint stop = lastStep.getPolyline().get(p_num - 1);
        drivingOverlay = new DrivingRouteOverlay(context, aMap, mDrivePath, start,
                stop);
    }

    /**
     * 添加到地图
     */
    @Override
    public void addToMap() {

        if (drivingOverlay != null) {
            drivingOverlay.addToMap();
        }

    }

    @Override
    public void setStartMarker(YDBitmapDescriptor mBitmapDescriptor) {
    }

    @Override
    public void setTerminalMarker(YDBitmapDescriptor mBitmapDescriptor) {
    }

    /**
     * 从地图删除
     */
    @Override
    public void removeFromMap() {
        drivingOverlay.removeFromMap();
    }

    @Override
    public void zoomToSpan() {

        if (drivingOverlay != null) {
            drivingOverlay.zoomToSpan();
        }

    }

}
