// Stand-in for Gaode's location client: a device that reports the position from
// com.amap.api.standin.Device (system property stub.location, else Xiamen) with the address of
// the nearest known place, on the main thread, once or every interval ms until stopped.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.standin.Device;
import com.amap.api.standin.Places;

import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient {
    private final List<AMapLocationListener> listeners = new ArrayList<>();
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocation last;
    private boolean started;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            last = fix();
            for (AMapLocationListener l : new ArrayList<>(listeners)) l.onLocationChanged(last);
            if (option.isOnceLocation()) started = false;
            else handler.postDelayed(this, Math.max(1000, option.getInterval()));
        }
    };

    /**
     * The context is ignored here, whereas Gaode's client needs it to run its location service.
     */
    public AMapLocationClient(Context context) {
    }

    /** A fix at the device position, addressed from the nearest place. */
    public static AMapLocation fix() {
        double[] p = Device.position();
        AMapLocation l = new AMapLocation("gps");
        l.setLatitude(p[0]);
        l.setLongitude(p[1]);
        l.setAccuracy(10f);
        l.setTime(System.currentTimeMillis());
        Places.Place near = Places.nearest(p[0], p[1]);
        if (near != null) {
            l.setAddress(near.address);
            l.setProvince(near.province);
            l.setCity(near.city);
            l.setDistrict(near.district);
            l.setAdCode(near.adcode);
            l.setCityCode(near.adcode.substring(0, 4));
            l.setStreet(near.address);
            l.setStreetNum("");
            l.setAoiName(near.name);
            l.setLocationDetail(near.name);
        }
        return l;
    }

    public void setLocationListener(AMapLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) this.option = option;
    }

    public void startLocation() {
        if (started) return;
        started = true;
        handler.post(tick);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(tick);
    }

    public boolean isStarted() {
        return started;
    }

    /** Stops and lets go of every listener; the client is not used again. */
    public void onDestroy() {
        stopLocation();
        listeners.clear();
    }

    public AMapLocation getLastKnownLocation() {
        return last != null ? last : fix();
    }

    public String getVersion() {
        // Returns a fixed text in this stub, unlike Gaode's client, which reports its SDK version.
        return "stand-in";
    }
}
