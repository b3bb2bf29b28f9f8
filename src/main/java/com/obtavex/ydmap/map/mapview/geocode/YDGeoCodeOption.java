package com.obtavex.ydmap.map.mapview.geocode;

import com.obtavex.ydmap.map.mapview.RealResult;

/**
 * 正向地理编码 搜索条件
 */
public interface YDGeoCodeOption extends RealResult {
    //设置geo检索城市
    YDGeoCodeOption city(String city);

    //设置geo检索详细地址
    YDGeoCodeOption address(String address);
}
