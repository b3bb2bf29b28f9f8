// Stand-in for Gaode navigation's NaviInfo callback data; the code only passes it through.
package com.amap.api.navi.model;

public class NaviInfo {
}
