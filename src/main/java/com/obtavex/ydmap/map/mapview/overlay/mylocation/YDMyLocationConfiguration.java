package com.obtavex.ydmap.map.mapview.overlay.mylocation;

import com.obtavex.ydmap.map.mapview.RealResult;
import com.obtavex.ydmap.map.mapview.overlay.Bitmap.YDBitmapDescriptor;

/**
 * Provider-neutral builder for the my-location layer; getReal, from RealResult, returns the
 * provider object built from these settings.
 */
public interface YDMyLocationConfiguration extends RealResult {
    /**
     * @param locationMode 定位图层显示方式,默认为 LocationMode.NORMAL 普通态</p>
     * NORMAL 普通态 : 非跟随罗盘</p>
     * COMPASS 罗盘态 : 非跟随，带方向
     *
     * FOLLOWING 跟随态 : 跟随
     */
    YDMyLocationConfiguration locationMode(YDLocationMode locationMode);

    /**
     * The descriptor passed here must come from the same map provider as the configuration.
     */
    YDMyLocationConfiguration icon(YDBitmapDescriptor icon);

    YDMyLocationConfiguration accuracyCircleFillColor(int color);

    YDMyLocationConfiguration accuracyCircleStrokeColor(int color);

}
