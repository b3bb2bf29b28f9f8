package com.obtavex.ydmap.map.mapview.geocode;

import com.obtavex.ydmap.map.mapview.RealResult;
import com.obtavex.ydmap.map.mapview.YDLatLng;

/**
 * 逆向地理编码 搜索条件
 */
public interface YDReverseGeoCodeOption extends RealResult {
    //设置反Geo检索坐标点
    YDReverseGeoCodeOption location(YDLatLng location);
}
