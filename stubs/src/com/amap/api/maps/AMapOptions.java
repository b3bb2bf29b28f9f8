// Stand-in for Gaode's AMapOptions (map view construction options).
package com.amap.api.maps;

public class AMapOptions {
}
