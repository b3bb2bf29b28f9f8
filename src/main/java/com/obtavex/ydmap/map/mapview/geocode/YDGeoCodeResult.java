/*
 * Forward-geocoding result shape: the address and coordinate, plus SearchResult's success flag.
 */
package com.obtavex.ydmap.map.mapview.geocode;

import com.obtavex.ydmap.map.mapview.YDLatLng;

/**
 * 正向地理编码 搜索结果
 */
public interface YDGeoCodeResult extends SearchResult{
    String getAddress(); //获取地址

    YDLatLng getLocation(); //获取经纬度
}
