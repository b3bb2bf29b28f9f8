package com.obtavex.ydmap.map.mapview.route.driving;

import com.obtavex.ydmap.map.mapview.YDMapLifeCycle;
import com.obtavex.ydmap.map.mapview.event.OnGetYDRoutePlanResultListener;

/**
 * 路线规划检索; results go to the listener set before the search.
 */
public interface YDRoutePlanSearch extends YDMapLifeCycle {
    void setOnGetYDRoutePlanResultListener(OnGetYDRoutePlanResultListener listener);

    /**
     * Call setOnGetYDRoutePlanResultListener first; the planned routes arrive through that
     * listener.
     */
    boolean drivingSearch(YDDrivingRoutePlanOptions options);
}
