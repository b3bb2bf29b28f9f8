package com.obtavex.ydmap.map.mapview.geocode;

import com.obtavex.ydmap.map.mapview.YDMapLifeCycle;
import com.obtavex.ydmap.map.mapview.event.OnGetYDGeoCoderResultListener;

/**
 * 地址编码/反地址编码 搜索器
 */
public interface YDGeoCoder extends YDMapLifeCycle{
    //发起地理编码请求
    boolean geocode(YDGeoCodeOption option);

    //发起反地理编码请求
    boolean reverseGeoCode(YDReverseGeoCodeOption option);

    // 设置地理编码信息监听者
    void setOnGetGeoCodeResultListener(OnGetYDGeoCoderResultListener listener);
}
