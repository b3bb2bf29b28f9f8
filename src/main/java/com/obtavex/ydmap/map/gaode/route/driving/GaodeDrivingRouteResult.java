/*
 * Wraps an AMap DriveRouteResult. getRouteLines turns each DrivePath into a GaodeDrivingRouteLine
 * on every call, and getReal returns the raw result.
 */
package com.obtavex.ydmap.map.gaode.route.driving;

import android.util.Log;

import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.obtavex.ydmap.map.mapview.route.driving.YDDrivingRouteLine;
import com.obtavex.ydmap.map.mapview.route.driving.YDDrivingRouteResult;

import java.util.ArrayList;
import java.util.List;

public class GaodeDrivingRouteResult implements YDDrivingRouteResult {

    DriveRouteResult driveRouteResult;
    public GaodeDrivingRouteResult(DriveRouteResult driveRouteResult){
        this.driveRouteResult = driveRouteResult;
    }
    @Override
    public List<YDDrivingRouteLine> getRouteLines() {

        List<YDDrivingRouteLine> ydDrivingRouteLines = new ArrayList<>();

        Log.d("fqq","ydDrivingRouteLines="+ydDrivingRouteLines.size());
        // Lines keep the order of AMap's path list, so the first line is AMap's first path.
        for(DrivePath p : driveRouteResult.getPaths()) {
            ydDrivingRouteLines.add(new GaodeDrivingRouteLine(p));
        }

        return ydDrivingRouteLines;
    }

    @Override
    public Object getReal() {
        // Gives back the wrapped AMap result as it is, null included.
        return driveRouteResult == null ? null : driveRouteResult ;
    }
}
