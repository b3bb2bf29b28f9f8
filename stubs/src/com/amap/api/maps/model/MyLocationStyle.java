// Stand-in for Gaode's MyLocationStyle: how the map draws the user's position.
package com.amap.api.maps.model;

public class MyLocationStyle {
    BitmapDescriptor icon;
    int radiusFillColor, strokeColor;

    public MyLocationStyle myLocationIcon(BitmapDescriptor b) { icon = b; return this; }
    public MyLocationStyle radiusFillColor(int c) { radiusFillColor = c; return this; }
    public MyLocationStyle strokeColor(int c) { strokeColor = c; return this; }
}
