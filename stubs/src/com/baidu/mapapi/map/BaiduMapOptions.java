// Stand-in for Baidu's map view construction options.
package com.baidu.mapapi.map;

public class BaiduMapOptions {
}
