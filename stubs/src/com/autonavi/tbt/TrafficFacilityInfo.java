// Stand-in for Gaode navigation's (TBT engine) TrafficFacilityInfo callback data; only passed through.
package com.autonavi.tbt;

public class TrafficFacilityInfo {
}
