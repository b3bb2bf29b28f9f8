/*
 * Exposes one AMap DrivePath as a YDDrivingRouteLine, reporting its distance and duration as ints
 * and writing changes back into that same DrivePath. With a null path the getters give 0 and the
 * setters do nothing. The node, step, title and waypoint accessors return null or ignore their
 * input.
 */
package com.obtavex.ydmap.map.gaode.route.driving;

import android.util.Log;

import com.amap.api.services.route.DrivePath;
import com.baidu.mapapi.search.core.RouteNode;
import com.obtavex.ydmap.map.mapview.route.YDRouteNode;
import com.obtavex.ydmap.map.mapview.route.YDRouteStep;
import com.obtavex.ydmap.map.mapview.route.driving.YDDrivingRouteLine;

import java.util.List;

public class GaodeDrivingRouteLine implements YDDrivingRouteLine {
    public DrivePath mDrivePath;

    public GaodeDrivingRouteLine(DrivePath drivePath) {
        this.mDrivePath = drivePath ;
    }

    @Override
    public int getDistance() {
        if(mDrivePath != null){
            Log.d("fqq--1",""+mDrivePath.getDistance());
            Log.d("fqq---2",""+mDrivePath.getSteps().get(0).getDistance());
            // AMap reports distance as a float, and the cast drops the fraction, so 1234.8 becomes
            // 1234.
            return  (int) mDrivePath.getDistance();
        }else
            return  0;
    }

    @Override
    public void setDistance(int distance) {
        if(mDrivePath != null)
            mDrivePath.setDistance(distance);
    }

    @Override
    public int getDuration() {
        // Duration is narrowed to int in the same way as distance.
        return mDrivePath == null ? 0 : (int) mDrivePath.getDuration();
    }

    @Override
    public void setDuration(int duration) {
        // Setting writes into the wrapped DrivePath itself rather than into a copy held here.
        if(mDrivePath != null)
            mDrivePath.setDuration(duration);
    }

    @Override
    public YDRouteNode getStarting() {
        return null;
    }

    @Override
    public void setStarting(RouteNode node) {

    }

    @Override
    public YDRouteNode getTerminal() {
        return null;
    }

    @Override
    public void setTerminal(RouteNode node) {

    }

    @Override
    public List<YDRouteStep> getAllSteps() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    public List<YDRouteNode> getWayPoints() {
        return null;
    }
}
