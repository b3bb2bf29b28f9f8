/*
 * Tracks the permission names that one request is waiting on and turns their results into one
 * onGranted or onDenied. The first denial clears the set and reports that permission, and the last
 * grant reports onGranted. After that every result returns false, so there is no second callback.
 */
package com.obtavex.yundilibrary.utils.runtimepermission;

import android.content.pm.PackageManager;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * 一次权限申请的结果回调：全部允许时 onGranted，有一项被拒时 onDenied（只回调一次）
 */
public abstract class PermissionsResultAction {

    private final Set<String> pending = new HashSet<>();

    public abstract void onGranted();

    public abstract void onDenied(String permission);

    synchronized void registerPermissions(Collection<String> permissions) {
        pending.addAll(permissions);
    }

    /**
     * @return 这次申请是否已有结果（已回调）
     */
    synchronized boolean onResult(String permission, int result) {
        // Names that are not pending, or already answered, are ignored.
        if (!pending.remove(permission)) {
            return false;
        }
        if (result != PackageManager.PERMISSION_GRANTED) {
            // Clearing the set turns later results for this request into no-ops.
            pending.clear();
            onDenied(permission);
            return true;
        }
        if (pending.isEmpty()) {
            onGranted();
            return true;
        }
        return false;
    }
}
