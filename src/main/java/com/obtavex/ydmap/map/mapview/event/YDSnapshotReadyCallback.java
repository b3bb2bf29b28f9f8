package com.obtavex.ydmap.map.mapview.event;

import android.graphics.Bitmap;

/**
 * 用于感知地图截图准备完成的回调
 */
public interface YDSnapshotReadyCallback {
    /**
     * 截图操作完成后的回调方法
     *
     * @param bitmap 生成的截图
     */
    public void onSnapshotReady(Bitmap bitmap);
}
