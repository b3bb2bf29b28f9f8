// Stand-in for Gaode navigation's AMapNaviLocation callback data; the code only passes it through.
package com.amap.api.navi.model;

public class AMapNaviLocation {
}
