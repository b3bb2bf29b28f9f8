/*
 * Provider-neutral location client contract, obtained from YDLocationClientContext. Callers
 * configure it with initLocation, register listeners, then start and later stop it. The notify
 * methods set a target point and a separate callback tied to it.
 */
package com.obtavex.ydmap.map.location;

import android.content.Context;

import com.obtavex.ydmap.map.location.listener.YDLocationListener;
import com.obtavex.ydmap.map.location.notify.YdNotifyListener;

public interface YDLocationClient {
    void initLocation(Context context);

    /**
     * In the Baidu implementation, positionFreg is the request interval in milliseconds.
     */
    void initLocation(Context context, int positionFreg);

    boolean isStarted();

    YDLocationData getLastKnownLocation();

    String getVersion();

    void start();

    void stop();

    void SetNotifyLocation(double latitude, double longitude, float coord, String coorType);

    void registerNotify(YdNotifyListener ydNotifyListener);

    void removeNotifyEvent(YdNotifyListener ydNotifyListener);

    int requestOfflineLocation();

    void registerLocationListener(YDLocationListener locationListener);

    void unRegisterLocationListener(YDLocationListener locationListener);

    String getAccessKey();
}
