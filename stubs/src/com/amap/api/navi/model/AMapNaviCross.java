// Stand-in for Gaode navigation's AMapNaviCross callback data; the code only passes it through.
package com.amap.api.navi.model;

public class AMapNaviCross {
}
