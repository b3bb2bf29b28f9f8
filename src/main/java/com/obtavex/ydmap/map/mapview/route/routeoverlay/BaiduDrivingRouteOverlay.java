/*
 * Draws the first line of a Baidu driving search result through a DrivingRouteOverlay, behind the
 * YDDrivingRouteOverlay interface. initData builds that delegate and gives it the route. addToMap,
 * removeFromMap and zoomToSpan only forward to the delegate, so they need initData to have run
 * first.
 */
package com.obtavex.ydmap.map.mapview.route.routeoverlay;

import android.content.Context;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.obtavex.ydmap.map.mapview.map.MyBaiduMap;
import com.obtavex.ydmap.map.mapview.map.YDMap;
import com.obtavex.ydmap.map.mapview.overlay.Bitmap.BaiduBitmapDescriptor;
import com.obtavex.ydmap.map.mapview.overlay.Bitmap.YDBitmapDescriptor;
import com.obtavex.ydmap.map.mapview.route.driving.BaiduDrivingRouteResult;
import com.obtavex.ydmap.map.mapview.route.driving.YDDrivingRouteResult;

public class BaiduDrivingRouteOverlay implements YDDrivingRouteOverlay {

    DrivingRouteResult routeResult;
    DrivingRouteOverlay routeOverlay;
    YDBitmapDescriptor startMarker;
    YDBitmapDescriptor terminalMarker;

    @Override
    public void initData(Context context, YDMap map, YDDrivingRouteResult result) {

        // The casts require a MyBaiduMap and a BaiduDrivingRouteResult; objects from another
        // engine throw ClassCastException here.
        MyBaiduMap myBaiduMap = (MyBaiduMap)map;
        BaiduDrivingRouteResult baiduRrouteResult = (BaiduDrivingRouteResult)result;

        // The overrides read the marker fields at call time, so markers set after initData still
        // apply. A null field gives a null descriptor, and a non-Baidu descriptor fails the cast.
        routeOverlay = new DrivingRouteOverlay(myBaiduMap.getMap()) {
            @Override
            public BitmapDescriptor getStartMarker() {
                return startMarker!= null? ((BaiduBitmapDescriptor)startMarker).getReal(): null;
            }

            @Override
            public BitmapDescriptor getTerminalMarker() {
                return terminalMarker!= null? ((BaiduBitmapDescriptor)terminalMarker).getReal(): null;
            }
        };

        // Only a null list is skipped; of several alternative lines, only the one at index 0 is
        // drawn.
        if(baiduRrouteResult.getReal().getRouteLines()!= null)
            routeOverlay.setData(baiduRrouteResult.getReal().getRouteLines().get(0));
    }

    @Override
    public void addToMap() {

        routeOverlay.addToMap();
    }

    @Override
    public void removeFromMap() {

        routeOverlay.removeFromMap();
    }

    @Override
    public void zoomToSpan() {

        routeOverlay.zoomToSpan();
    }

    @Override
    public void setStartMarker(YDBitmapDescriptor startMarker) {
        this.startMarker = startMarker;
    }

    @Override
    public void setTerminalMarker(YDBitmapDescriptor terminalMarker) {
        this.terminalMarker = terminalMarker;
    }
}
