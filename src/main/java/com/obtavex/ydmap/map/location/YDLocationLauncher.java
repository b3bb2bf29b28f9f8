/*
 * Process-wide singleton that runs device location for one map. init stores the map and prepares a
 * my-location configuration with the location icon and a transparent accuracy circle. start
 * creates a provider client on first use and registers the caller's listener before starting it.
 * stop shuts the client down. addLocationIcon draws the position as a marker only under the Gaode
 * provider, and it needs init to have stored the map first.
 */
package com.obtavex.ydmap.map.location;

import android.content.Context;
import android.graphics.Color;

import com.obtavex.yddemo.map.R;
import com.obtavex.ydmap.map.gaode.overlay.GaodeMarkerOptions;
import com.obtavex.ydmap.map.location.listener.YDLocationListener;
import com.obtavex.ydmap.map.mapview.Strategy;
import com.obtavex.ydmap.map.mapview.YDLatLng;
import com.obtavex.ydmap.map.mapview.map.YDMap;
import com.obtavex.ydmap.map.mapview.overlay.Bitmap.YDBitmapDescriptor;
import com.obtavex.ydmap.map.mapview.overlay.Bitmap.YDBitmapDescriptorFactoryContext;
import com.obtavex.ydmap.map.mapview.overlay.marker.YDMarkerOptionsContext;
import com.obtavex.ydmap.map.mapview.overlay.mylocation.YDLocationMode;
import com.obtavex.ydmap.map.mapview.overlay.mylocation.YDMyLocationConfiguration;
import com.obtavex.ydmap.map.mapview.overlay.mylocation.YDMyLocationConfigurationContext;

/**
 * 定位管理类
 */
public class YDLocationLauncher {
    private YDLocationClient locationClient;
    /**
     * Built once when the singleton is created, through the provider's bitmap factory, and reused
     * for both the configuration icon and the marker.
     */
    private YDBitmapDescriptor locationIcon = YDBitmapDescriptorFactoryContext.instance.getResult().fromResource(R.mipmap.location);
    private YDLocationListener registeredListener;
    private YDLocationListener listener;
    private YDMap map;

    private YDLocationLauncher() {
    }

    /**
     * 获取单例对象
     */
    public static YDLocationLauncher getInstance() {
        return LauncherHolder.instance;
    }

    /**
     * 初始化
     *
     * @param amap 地图对象
     * */
    public YDLocationLauncher init(YDMap amap) {
        map = amap;
        YDMyLocationConfiguration configuration = YDMyLocationConfigurationContext.instance.getResult();
        configuration.locationMode(YDLocationMode.NORMAL);
        // Both accuracy-circle colours are transparent, so only the icon marks the position.
        configuration.accuracyCircleFillColor(Color.TRANSPARENT);
        configuration.accuracyCircleStrokeColor(Color.TRANSPARENT);
        configuration.icon(locationIcon);
        return this;
    }

    /**
     * 开始定位
     *
     * @param context 上下文
     * @param listener 定位监听器
     * */
    public void start(Context context, YDLocationListener listener) {
        this.listener = listener;
        // The client is created once and reused. After stop it stays in this field, and the next
        // start runs initLocation on it again.
        if (locationClient == null) {
            locationClient = YDLocationClientContext.instance.getResult();
        }
        // The order depends on the provider. Baidu needs initLocation first because
        // registerLocationListener dereferences the LocationClient that initLocation creates. The
        // Gaode client gets its listener before initLocation. For any other type nothing starts.
        if (Strategy.MAP_TYPE == Strategy.BAIDU) {
            locationClient.initLocation(context);
            locationClient.registerLocationListener(listener);
            locationClient.start();
        }else if (Strategy.MAP_TYPE == Strategy.GAODE){
            locationClient.registerLocationListener(listener);
            locationClient.initLocation(context);
            locationClient.start();
        }
    }

    /**
     * 停止定位
     * */
    public void stop() {
        // Does nothing if start has never run.
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(registeredListener);
            locationClient.stop();
        }
    }


    /**
     * 在地图上添加定位点
     */
    public void addLocationIcon(double lat, double lng) {
        if (Strategy.MAP_TYPE == Strategy.GAODE) {
            // Clearing first leaves a single location marker, but it also removes every other
            // overlay on the map.
            map.clear();
            YDLatLng yLatLng = new YDLatLng(lat, lng);
            // The cast expects the marker-options factory to produce GaodeMarkerOptions under this
            // provider.
            GaodeMarkerOptions option = (GaodeMarkerOptions) YDMarkerOptionsContext.instance.getResult()
                    .position(yLatLng)
                    .icon(locationIcon)
                    .zIndex(9).draggable(true);
            map.addMarker(option);
        }
    }

    /**
     * Holder idiom: the instance is built on the first getInstance call, and because class
     * initialisation runs once, concurrent first calls get the same instance.
     */
    private static class LauncherHolder {
        private final static YDLocationLauncher instance = new YDLocationLauncher();
    }
}
