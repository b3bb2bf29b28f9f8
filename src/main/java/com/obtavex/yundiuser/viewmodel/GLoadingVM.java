/*
 * Checks six runtime permissions for the loading screen, asks for the missing ones together
 * through PermissionsManager, and then calls the activity's jumpActivity to move on. The activity
 * is read from getView on each call, so nothing happens while no view is bound. A denial that can
 * still show a rationale starts the whole check again; any other outcome leads to the next page.
 */
package com.obtavex.yundiuser.viewmodel;

import android.Manifest;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundilibrary.utils.runtimepermission.PermissionsManager;
import com.obtavex.yundilibrary.utils.runtimepermission.PermissionsResultAction;
import com.obtavex.user.base.activity.GLoadingActivity;

import java.util.ArrayList;
import java.util.List;

public class GLoadingVM extends AbstractViewModel<GLoadingActivity>{

    @Override public void onBindView(@NonNull final GLoadingActivity activity) {
        super.onBindView(activity);
    }

    /**
     * Can run more than once, because onDenied calls it again, and each run rebuilds the list from
     * the current grant state.
     */
    public void getPermission() {
        final GLoadingActivity activity = getView();
        if(activity!=null) {
            // Holds only the permissions not yet granted, in the order checked. For example, if
            // only CAMERA and CALL_PHONE are missing, the request array has those two entries in
            // that order.
            List<String> permissions = new ArrayList<>();
            //地理位置
            if (!PermissionsManager.getInstance().hasPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            //相机
            if (!PermissionsManager.getInstance().hasPermission(activity, Manifest.permission.CAMERA)) {
                permissions.add(Manifest.permission.CAMERA);
            }
            //手机状态
            if (!PermissionsManager.getInstance().hasPermission(activity, Manifest.permission.READ_PHONE_STATE)) {
                permissions.add(Manifest.permission.READ_PHONE_STATE);
            }
            //拨打电话
            if (!PermissionsManager.getInstance().hasPermission(activity, Manifest.permission.CALL_PHONE)) {
                permissions.add(Manifest.permission.CALL_PHONE);
            }
            //写外部存储器
            if (!PermissionsManager.getInstance().hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            //读取外部存储器
            if (!PermissionsManager.getInstance().hasPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }

            // An empty list means all six are already held, so no dialog is shown and the activity
            // moves on directly.
            if (permissions.size() > 0) {
                PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(activity,
                        permissions.toArray(new String[permissions.size()]),
                        new PermissionsResultAction() {
                            @Override public void onGranted() {
                                activity.jumpActivity();
                            }

                            @Override public void onDenied(String permission) {
                                // 被永久拒绝的权限每次申请都会立即被拒，不再重复申请，直接进入下一页
                                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                                    // Permissions granted in an earlier round are skipped here, so
                                    // the new request asks only for what is still missing.
                                    getPermission();
                                } else {
                                    activity.jumpActivity();
                                }
                            }
                        });
            } else {
                activity.jumpActivity();
            }
        }else {
            return;
        }
    }

}
