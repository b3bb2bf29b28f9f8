/*
 * Receives the clicked map point as a provider-neutral YDLatLng coordinate.
 */
package com.obtavex.ydmap.map.mapview.event;

import com.obtavex.ydmap.map.mapview.YDLatLng;

/**
 * 地图点击事件监听接口
 */
public interface OnYDMapClickListener {
    public void onMapClick(YDLatLng ydll);
}
