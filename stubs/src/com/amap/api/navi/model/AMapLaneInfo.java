// Stand-in for Gaode navigation's AMapLaneInfo: the lane types of the road ahead.
package com.amap.api.navi.model;

public class AMapLaneInfo {
    private final byte[] laneTypes;

    public AMapLaneInfo(byte[] laneTypes) {
        this.laneTypes = laneTypes;
    }

    public String getLaneTypeIdHexString() {
        StringBuilder sb = new StringBuilder();
        for (byte b : laneTypes) sb.append(Integer.toHexString(b & 0xF));
        return sb.toString();
    }
}
