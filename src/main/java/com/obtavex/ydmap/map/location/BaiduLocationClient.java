/*
 * Adapts the Baidu location SDK's LocationClient to the YDLocationClient interface. initLocation
 * must run first, because every other method dereferences locationClient. It builds a client that
 * uses GPS, returns gcj02 coordinates, and includes address and device direction. Each listener
 * registered here is wrapped in an SDK listener that turns every BDLocation into a
 * BaiduLocationData before passing it on. The wrappers are stored so the same objects can be
 * removed later. stop discards the client, so initLocation is needed again before a restart.
 */
package com.obtavex.ydmap.map.location;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.BDNotifyListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.obtavex.ydmap.map.location.listener.YDLocationListener;
import com.obtavex.ydmap.map.location.notify.YdNotifyListener;

public class BaiduLocationClient implements YDLocationClient {
    LocationClient locationClient;
    YDLocationListener locationListener;
    /**
     * SDK-side wrapper created by registerLocationListener. It is kept so
     * unRegisterLocationListener can remove the exact object that was registered.
     */
    BDLocationListener bdLocationListener;
    /**
     * Shared by SetNotifyLocation and registerNotify: whichever runs first creates it, and the
     * other reuses it, so the target point and the registration apply to the same object.
     */
    BDNotifyListener notifyListener;
    YdNotifyListener ydNotifyListener;



    @Override
    public void initLocation(Context context) {
        locationClient = new LocationClient(context);     //创建LocationClient对象
        //声明LocationClientOption对象
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);//打开GPS
        option.setCoorType("gcj02");//设置返回经纬度坐标类型
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        option.setScanSpan(1000);//设置发起定位请求的间隔，单位ms
        option.setIsNeedAddress(true);//设置是否需要地址信息
        option.setNeedDeviceDirect(true);//设置是否需要设备方向结果
        option.setLocationNotify(true);//设置是否当GPS有效时按照1S/1次频率输出GPS结果
        locationClient.setLocOption(option);
    }

    /**
     * Same setup as the one-argument version, except that the request interval comes from scanSpan
     * in milliseconds. For example, 5000 asks for a fix every five seconds, where the other
     * version uses 1000.
     */
    @Override
    public void initLocation(Context context, int scanSpan) {
        locationClient = new LocationClient(context);     //创建LocationClient对象
        //声明LocationClientOption对象
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);//打开GPS
        option.setCoorType("gcj02");//设置返回经纬度坐标类型
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        option.setScanSpan(scanSpan);//设置发起定位请求的间隔，单位ms
        option.setIsNeedAddress(true);//设置是否需要地址信息
        option.setNeedDeviceDirect(true);//设置是否需要设备方向结果
        option.setLocationNotify(true);//设置是否当GPS有效时按照1S/1次频率输出GPS结果
        locationClient.setLocOption(option);
    }

    @Override
    public boolean isStarted() {
        return locationClient.isStarted();
    }

    @Override
    public YDLocationData getLastKnownLocation() {

        BDLocation lastKnownLocation = locationClient.getLastKnownLocation();
        return new BaiduLocationData(lastKnownLocation);
    }

    @Override
    public String getVersion() {
        return locationClient.getVersion();
    }

    @Override
    public void start() {
        locationClient.start();

    }

    @Override
    public void stop() {
        // After this, locationClient is null, so initLocation must run before start or any other
        // method. The notify fields are left as they are.
        locationClient.stop();
        locationClient=null;
        locationListener=null;
        bdLocationListener=null;
    }

    @Override
    public void SetNotifyLocation(double latitude, double longitude, float coord, String coorType) {
        // Creates the SDK notify listener on first use. Its callback reads ydNotifyListener at
        // delivery time, so a listener registered later still receives notifications.
        if (notifyListener == null) notifyListener = new BDNotifyListener() {
            @Override
            public void onNotify(BDLocation bdLocation, float v) {
                super.onNotify(bdLocation, v);
                if (ydNotifyListener != null) {
                    ydNotifyListener.onNotify(new BaiduLocationData(bdLocation), v);
                }
            }
        };
        // Stores the target on the shared SDK listener. The client only reports against it after
        // registerNotify has registered that same object.
        notifyListener.SetNotifyLocation(latitude, longitude, coord, coorType);
    }

    @Override
    public void registerNotify(YdNotifyListener ydNotifyListener) {
        this.ydNotifyListener = ydNotifyListener;
        if (notifyListener == null) notifyListener = new BDNotifyListener() {
            @Override
            public void onNotify(BDLocation bdLocation, float v) {
                super.onNotify(bdLocation, v);
                // Qualified with BaiduLocationClient.this because the method parameter shadows the
                // field. Reading the field means a later removeNotifyEvent stops forwarding.
                if (BaiduLocationClient.this.ydNotifyListener != null) {
                    BaiduLocationClient.this.ydNotifyListener.onNotify(new BaiduLocationData(bdLocation), v);
                }
            }
        };

        // Registers the shared wrapper, so a target set earlier through SetNotifyLocation is kept.
        locationClient.registerNotify(notifyListener);
    }

    @Override
    public void removeNotifyEvent(YdNotifyListener ydNotifyListener) {
        // Removes the stored wrapper whatever argument is passed. It then clears both fields, so
        // the next SetNotifyLocation or registerNotify builds a fresh wrapper.
        locationClient.removeNotifyEvent(notifyListener);
        notifyListener = null;
        this.ydNotifyListener = null;
    }

    @Override
    public int requestOfflineLocation() {
        return locationClient.requestOfflineLocation();
    }

    @Override
    public void registerLocationListener(YDLocationListener locationListener) {
        this.locationListener = locationListener;
        // Each call creates a new wrapper and stores it, replacing any earlier one.
        // unRegisterLocationListener removes whichever wrapper is stored at that time.
        bdLocationListener = new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // The field is read at delivery time, so once unRegisterLocationListener clears
                // it, any further fix from the SDK is dropped rather than forwarded.
                if (BaiduLocationClient.this.locationListener != null) {
                    BaiduLocationClient.this.locationListener.onReceiveLocation(new BaiduLocationData(bdLocation));
                }
            }
        };
        locationClient.registerLocationListener(bdLocationListener);
    }

    @Override
    public void unRegisterLocationListener(YDLocationListener locationListener) {
        // The argument is ignored: the stored wrapper is removed and forwarding stops.
        locationClient.unRegisterLocationListener(bdLocationListener);
        this.locationListener = null;
    }

    @Override
    public String getAccessKey() {
        return locationClient.getAccessKey();
    }

}
