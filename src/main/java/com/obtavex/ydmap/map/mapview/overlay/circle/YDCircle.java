package com.obtavex.ydmap.map.mapview.overlay.circle;

import com.obtavex.ydmap.map.mapview.YDLatLng;
import com.obtavex.ydmap.map.mapview.map.YDStroke;
import com.obtavex.ydmap.map.mapview.overlay.YDOverlay;

/**
 * 圆类, 用于在地图上绘制圆
 */
public interface YDCircle extends YDOverlay {


    /**
     * 获取圆的中心点坐标
     * @return    圆中心点的地理坐标
     */
    public YDLatLng getCenter();

    /**
     * 获取圆的填充颜色
     * @return    填充颜色
     */
    public int getFillColor();

    /**
     * 获取圆的半径
     * @return    半径
     */
    public int getRadius();

    /**
     * 获取圆的边框
     * @return  圆的边框
     */
    public YDStroke getYDStroke();

    /**
     * 设置圆的中心点坐标
     * @param center 圆的中心点坐标
     */
    public void setCenter(YDLatLng center);

    /**
     * 设置圆的填充颜色
     * @param color 圆的填充颜色
     */
    public void setFillColor(int color);

    /**
     * 设置圆的半径
     * @param radius 圆的半径
     */
    public void setRadius(int radius);

    /**
     * 圆的边框
     * @param stroke 圆的边框对象
     */
    public void setYDStroke(YDStroke stroke);



}
