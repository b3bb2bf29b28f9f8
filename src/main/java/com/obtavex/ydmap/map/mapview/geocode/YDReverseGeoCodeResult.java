package com.obtavex.ydmap.map.mapview.geocode;

import com.obtavex.ydmap.map.mapview.YDLatLng;

import java.util.List;

/**
 * 逆向地理编码 搜索结果
 */
public interface YDReverseGeoCodeResult extends SearchResult{
    String getAddress(); //搜索地址
    String getBusinessCircle(); //商圈
    YDLatLng getLocation(); //中心点坐标
    /**
     * Null comes back when the wrapped result is null; the Baidu version reads address detail
     * fields.
     */
    String getStreetNumber();
    String getStreet();
    String getDistrict(); //所在区(县)
    String getCity(); //所在市
    String getProvince(); //所在省
    /**
     * The Baidu version always returns null for this and for getAdCode.
     */
    String getCityCode(); //城市code
    String getAdCode(); //行政区划code
    /**
     * The Baidu version returns a new list on each call.
     */
    List<YDPoiInfo> getPoiList(); // 搜索得到的 Poi 信息
}
