// Stand-in for Gaode's DriveStep: one leg of a planned drive.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class DriveStep {
    private final List<LatLonPoint> polyline;
    private final float distance, duration;
    private final String instruction;

    DriveStep(List<LatLonPoint> polyline, float distance, float duration, String instruction) {
        this.polyline = polyline;
        this.distance = distance;
        this.duration = duration;
        this.instruction = instruction;
    }

    public List<LatLonPoint> getPolyline() { return polyline; }
    public float getDistance() { return distance; }
    public float getDuration() { return duration; }
    public String getInstruction() { return instruction; }
}
