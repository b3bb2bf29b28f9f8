/*
 * Bottom popup offering camera, gallery or cancel for picking a photo, with capture and cropping
 * delegated to a YDCropper made in the constructor. Showing goes through getPermission, which
 * displays the popup only once camera, storage write and phone state permissions are all held,
 * asking for a missing one and re-checking after each answer. The owning activity must forward its
 * onActivityResult data to getCompressPath and its permission results to
 * onRequestPermissionsResult, since both pass straight to the cropper.
 */
package com.obtavex.user.base.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.gartaro.photocut.YDCropper;
import com.obtavex.user.R;
import com.obtavex.yundilibrary.utils.runtimepermission.PermissionsManager;
import com.obtavex.yundilibrary.utils.runtimepermission.PermissionsResultAction;
import com.obtavex.yundilibrary.utils.widget.YDPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 拍照 or 图库 接口 popupwindow
 */
public class YDPicOperationPop implements View.OnClickListener {
    Activity activity;
    PopupWindow popupWindow;
    /**
     * Holds the capture and crop state that getCompressPath, clearCache and
     * onRequestPermissionsResult read.
     */
    YDCropper cropper;

    public PopupWindow getmPopupWindow() {
        return popupWindow;
    }

    public YDCropper getmYDCropper() {
        return cropper;
    }

    /**
     * 构造
     *
     * @param activity
     */
    public YDPicOperationPop(Activity activity) {
        cropper = new YDCropper(activity, 2);
        this.activity = activity;
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.yd_im_popup_getpic, null);
        RelativeLayout rl_main = (RelativeLayout) view.findViewById(R.id.main);
        Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btn_photo = (Button) view.findViewById(R.id.btn_photo);
        Button btn_takePhoto = (Button) view.findViewById(R.id.btn_takePhoto);
        // Focusable and outside-touch are not set here; getPermission sets them just before
        // showing.
        popupWindow = new YDPopupWindow(activity, view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);

        rl_main.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        btn_photo.setOnClickListener(this);
        btn_takePhoto.setOnClickListener(this);
    }

    /**
     * 展示
     *
     * @param view
     * @param gravity
     * @param x
     * @param y
     */
    public void shouPopupWindow(View view, int gravity, int x, int y) {
        // Always goes through the permission check, so the popup never appears while one of the
        // three permissions is missing.
        getPermission(view, gravity, x, y);
    }

    /**
     * 获取需要的权限
     *
     * @param view
     * @param gravity
     * @param x
     * @param y
     */
    public void getPermission(final View view, final int gravity, final int x, final int y) {
        // With no activity, nothing is checked, requested or shown.
        if (activity != null) {
            List<String> permissions = new ArrayList<>(); //存，用数组的长度判断是否有未授权
            // This is an else-if chain, so at most one missing permission is requested per pass;
            // each grant, or denial that may still be asked again, leads to another check until all three are held.
            if (!PermissionsManager.getInstance().hasPermission(activity, android.Manifest.permission.CAMERA)) { //摄像头
                permissions.add(android.Manifest.permission.CAMERA);
            } else if (!PermissionsManager.getInstance().hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) { //读写存储
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else if (!PermissionsManager.getInstance().hasPermission(activity, Manifest.permission.READ_PHONE_STATE)) { //读取手机状态
                permissions.add(Manifest.permission.READ_PHONE_STATE);
            } else {
                popupWindow.setFocusable(true); //设置可获取焦点
                popupWindow.setOutsideTouchable(true); //设置可触发外部响应事件
                popupWindow.showAtLocation(view, gravity, x, y); //显示弹窗
            }

            // The list holds at most one permission, because the branch that shows the popup adds
            // nothing.
            if (permissions.size() > 0) {
                PermissionsManager.getInstance().
                        requestPermissionsIfNecessaryForResult(activity, permissions.toArray(new String[permissions.size()]), new PermissionsResultAction() {
                            @Override
                            public void onGranted() {
                                // After a grant the whole check reruns, moving on to the next
                                // missing permission or showing the popup.
                                getPermission(view, gravity, x, y);
                            }

                            // A denial is retried only on API 23 and up when the system says a
                            // rationale should be shown; otherwise the popup stays hidden and no
                            // further request is made.
                            @Override
                            public void onDenied(String permission) {
                                //无法获取权限时重新请求
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && activity.shouldShowRequestPermissionRationale(permission)) {
                                    getPermission(view, gravity, x, y);
                                }
                            }
                        });
            }
        }
    }

    /**
     * 取消
     */
    public void dismiss() {
        popupWindow.dismiss();
    }

    /**
     * 在调用方法的activity中onActivityResult方法配合
     *
     * @param requestCode
     * @param resultCode
     * @param data
     * @return
     */
    public String getCompressPath(int requestCode, int resultCode, Intent data) {
        // The result comes straight from the cropper; this class adds no processing of its own.
        return cropper.getCompressPath(requestCode, resultCode, data);
    }

    /**
     * 清除缓存
     *
     * @return
     */
    public boolean clearCache() {
        return cropper.clearCache();
    }

    /**
     * 记得要在调用方法的activity中的onRequestPermissionsResult中调用
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results go only to the cropper.
        cropper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onClick(View v) {
        // The checks are separate ifs, but a view has one id, so at most one branch runs; every
        // branch dismisses the popup, the two photo buttons after starting their capture.
        if (v.getId() == R.id.main) {
            popupWindow.dismiss();
        }
        if (v.getId() == R.id.btn_takePhoto) {
            cropper.getPhotoFromCamera();
            popupWindow.dismiss();
        }
        if (v.getId() == R.id.btn_photo) {
            cropper.getPhotoFromPictureLibrary();
            popupWindow.dismiss();
        }
        if (v.getId() == R.id.btn_cancel) {
            popupWindow.dismiss();
        }
    }
}
