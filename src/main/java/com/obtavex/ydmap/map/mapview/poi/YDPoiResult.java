package com.obtavex.ydmap.map.mapview.poi;

import java.util.List;

/**
 * POI结果
 */
public interface YDPoiResult {
    /**
     * Page counts are zero when the provider returned nothing.
     */
    public int getCurrentPageNum();

    /**
     * 获得总分页个数
     *
     * @return 返回总分页个数
     */
    public int getTotalPageNum();

    /**
     * 获得每页Poi数量
     *
     * @return 返回每页Poi数量
     */
    public int getCurrentPageCapacity();

    /**
     * 获得总Poi个数
     *
     * @return 返回总Poi个数
     */
    public int getTotalPoiNum();

    /**
     * poi数据
     *
     * @return 返回所有poi信息
     */
    public List<YDPoiInfo> getAllPoi();

    /**
     * 表示是否有地址信息，true:有地址信息,false:无地址信息
     *
     * @return 是否有地址信息
     */
    public boolean isHasAddrInfo();

    /**
     * 描述各种特殊对象的编组列集腌制包装的字节.
     */
    public int describeContents();
}
