/*
 * Adapts a Baidu driving route search result to the app's YDDrivingRouteResult and
 * YDDrivingRouteLine types. getRouteLines wraps each Baidu DrivingRouteLine in a
 * BaiduDrivingRouteLine. The wrapper's getters read through to that line on every call and convert
 * its nodes and steps into fresh YDRouteNode, YDRouteStep and YDLatLng objects. Its setters write
 * straight into the Baidu line, so a change appears in later getter calls and in the object
 * getReal returns.
 */
package com.obtavex.ydmap.map.mapview.route.driving;

import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.obtavex.ydmap.map.mapview.YDLatLng;
import com.obtavex.ydmap.map.mapview.route.YDRouteNode;
import com.obtavex.ydmap.map.mapview.route.YDRouteStep;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度 驾车路线规划结果, wrapping a Baidu DrivingRouteResult.
 */
public class BaiduDrivingRouteResult implements YDDrivingRouteResult {
    /**
     * May be null; getRouteLines then returns an empty list rather than failing.
     */
    DrivingRouteResult result;

    public BaiduDrivingRouteResult(DrivingRouteResult result) {
        this.result = result;
    }

    @Override
    public List<YDDrivingRouteLine> getRouteLines() {
        // A new list and new wrappers are built on each call. Wrappers from separate calls still
        // share the same Baidu line objects, so a setter called on one is seen by the other.
        List<YDDrivingRouteLine> lines = new ArrayList<>();
        if (result != null && result.getRouteLines() != null) {
            for (DrivingRouteLine line : result.getRouteLines()) {
                lines.add(new BaiduDrivingRouteLine(line));
            }
        }
        return lines;
    }

    @Override
    public DrivingRouteResult getReal() {
        return result;
    }

    /**
     * One Baidu drive seen as a YDDrivingRouteLine.
     */
    static class BaiduDrivingRouteLine implements YDDrivingRouteLine {
        final DrivingRouteLine line;

        BaiduDrivingRouteLine(DrivingRouteLine line) {
            this.line = line;
        }

        @Override
        public int getDistance() {
            return line.getDistance();
        }

        @Override
        public void setDistance(int distance) {
            line.setDistance(distance);
        }

        @Override
        public int getDuration() {
            return line.getDuration();
        }

        @Override
        public void setDuration(int duration) {
            line.setDuration(duration);
        }

        @Override
        public YDRouteNode getStarting() {
            return toNode(line.getStarting());
        }

        @Override
        public void setStarting(RouteNode node) {
            line.setStarting(node);
        }

        @Override
        public YDRouteNode getTerminal() {
            return toNode(line.getTerminal());
        }

        @Override
        public void setTerminal(RouteNode node) {
            line.setTerminal(node);
        }

        @Override
        public List<YDRouteStep> getAllSteps() {
            List<YDRouteStep> steps = new ArrayList<>();
            // Only distance and way points are copied into each YDRouteStep, and the lists are
            // rebuilt on every call, so editing the returned steps never changes the Baidu line.
            for (DrivingRouteLine.DrivingStep step : line.getAllStep()) {
                YDRouteStep ydStep = new YDRouteStep();
                ydStep.distance = step.getDistance();
                ydStep.wayPoints = new ArrayList<>();
                for (com.baidu.mapapi.model.LatLng p : step.getWayPoints()) {
                    ydStep.wayPoints.add(new YDLatLng(p));
                }
                steps.add(ydStep);
            }
            return steps;
        }

        @Override
        public String getTitle() {
            return line.getTitle();
        }

        @Override
        public void setTitle(String title) {
            line.setTitle(title);
        }

        @Override
        public List<YDRouteNode> getWayPoints() {
            return new ArrayList<>();
        }

        /**
         * Returns null for a null node, and a null location when the node has none, so callers of
         * getStarting and getTerminal must check both.
         */
        private static YDRouteNode toNode(RouteNode node) {
            if (node == null) return null;
            YDRouteNode ydNode = new YDRouteNode();
            ydNode.title = node.getTitle();
            ydNode.location = node.getLocation() == null ? null : new YDLatLng(node.getLocation());
            return ydNode;
        }
    }
}
