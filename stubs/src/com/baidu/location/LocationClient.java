// Stand-in for Baidu's location client: a device that reports the position from
// com.amap.api.standin.Device (system property stub.location, else Xiamen) in the option's
// coordinate type, addressed from the nearest known place, on the main thread: once, or every
// scan span (at least 1 s) until stopped. Registered reminders hear fixes within their radius.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.standin.Device;
import com.amap.api.standin.Places;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LocationClient {
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final List<BDNotifyListener> notifies = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private BDLocation last;
    private boolean started;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            last = fix(option.coorType);
            for (BDLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(last);
            for (BDNotifyListener n : new ArrayList<>(notifies)) {
                if (!n.set) continue;
                BDLocation at = getBDLocationInCoorType(last, n.coorType);
                float d = (float) Places.distance(at.getLatitude(), at.getLongitude(), n.latitude, n.longitude);
                if (d <= n.radius) n.onNotify(last, d);
            }
            if (option.scanSpan >= 1000) handler.postDelayed(this, option.scanSpan);
            else started = false;
        }
    };

    /**
     * The context is ignored; fixes come from Device rather than from GPS, Wi-Fi or cell
     * positioning as in the library.
     */
    public LocationClient(Context context) {
    }

    static BDLocation fix(String coorType) {
        double[] p = Device.position();
        BDLocation l = new BDLocation();
        l.setLatitude(p[0]);
        l.setLongitude(p[1]);
        // A fixed 10 m accuracy, where the library reports the radius of each real fix.
        l.setRadius(10f);
        l.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        Places.Place near = Places.nearest(p[0], p[1]);
        if (near != null) {
            l.setAddrStr(near.address);
            l.setProvince(near.province);
            l.setCity(near.city);
            // cityCode here is the first four digits of the adcode, not the library's own Baidu
            // city code.
            l.setCityCode(near.adcode.substring(0, 4));
            l.setDistrict(near.district);
            l.setStreet(near.address);
            l.setLocationDescribe("在" + near.name + "附近");
        }
        return getBDLocationInCoorType(l, coorType);
    }

    /** Converts a fix between "gcj02" and "bd09ll"; other types are returned unchanged. */
    public static BDLocation getBDLocationInCoorType(BDLocation location, String coorType) {
        BDLocation l = new BDLocation(location);
        if ("bd09ll".equals(coorType) && "gcj02".equals(location.getCoorType())) {
            double[] p = Places.gcjToBd(location.getLatitude(), location.getLongitude());
            l.setLatitude(p[0]);
            l.setLongitude(p[1]);
            l.setCoorType(coorType);
        } else if ("gcj02".equals(coorType) && "bd09ll".equals(location.getCoorType())) {
            double[] p = Places.bdToGcj(location.getLatitude(), location.getLongitude());
            l.setLatitude(p[0]);
            l.setLongitude(p[1]);
            l.setCoorType(coorType);
        }
        return l;
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) this.option = option;
    }

    public void registerLocationListener(BDLocationListener l) {
        if (l != null && !listeners.contains(l)) listeners.add(l);
    }

    public void unRegisterLocationListener(BDLocationListener l) {
        listeners.remove(l);
    }

    public void registerNotify(BDNotifyListener n) {
        if (n != null && !notifies.contains(n)) notifies.add(n);
    }

    public void removeNotifyEvent(BDNotifyListener n) {
        notifies.remove(n);
    }

    public void start() {
        if (started) return;
        started = true;
        handler.post(tick);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(tick);
    }

    public boolean isStarted() {
        return started;
    }

    public BDLocation getLastKnownLocation() {
        return last != null ? last : fix(option.coorType);
    }

    /** The device always has its position: the listeners hear it on the main thread (1 = request sent). */
    public int requestOfflineLocation() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                last = fix(option.coorType);
                for (BDLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(last);
            }
        });
        return 1;
    }

    public String getVersion() {
        return "stand-in";
    }

    public String getAccessKey() {
        return "";
    }
}
