/*
 * Wraps AMap's location client to deliver continuous position fixes as YDLocationData.
 * registerLocationListener builds an AMap listener that wraps each fix in GaodeLocationData and
 * hands it to the registered YD listener. initLocation then creates the client, attaches that
 * listener and sets high-accuracy continuous updates with addresses. Calls must go register,
 * initLocation, start, since the listener is handed over only inside initLocation.
 * unRegisterLocationListener destroys the client, after which the null-guarded methods return
 * defaults until initLocation runs again.
 */
package com.obtavex.ydmap.map.gaode.location;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.LocationSource;
import com.obtavex.ydmap.map.location.YDLocationClient;
import com.obtavex.ydmap.map.location.YDLocationData;
import com.obtavex.ydmap.map.location.listener.YDLocationListener;
import com.obtavex.ydmap.map.location.notify.YdNotifyListener;

public class GaodeLocationClient implements YDLocationClient {
    private static final String logTag="GaodeLocationClient";
    private AMapLocationClient locationClient;
    private AMapLocationListener aMapListener;
    /**
     * The AMap listener actually handed to the client, kept apart from aMapListener so that
     * teardown removes that same instance even after a later register replaces aMapListener.
     */
    private AMapLocationListener registeredAMapListener;
    private AMapLocationClient backupLocationClient;
    private AMapLocationClientOption clientOption;
    private YDLocationListener ydLocationListener;
    public LocationSource.OnLocationChangedListener mOnLocationChangedListener;

    @Override
    public void initLocation(Context context) {
        locationClient=new AMapLocationClient(context);
        // aMapListener is read here, so it must already have been built by
        // registerLocationListener; one built later never reaches this client.
        locationClient.setLocationListener(aMapListener);
        registeredAMapListener = aMapListener;
        // The options are kept in clientOption so that setInterVal can change the interval later;
        // this overload fixes the interval at 2000 ms.
        clientOption=new AMapLocationClientOption();
        //设置定位模式为高精度模式
        clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置返回地址信息
        clientOption.setNeedAddress(true);
        //设置为连续定位
        clientOption.setOnceLocation(false);
        //设置强制刷新WIFI
        clientOption.setWifiActiveScan(true);
        //设置不允许模拟位置
        clientOption.setMockEnable(false);
        //设置定位间隔，单位毫秒
        clientOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(clientOption);
    }

    /**
     * Same setup as the other overload, except that the update interval, in milliseconds, comes
     * from the caller.
     */
    @Override
    public void initLocation(Context context, int interval) {
        locationClient=new AMapLocationClient(context);
        locationClient.setLocationListener(aMapListener);
        registeredAMapListener = aMapListener;
        clientOption=new AMapLocationClientOption();
        //设置定位模式为高精度模式
        clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置返回地址信息
        clientOption.setNeedAddress(true);
        //设置为连续定位
        clientOption.setOnceLocation(false);
        //设置强制刷新WIFI
        clientOption.setWifiActiveScan(true);
        //设置不允许模拟位置
        clientOption.setMockEnable(false);
        //设置定位间隔，单位毫秒
        clientOption.setInterval(interval);
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(clientOption);
    }

    /**
     * Needs a prior initLocation, since it edits clientOption and re-applies it to the existing
     * client.
     */
    public void setInterVal(long interval) {
        clientOption.setInterval(interval);
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(clientOption);
    }

    @Override
    public boolean isStarted() {
        // False before initLocation and after unRegisterLocationListener, when no client exists.
        return locationClient == null ? false : locationClient.isStarted();
    }

    @Override
    public YDLocationData getLastKnownLocation() {
        // The library's result is wrapped even if it is null; GaodeLocationData then answers 0 and
        // null.
        return locationClient == null ? null : new GaodeLocationData(locationClient.getLastKnownLocation());
    }

    @Override
    public String getVersion() {
        return locationClient == null ? null : locationClient.getVersion();
    }

    @Override
    public void start() {
        if(locationClient != null){
            locationClient.startLocation();
        }
    }

    @Override
    public void stop() {
        // Clears the LocationSource callback but keeps the client, so start can resume updates
        // without another initLocation.
        if(mOnLocationChangedListener!=null){
            mOnLocationChangedListener=null;
        }
        if(locationClient != null){
            locationClient.stopLocation();
        }
    }

    @Override
    public void SetNotifyLocation(double latitude, double longitude, float radius, String coorType) {

    }

    @Override
    public void registerNotify(YdNotifyListener listener) {

    }

    @Override
    public void removeNotifyEvent(YdNotifyListener listener) {

    }

    @Override
    public int requestOfflineLocation() {
        return 0;
    }

    @Override
    public void registerLocationListener(YDLocationListener listener) {
        // A null listener is ignored, which leaves any earlier one in place.
        if(listener != null){
            this.ydLocationListener = listener;
            aMapListener = new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    Log.d("GaodeLocationClient", aMapLocation.getAddress());
                    Log.d("GaodeLocationClient", aMapLocation.getCity());
                    // The field is read on each fix, so after a later register, even an AMap
                    // listener already attached to the client reports to the newest YD listener.
                    ydLocationListener.onReceiveLocation(new GaodeLocationData(aMapLocation));
                }
            };
        }
    }


    @Override
    public void unRegisterLocationListener(YDLocationListener listener) {
        // The argument is not consulted. This removes the registered AMap listener, then stops and
        // destroys the client, so initLocation must run again before start.
        if(locationClient != null){
            locationClient.unRegisterLocationListener(registeredAMapListener);
            locationClient.stopLocation();
            locationClient.onDestroy();
            registeredAMapListener = null;
            locationClient = null;
        }
    }

    @Override
    public String getAccessKey() {
        return null;
    }
}
