/*
 * Drives the startup loading screen. Binding starts getData, which fetches a list for the cached
 * user id and stores it in DataCache.huodongListBean, where GHuoDongVM reads it. getData calls
 * gotoNext on the view whether the request succeeds or fails. getPermission is a separate entry
 * point: it asks for any of six runtime permissions not yet held and always ends in jumpActivity,
 * unless the view is gone or the user keeps denying while the rationale check stays true. When
 * gotoNext and getPermission run relative to each other is left to the activity.
 */
package com.obtavex.user.base.viewmodel;

import android.Manifest;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import com.obtavex.user.base.activity.GLoadingActivity;
import com.obtavex.user.base.bean.HuodongListBean;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundilibrary.utils.runtimepermission.PermissionsManager;
import com.obtavex.yundilibrary.utils.runtimepermission.PermissionsResultAction;

import java.util.ArrayList;
import java.util.List;

/**
 *  初始化加载
 *
 */
public class GLoadingVM extends AbstractViewModel<GLoadingActivity> {

    @Override
    public void onBindView(@NonNull final GLoadingActivity view) {
        super.onBindView(view);
        // The fetch starts as soon as the view binds, so the list is stored before gotoNext is
        // called on success.
        getData();
    }


    /**
     * Collects only the permissions not yet held and requests them together, calling jumpActivity
     * once none are missing or one of them is denied for good.
     */
    public void getPermission() {
        // Held in a final local so the callbacks can reach it; if the view is already gone,
        // nothing is asked and jumpActivity is not called.
        final GLoadingActivity activity = getView();
        if (activity != null) {
            //动态请求权限
            List<String> permissionList = new ArrayList<>();
            // Each of the six checks adds a missing permission in a fixed order; for example, if
            // only CAMERA and CALL_PHONE are missing, the request holds exactly those two, in that
            // order.
            if (!PermissionsManager.getInstance().hasPermission(activity,
                    Manifest.permission.ACCESS_COARSE_LOCATION)) {
                permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            if (!PermissionsManager.getInstance().hasPermission(activity,
                    Manifest.permission.CAMERA)) {
                permissionList.add(Manifest.permission.CAMERA);
            }
            if (!PermissionsManager.getInstance().hasPermission(activity,
                    Manifest.permission.READ_PHONE_STATE)) {
                permissionList.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (!PermissionsManager.getInstance().hasPermission(activity,
                    Manifest.permission.CALL_PHONE)) {
                permissionList.add(Manifest.permission.CALL_PHONE);
            }
            if (!PermissionsManager.getInstance().hasPermission(activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (!PermissionsManager.getInstance().hasPermission(activity,
                    Manifest.permission.READ_EXTERNAL_STORAGE)) {
                permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (permissionList.size() > 0) {
                // toArray fills the array, which is sized to match the list, so the array and the
                // list hold the same permissions.
                String[] permissions = new String[permissionList.size()];
                permissions = permissionList.toArray(permissions);
                PermissionsManager.getInstance()
                        .requestPermissionsIfNecessaryForResult(activity,
                                permissions, new PermissionsResultAction() {
                                    @Override
                                    public void onGranted() {
                                        activity.jumpActivity();
                                    }

                                    @Override
                                    public void onDenied(String permission) {
                                        // A denial asks again while the system still shows the
                                        // request; one denied for good is refused at once on
                                        // every ask, so the screen moves on without it.
                                        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                                            // Runs the whole method again, rebuilding the list
                                            // from scratch, so permissions granted in the meantime
                                            // are not asked for a second time.
                                            getPermission();
                                        } else {
                                            activity.jumpActivity();
                                        }
                                    }
                                });
            } else {
                // Nothing is missing, so the screen moves on at once without any system dialog.
                activity.jumpActivity();
            }
        } else {
            return;
        }
    }


    /**
     * Uses the cached user's id, so a user must be present in DataCache before binding.
     */
    public void getData() {
        Net.getNew().getApi().showExhplaceList(DataCache.getInstance().getUser().getUserId()).showProgress(getView()).execute(new OnYDNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent netEvent) {
                // The cast needs the result to be a HuodongListBean; any other type throws a
                // ClassCastException inside the callback.
                HuodongListBean huodongListBean = (HuodongListBean) netEvent.getNetResult();
                // Written through getInstance(), but GHuoDongVM reads the same field through the
                // class name, so it is static and shared by every caller.
                DataCache.getInstance().huodongListBean = huodongListBean;
                if (getView() != null) {
                    getView().gotoNext();
                }
            }

            @Override
            public boolean netRequestFail(YDNetEvent netEvent) {
                // A failure still moves on and leaves DataCache.huodongListBean as it was, so
                // GHuoDongVM can then see null or an older list.
                if (getView() != null) {
                    getView().gotoNext();
                }
                return true;
            }
        });
    }
}
