// Stand-in for Baidu's DrivingRouteLine: a planned drive, its ends, length (m), duration (s) and steps.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;

import java.util.List;

public class DrivingRouteLine {
    public static class DrivingStep {
        private final List<LatLng> wayPoints;
        private int distance;

        public DrivingStep(List<LatLng> wayPoints) {
            this.wayPoints = wayPoints;
        }

        public List<LatLng> getWayPoints() { return wayPoints; }
        /**
         * Nothing in this stub sets distance, so each step's getDistance gives 0, unlike Baidu's
         * step, which reports the step's length in metres.
         */
        public int getDistance() { return distance; }
    }

    private RouteNode starting, terminal;
    private int distance, duration;
    private String title;
    private final List<DrivingStep> steps;

    public DrivingRouteLine(RouteNode starting, RouteNode terminal, int distance, int duration, List<DrivingStep> steps) {
        this.starting = starting;
        this.terminal = terminal;
        this.distance = distance;
        this.duration = duration;
        this.steps = steps;
    }

    public RouteNode getStarting() { return starting; }
    public void setStarting(RouteNode n) { starting = n; }
    public RouteNode getTerminal() { return terminal; }
    public void setTerminal(RouteNode n) { terminal = n; }
    public int getDistance() { return distance; }
    public void setDistance(int d) { distance = d; }
    public int getDuration() { return duration; }
    public void setDuration(int d) { duration = d; }
    public String getTitle() { return title; }
    public void setTitle(String t) { title = t; }
    public List<DrivingStep> getAllStep() { return steps; }
}
