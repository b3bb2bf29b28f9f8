/*
 * Declares the single resource-release hook shared by the map view managers.
 */
package com.obtavex.ydmap.map.mapview;

public interface YDMapLifeCycle {
    /**
     * 释放地图资源
     */
    public void destroy();
}
