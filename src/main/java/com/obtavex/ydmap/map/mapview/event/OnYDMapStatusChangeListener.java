/*
 * Receives map status updates at three points of a change (start, ongoing and finish), each
 * carrying a YDMapStatusUpdate.
 */
package com.obtavex.ydmap.map.mapview.event;

import com.obtavex.ydmap.map.mapview.map.mapstatus.YDMapStatusUpdate;

/**
 * 地图状态变化监听器
 */
public interface OnYDMapStatusChangeListener {
    public void onMapStatusChange(YDMapStatusUpdate status);

    public void onMapStatusChangeFinish(YDMapStatusUpdate status);

    public void onMapStatusChangeStart(YDMapStatusUpdate status);
}
