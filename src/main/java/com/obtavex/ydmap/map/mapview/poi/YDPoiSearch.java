package com.obtavex.ydmap.map.mapview.poi;

import com.obtavex.ydmap.map.mapview.YDMapLifeCycle;
import com.obtavex.ydmap.map.mapview.event.OnGetYDPoiSearchResultListener;

/**
 * Implementations must be released with destroy() when no longer needed.
 */
public interface YDPoiSearch extends YDMapLifeCycle {
    /**
     * 设置poi检索监听者
     *
     * @param listener poi检索结果监听者
     */
    void setOnGetPoiSearchResultListener(OnGetYDPoiSearchResultListener listener);

    /**
     * 在某个城市内检索
     *
     * @param option poi城市检索参数类
     * @return true表示发起成功，false表示发起失败
     */
    boolean searchInCity(YDPoiCitySearchOption option);
}
