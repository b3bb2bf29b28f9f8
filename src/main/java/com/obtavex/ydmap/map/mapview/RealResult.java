/*
 * Lets a wrapper hand back the matching coordinate object of the currently selected map provider.
 */
package com.obtavex.ydmap.map.mapview;

public interface RealResult {
    /**
     * 获取对应地图类型的坐标对象
     */
    public Object getReal();
}
