// Stand-in for Baidu's position reminder: told when a fix comes within the radius of its point.
package com.baidu.location;

public abstract class BDNotifyListener {
    double latitude, longitude;
    float radius;
    String coorType;
    boolean set;

    public void SetNotifyLocation(double latitude, double longitude, float radius, String coorType) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.coorType = coorType;
        set = true;
    }

    public void onNotify(BDLocation location, float distance) {
    }
}
