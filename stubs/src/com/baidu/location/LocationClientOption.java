// Stand-in for Baidu's location client options; the stand-in client reads the interval and the
// coordinate type.
package com.baidu.location;

public class LocationClientOption {
    boolean openGps, needAddress, needDeviceDirect, locationNotify;
    String coorType = "gcj02";
    int scanSpan;

    public void setOpenGps(boolean b) { openGps = b; }
    public void setCoorType(String t) { coorType = t; }
    public void setScanSpan(int ms) { scanSpan = ms; }
    public void setIsNeedAddress(boolean b) { needAddress = b; }
    public void setNeedDeviceDirect(boolean b) { needDeviceDirect = b; }
    public void setLocationNotify(boolean b) { locationNotify = b; }
}
