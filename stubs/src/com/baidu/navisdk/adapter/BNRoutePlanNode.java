// Stand-in for Baidu navigation's route node: a point (longitude first) in a coordinate system.
package com.baidu.navisdk.adapter;

import java.io.Serializable;

public class BNRoutePlanNode implements Serializable {
    public enum CoordinateType { BD09LL, GCJ02, WGS84 }

    private final double longitude, latitude;
    private final String name, description;
    private final CoordinateType coordinateType;

    public BNRoutePlanNode(double longitude, double latitude, String name, String description, CoordinateType type) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.name = name;
        this.description = description;
        this.coordinateType = type;
    }

    public double getLongitude() { return longitude; }
    public double getLatitude() { return latitude; }
}
