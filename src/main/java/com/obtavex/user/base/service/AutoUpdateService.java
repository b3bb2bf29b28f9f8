/*
 * Checks in the background for a newer app version and, if one is offered and not marked as
 * ignored, opens UpdateActivity five seconds later. startService first asks for external storage
 * read and write permission and starts the service only once both are granted. onHandleIntent
 * sends the installed versionCode to the version endpoint with this service as listener.
 * netRequestSuccess then compares the reply against the ignored version kept in DataCache.
 */
package com.obtavex.user.base.service;

import android.Manifest.permission;
import android.app.Activity;
import android.app.IntentService;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.obtavex.user.base.activity.UpdateActivity;
import com.obtavex.user.base.bean.VersionInfo;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.runtimepermission.PermissionsManager;
import com.obtavex.yundilibrary.utils.runtimepermission.PermissionsResultAction;

public class AutoUpdateService extends IntentService implements OnYDNetEventListener {

    /**
     * Bound to the looper of the thread that creates the service, which for an Android service is
     * the main thread, so the delayed launch of UpdateActivity does not run on the onHandleIntent
     * worker thread.
     */
    private Handler handler = new Handler(Looper.myLooper());

    public AutoUpdateService() {
        super("autoUpdateService");
    }

    public static void startService(final Activity activity) {
        final String[] permiss = {
                permission.READ_EXTERNAL_STORAGE,
                permission.WRITE_EXTERNAL_STORAGE
        };
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(activity, permiss, new PermissionsResultAction() {
            @Override
            public void onGranted() {
                activity.startService(new Intent(activity, AutoUpdateService.class));
            }

            // On denial nothing is started, so the update check is simply skipped.
            @Override
            public void onDenied(String permission) {

            }
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        PackageManager pm = getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(this.getPackageName(), 0);
            int versionCode = packageInfo.versionCode;
            Net.getNew().getApi().getVersion(versionCode, 0).execute(this);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void netRequestSuccess(final YDNetEvent event) {
        final VersionInfo versionInfo = (VersionInfo) event.getNetResult();
        if (null != versionInfo) {
            // 检测新版本
            final String ignorVersion = DataCache.getInstance().obtainIgnoreVersion();
            // The update is shown only when a download link is present and the offered version
            // code is not the stored ignored one. For example, if the ignored value equals the
            // offered code, nothing happens, while an empty ignored value never suppresses the
            // prompt.
            if (!TextUtils.isEmpty(versionInfo.versionLink) && !(!TextUtils.isEmpty(ignorVersion) && ignorVersion.equals(versionInfo.getVersionCode()))) {
                // UpdateActivity opens 5000 ms later, with the link, version name, the isMust flag
                // and the version code.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        UpdateActivity.startAty(AutoUpdateService.this, versionInfo.versionLink,
                                versionInfo.versionName, versionInfo.isMust, versionInfo.getVersionCode());
                    }
                }, 5000);
            }
        }
    }

    @Override
    public boolean netRequestFail(YDNetEvent event) {
        // A failed check is dropped silently; no retry is scheduled.
        return false;
    }
}
