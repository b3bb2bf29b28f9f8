/*
 * Runs a location client for as long as the service exists and posts each fix, after coordinate
 * conversion, on the app event bus as a LOCATIONINFO event. A reference count lets several users
 * share the client: onCreate takes one reference, STARTLOCATION and STOPLOCATION events add and
 * drop references, the client starts on the first reference and stops when the count reaches zero.
 * The notifyPending flag sets a position notify on the next fix each time the previous notify has
 * fired.
 */
package com.obtavex.user.base.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.obtavex.user.base.C;
import com.obtavex.ydmap.map.location.YDLocationClient;
import com.obtavex.ydmap.map.location.YDLocationClientContext;
import com.obtavex.ydmap.map.location.YDLocationConvert;
import com.obtavex.ydmap.map.location.YDLocationData;
import com.obtavex.ydmap.map.location.listener.YDLocationListener;
import com.obtavex.ydmap.map.location.notify.YdNotifyListener;
import com.obtavex.yundilibrary.utils.event.OnRegistYDEventListener;
import com.obtavex.yundilibrary.utils.event.YDEvent;
import com.obtavex.yundilibrary.utils.event.YDEventBuilder;
import com.obtavex.yundilibrary.utils.event.YDEventBusManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LocationService extends Service implements OnRegistYDEventListener {

    private YDLocationClient locationClient;

    /**
     * Guarded by the synchronized acquire and release methods and by the lock taken in onDestroy.
     */
    int refCount = 0;
    /**
     * Starts true so that the first fix sets a notify; the notify callback sets it true again.
     */
    boolean notifyPending = true;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // START_NOT_STICKY: if the system kills the process, the service is not recreated on its
        // own.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound and is used only as a started service.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setUpLocation();
        YDEventBusManager.instance.registEvent(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the reference taken in onCreate. If unbalanced STARTLOCATION events left the count
        // above zero, the block below resets it and stops the client anyway. For example, one
        // extra STARTLOCATION gives 2, the release leaves 1, and the block stops the client.
        releaseLocation();
        YDEventBusManager.instance.unRegistEvent(this);
        synchronized (this) {
            if (refCount > 0) {
                refCount = 0;
                locationClient.stop();
            }
            // With the client nulled, late calls to onReceiveLocation skip all work.
            locationClient = null;
        }
    }

    @Override
    public boolean stopService(Intent name) {
        return super.stopService(name);
    }

    private void setUpLocation() {
        locationClient = YDLocationClientContext.instance.getResult();
        locationClient.registerLocationListener(locationListener);
        locationClient.initLocation(this, 5000);
        locationClient.registerNotify(new YdNotifyListener() {
            @Override
            public void onNotify(YDLocationData mlocData, float f) {
                notifyPending = true;
            }
        });
        acquireLocation();
    }

    /**
     * Example: at count 0 the client starts and the count becomes 1; at 1 only the count rises to
     * 2. A negative count is reset to 0 before starting.
     */
    private synchronized void acquireLocation() {
        if (refCount <= 0) {
            if (refCount < 0)
                refCount = 0;
            locationClient.start();
        }
        refCount++;
    }

    /**
     * Example: 2 becomes 1 and the client keeps running; 1 becomes 0 and the client stops. A count
     * pushed below zero by extra STOPLOCATION events is clamped back to 0.
     */
    private synchronized void releaseLocation() {
        refCount--;
        if (refCount <= 0) {
            locationClient.stop();
            if (refCount < 0)
                refCount = 0;
        }
    }

    YDLocationListener locationListener = new YDLocationListener() {

        @Override
        public void onReceiveLocation(YDLocationData locData) {
            if (locationClient != null) {
                // Listeners get the converted data, while the notify below uses the raw
                // coordinates of locData with the "gcj02" type.
                YDLocationData convertedLocData = YDLocationConvert.convertData(locData);
                YDEventBusManager.instance.post(new YDEventBuilder().what(C.EVEN_BUS_CODE.LOCATIONINFO)
                        .obj(convertedLocData).create());
                if (notifyPending) {
                    locationClient.SetNotifyLocation(locData.getLatitude(), locData.getLongitude(), 10.0F, "gcj02");
                    // Clearing the flag keeps the notify from being set again on every fix until
                    // the previous one has fired.
                    notifyPending = false;
                }
            }
        }
    };

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onYDEventMain(YDEvent event) {
        switch (event.what) {
            case C.EVEN_BUS_CODE.STARTLOCATION:
                acquireLocation();
                break;
            case C.EVEN_BUS_CODE.STOPLOCATION:
                releaseLocation();
                break;
        }
    }

    @Override
    public void onYDEventAsync(YDEvent event) {

    }

    @Override
    public void onYDEventBackgound(YDEvent event) {

    }

    @Override
    public void onYDEventPosting(YDEvent event) {

    }

}
