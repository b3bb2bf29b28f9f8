/*
 * Collects driving route parameters through chained setters that each return this, so
 * GaodeRoutePlanSearch can read them from the public fields. Only from(YDLatLng) and to(YDLatLng)
 * store points; the String overloads and trafficPolicy change nothing. policy writes the chosen
 * policy's int value into one of four static fields shared by every instance. getReal returns the
 * options object itself.
 */
package com.obtavex.ydmap.map.gaode.route.driving;

import com.baidu.mapapi.search.route.PlanNode;
import com.obtavex.ydmap.map.mapview.YDLatLng;
import com.obtavex.ydmap.map.mapview.route.driving.YDDrivingRoutePlanOptions;
import com.obtavex.ydmap.map.mapview.route.driving.YDDrivingRoutePlanOptionsContext;

import java.util.List;

public class GaodeDrivingRoutePlanOptions implements YDDrivingRoutePlanOptions {

    /**
     * These four statics start at 0 and keep the last int that policy stored for each case, across
     * all instances.
     */
    public static int DrivingDefault;
    public static int DrivingShortDistance;
    public static int DrivingSaveMoney;
    public static int DrivingAvoidCongestion;

    public YDLatLng mStartPoint;
    public YDLatLng mEndPoint;
    public String mCity;
    public List<PlanNode> mNode;

    @Override
    public YDDrivingRoutePlanOptions city(String city) {
        this.mCity = city;
        return this;
    }

    @Override
    public YDDrivingRoutePlanOptions from(String addr) {

        return this;
    }

    @Override
    public YDDrivingRoutePlanOptions from(YDLatLng ydLatLng) {
        this.mStartPoint = ydLatLng ;
        return this;
    }

    @Override
    public YDDrivingRoutePlanOptions to(String addr) {

        return this;
    }

    @Override
    public YDDrivingRoutePlanOptions to(YDLatLng ydLatLng) {
        this.mEndPoint = ydLatLng ;
        return this;
    }

    @Override
    public YDDrivingRoutePlanOptions passBy(List<PlanNode> planNodes) {
        this.mNode = planNodes;
        return this;
    }

    @Override
    public YDDrivingRoutePlanOptions trafficPolicy(YDDrivingRoutePlanOptionsContext.YDDrivingTrafficPolicy ydDrivingTrafficPolicy) {

        return this;
    }

    @Override
    public YDDrivingRoutePlanOptions policy(YDDrivingRoutePlanOptionsContext.YDDrivingPolicy ydDrivingPolicy) {
        // Each of the four named policies stores its int in its own static, so
        // policy(ECAR_DIS_FIRST) sets only DrivingShortDistance. Any other value falls to default
        // and overwrites DrivingAvoidCongestion.
        switch (ydDrivingPolicy) {
            case ECAR_AVOID_JAM:
                DrivingAvoidCongestion = ydDrivingPolicy.getInt();
                break;
            case ECAR_TIME_FIRST:
                DrivingDefault = ydDrivingPolicy.getInt();
                break;
            case ECAR_DIS_FIRST:
                DrivingShortDistance = ydDrivingPolicy.getInt();
                break;
            case ECAR_FEE_FIRST:
                DrivingSaveMoney = ydDrivingPolicy.getInt();
                break;
            default:
                DrivingAvoidCongestion = ydDrivingPolicy.getInt();
        }
        return this;
    }

    @Override
    public Object getReal() {
        return  this;
    }
}
