/*
 * A process-wide singleton that asks the system only for runtime permissions not yet granted, and
 * queues each caller's PermissionsResultAction until that action reports an outcome.
 * requestPermissionsIfNecessaryForResult registers the missing names on the action, queues it and
 * starts the system request. notifyPermissionsChange passes each returned permission and result
 * pair to every queued action and drops those that finish. The queue is guarded by synchronizing
 * on the list itself.
 */
package com.obtavex.yundilibrary.utils.runtimepermission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限：缺的权限才向系统申请，结果由页面的 onRequestPermissionsResult 经 notifyPermissionsChange 交回
 * （BaseLibActivity 已转交）
 */
public class PermissionsManager {

    /**
     * Every request uses this same code; results reach actions by permission name, not by code.
     */
    private static final int REQUEST_CODE = 0x1f00;
    private static PermissionsManager instance;

    private final List<PermissionsResultAction> pendingActions = new ArrayList<>();

    private PermissionsManager() {
    }

    /**
     * Synchronized so that concurrent first calls create a single instance.
     */
    public static synchronized PermissionsManager getInstance() {
        if (instance == null) {
            instance = new PermissionsManager();
        }
        return instance;
    }

    public boolean hasPermission(Context context, String permission) {
        // A null context counts as not granted.
        return context != null
                && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 已有全部权限时直接 onGranted，否则申请缺少的权限，等系统结果
     */
    public void requestPermissionsIfNecessaryForResult(Activity activity, String[] permissions, PermissionsResultAction action) {
        // With a null activity nothing is requested and the action is never called.
        if (activity == null) {
            return;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!hasPermission(activity, permission)) {
                missing.add(permission);
            }
        }
        // If everything is already granted, or the array is empty, onGranted runs synchronously
        // and no system request is made.
        if (missing.isEmpty()) {
            if (action != null) {
                action.onGranted();
            }
            return;
        }
        // With a null action the request is still made, but no one is told the result.
        if (action != null) {
            action.registerPermissions(missing);
            synchronized (pendingActions) {
                pendingActions.add(action);
            }
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[missing.size()]), REQUEST_CODE);
    }

    /**
     * 系统返回的申请结果
     */
    public void notifyPermissionsChange(String[] permissions, int[] results) {
        List<PermissionsResultAction> actions;
        synchronized (pendingActions) {
            // Iterates a snapshot so actions can be removed, or new requests queued from
            // callbacks, during the loop.
            actions = new ArrayList<>(pendingActions);
        }
        for (PermissionsResultAction action : actions) {
            // Stops at the shorter array; once an action reports it is done, it is removed and its
            // remaining pairs are skipped.
            for (int i = 0; i < permissions.length && i < results.length; i++) {
                if (action.onResult(permissions[i], results[i])) {
                    synchronized (pendingActions) {
                        pendingActions.remove(action);
                    }
                    break;
                }
            }
        }
    }
}
