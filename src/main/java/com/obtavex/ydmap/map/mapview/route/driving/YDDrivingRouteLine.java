/*
 * Describes one planned driving route: its length, its travel time, start and end nodes, steps,
 * way points and title. The start and end setters take Baidu RouteNode objects while the getters
 * return YDRouteNode, so implementations convert between the two.
 */
package com.obtavex.ydmap.map.mapview.route.driving;

import com.baidu.mapapi.search.core.RouteNode;
import com.obtavex.ydmap.map.mapview.route.YDRouteNode;
import com.obtavex.ydmap.map.mapview.route.YDRouteStep;

import java.util.List;

/**
 * 驾车路线: one planned drive; distance in metres, duration in seconds.
 */
public interface YDDrivingRouteLine {
    int getDistance();

    void setDistance(int distance);

    int getDuration();

    void setDuration(int duration);

    YDRouteNode getStarting();

    void setStarting(RouteNode node);

    YDRouteNode getTerminal();

    void setTerminal(RouteNode node);

    List<YDRouteStep> getAllSteps();

    String getTitle();

    void setTitle(String title);

    List<YDRouteNode> getWayPoints();
}
