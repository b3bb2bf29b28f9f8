// Stand-in for Gaode's DrivePath: a planned drive, its length (m), duration (s) and steps.
package com.amap.api.services.route;

import java.util.List;

public class DrivePath {
    private float distance;
    private long duration;
    private final List<DriveStep> steps;

    DrivePath(float distance, long duration, List<DriveStep> steps) {
        this.distance = distance;
        this.duration = duration;
        this.steps = steps;
    }

    public float getDistance() { return distance; }
    public void setDistance(float d) { distance = d; }
    public long getDuration() { return duration; }
    public void setDuration(long d) { duration = d; }
    public List<DriveStep> getSteps() { return steps; }
}
