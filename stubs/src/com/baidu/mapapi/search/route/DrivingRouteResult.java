// Stand-in for Baidu's DrivingRouteResult: the planned drives.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class DrivingRouteResult extends SearchResult {
    private final List<DrivingRouteLine> routeLines;

    public DrivingRouteResult(List<DrivingRouteLine> routeLines) {
        this.routeLines = routeLines;
        if (routeLines == null || routeLines.isEmpty()) error = ERRORNO.RESULT_NOT_FOUND;
    }

    public List<DrivingRouteLine> getRouteLines() {
        return routeLines;
    }
}
