// Stand-in for Gaode navigation's route planning strategies.
package com.amap.api.navi.enums;

public class PathPlanningStrategy {
    public static final int DRIVING_DEFAULT = 0;
}
