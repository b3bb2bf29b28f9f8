/*
 * Declares a no-argument callback that signals the map has finished loading.
 */
package com.obtavex.ydmap.map.mapview.event;

/**
 * 地图加载完成回调接口
 */
public interface OnYDMapLoadedCallback {
    public void onMapLoaded();
}
