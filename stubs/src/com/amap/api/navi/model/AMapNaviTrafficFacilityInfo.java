// Stand-in for Gaode navigation's AMapNaviTrafficFacilityInfo callback data; the code only passes it through.
package com.amap.api.navi.model;

public class AMapNaviTrafficFacilityInfo {
}
