/*
 * Application subclass that wires up process-wide services once at startup. onCreate registers
 * itself as the static instance and starts the serviceTime clock. It then initialises, in this
 * order, crash reporting, the map helper, the HTTP stack, IM notifications, the database, share
 * platform keys and the network key pair. serviceTime is a public static millisecond counter that
 * setServiceTime resets and a Timer advances; onTerminate cancels that Timer. The static helpers
 * work on any Context: getDeviceInfo calls checkPermission before reading the telephony device id
 * and returns a small JSON description of the device.
 */
package com.obtavex.user.base.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cn.jpush.im.android.api.JMessageClient;

import com.obtavex.user.base.db.help.DbUtil;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.jni.ObtainKeyFromJni;
import com.obtavex.yundilibrary.utils.AppController;
import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.http.net.NetUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.PlatformConfig;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

import ricky.oknet.OkHttpUtils;

public class ApplicationUser extends AppController {

    /**
     * Holds the running application once onCreate has run; it is null before that.
     */
    private static AppController instance;

    private static final int DEFAULT_NOTIFICATION_MODE = 1;

    public static final String GROUP_ID = "groupId";
    public static final String TARGET_APP_KEY = "targetAppKey";
    public static final String DRAFT = "draft";
    public static final String TARGET_ID = "targetId";

    private static final String CONFIGS_PREFS_NAME = "JChat_configs";

    private GaoDeMapOperation mapOperation;
    /**
     * Millisecond clock shared by the whole process: seeded by setServiceTime and incremented by
     * one on every tick of serviceTimer.
     */
    public static long serviceTime;
    private Timer serviceTimer;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Seeds serviceTime from the device clock and starts the timer that advances it; a later
        // setServiceTime call replaces both.
        setServiceTime(System.currentTimeMillis());
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", Log.isDebuggable());

        // 地图初始化
        mapOperation = new GaoDeMapOperation(getApplicationContext());
        initHttp();
        //初始化jpush im
        JMessageClient.setNotificationMode(DEFAULT_NOTIFICATION_MODE);
        DbUtil.instance.init();
        initSharePlatforms();
        initNetKeys();

        MobclickAgent.openActivityDurationTrack(false);
        // The device JSON is built here only to be logged; the result is not kept.
        String deviceInfo = getDeviceInfo(this);
        Log.e("lin", "getDeviceInfo-->" + deviceInfo);
    }



    /**
     * 初始化网络需要的数据
     */
    private void initNetKeys() {
        // The native helper is initialised with this context before the key pair is read from it;
        // both keys become NetUtil's defaults for requests, while the signature hash is only
        // logged.
        ObtainKeyFromJni obtainKeyFromJni = new ObtainKeyFromJni();
        obtainKeyFromJni.init(this);
        String signatureCode = ObtainKeyFromJni.getMD5(this);
        String keyPulic = obtainKeyFromJni.obtainKeyPublic();
        String keyPrivate = obtainKeyFromJni.obtainKeyPrivate();
        Log.d("jni", " sign=" + signatureCode + " keyPublic=" + keyPulic);

        NetUtil.setKeyDefault(keyPulic, keyPrivate);
    }

    /**
     * 初始化网络请求需要的对象
     */
    private void initHttp() {
        // Net is initialised with the application first, then given the RentCar-module client, and
        // only then asked to initHttpNet.
        OkHttpUtils mHttpUtils = new OkHttpUtils(this, OkHttpUtils.RequestModule.RentCar);
        Net.init(this);
        Net.NetInstance.setOkHttpUtils(mHttpUtils);
        Net.NetInstance.initHttpNet();
    }

    /**
     * 初始化分享模块key
     */
    private void initSharePlatforms() {
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET");
    }

    @Override
    public void onTerminate() {
        // Cancels the Timer created by setServiceTime; it is null only if onCreate never ran.
        if (serviceTimer != null) {
            serviceTimer.cancel();
        }
        super.onTerminate();
    }

    public void setServiceTime(long time) {
        // Each call restarts the count from time: any running Timer is cancelled and dropped, and
        // a new one is always created, because serviceTimer is already null when the second check
        // runs.
        serviceTime = time;
        if (serviceTimer != null) {
            serviceTimer.cancel();
            serviceTimer = null;
        }
        if (serviceTimer == null) {
            serviceTimer = new Timer();
            // Runs the increment after 1 ms and then every 1 ms, adding one per tick; starting
            // from T, a thousand ticks give T + 1000.
            serviceTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    serviceTime += 1;
                }
            }, 1, 1);
        }
    }

    /**
     * Returns whether permission is granted to context's package. On API 23 and above it calls
     * Context.checkSelfPermission through reflection and treats any exception as not granted;
     * below that it asks PackageManager, where the permissions granted at install decide the
     * answer.
     */
    public static boolean checkPermission(Context context, String permission){
        boolean result = false;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            try {
                Class<?> clazz = Class.forName("android.content.Context");
                Method method = clazz.getMethod("checkSelfPermission", String.class);
                int rest = (Integer) method.invoke(context, permission);
                if(rest == PackageManager.PERMISSION_GRANTED){
                    result = true;
                }else{
                    result = false;
                }
            } catch (Exception e) {
                result = false;
            }
        }else{
            PackageManager pm = context.getPackageManager();
            if(pm.checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED){
                result = true;
            }
        }
        return result;
    }


    /**
     * Returns a JSON string with "mac" and "device_id", or null if any step throws. device_id
     * comes from the telephony device id when READ_PHONE_STATE is granted, otherwise from the MAC
     * address, and finally from Settings.Secure.ANDROID_ID when both are empty.
     */
    public static String getDeviceInfo(Context context) {
        try{
            JSONObject json = new JSONObject();
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            String device_id = null;
            if(checkPermission(context, Manifest.permission.READ_PHONE_STATE)){
                device_id = tm.getDeviceId();
            }

            String mac = null;
            FileReader fstream = null;
            try{
                // Reads the MAC from the wlan0 interface file and falls back to eth0; if eth0 is
                // also missing, that FileNotFoundException reaches the outer catch and the method
                // returns null.
                fstream = new FileReader("/sys/class/net/wlan0/address");
            } catch(FileNotFoundException e){
                fstream = new FileReader("/sys/class/net/eth0/address");
            }
            if(fstream != null){
                BufferedReader in = null;
                try{
                    in = new BufferedReader(fstream, 1024);
                    // Only the first line of the file is read; a read error leaves mac null.
                    mac = in.readLine();
                }catch(IOException e){
                } finally {
                    if (fstream != null) {
                        try {
                            fstream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (in != null){
                        try {
                            in.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            // mac may still be null here, and JSONObject.put with a null value removes the key
            // instead of storing it.
            json.put("mac", mac);

            if( TextUtils.isEmpty(device_id) ){
                device_id = mac;
            }

            if( TextUtils.isEmpty(device_id) ){
                device_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }

            json.put("device_id", device_id);
            return json.toString();
        }catch(Exception e){
            e.printStackTrace();
        }
        return null;
    }
}
