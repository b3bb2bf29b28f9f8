/*
 * Shows a popup offering camera, album and cancel choices, and passes the chosen action and later
 * results to a YDCropper built with the given mode. Each constructor calls init, which creates the
 * cropper, inflates the popup layout and registers this object as the click listener for the
 * background and every button. shouPopupWindow shows the popup only after getPermission finds the
 * camera, storage and phone-state permissions granted; it requests whichever one is missing and
 * checks again afterwards. The host activity must forward its activity result to getCompressPath
 * and its permission result to onRequestPermissionsResult, and both simply delegate to the
 * cropper.
 */
package com.gartaro.photocut;

import android.Manifest;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.obtavex.yundilibrary.utils.runtimepermission.PermissionsManager;
import com.obtavex.yundilibrary.utils.runtimepermission.PermissionsResultAction;
import com.obtavex.yundilibrary.utils.widget.YDPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class YDImagePicker implements View.OnClickListener {

    public PopupWindow getmPopupWindow() {
        return popupWindow;
    }
    public YDCropper getmYDCropper() {return cropper;}
    PopupWindow popupWindow;
    Activity activity;
    YDCropper cropper;

    public static final int ALBM_YES = 0;//带相册
    public static final int ALBM_NO = 1;//无相册;
    /**
     * Left unset, this stays 0, which equals ALBM_YES, so the album button is shown.
     */
    private int albumMode;

    /**
     * albumMode is assigned before init because the switch in init reads it. A value other than
     * ALBM_YES or ALBM_NO matches no case and keeps the layout's own visibility and backgrounds.
     */
    public YDImagePicker(Activity context,int mode,int albumMode){
        this.albumMode = albumMode;
        init(context,mode);
    }

    /**
     * albumMode keeps its default of ALBM_YES, and the cropper gets MODE_NO_CROP.
     */
    public YDImagePicker(Activity context) {
        init(context,YDCropper.MODE_NO_CROP);
    }
    public void init(Activity context,int mode){
        cropper = new YDCropper(context,mode);
        activity = context;
        View view = context.getLayoutInflater().inflate(R.layout.yd_im_popup_getpic, null);
        RelativeLayout main = (RelativeLayout) view.findViewById(R.id.main);
        final Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        final Button btn_photo = (Button) view.findViewById(R.id.btn_photo);
        final Button btn_takePhoto = (Button) view.findViewById(R.id.btn_takePhoto);
        popupWindow = new YDPopupWindow(context, view, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // With the album button visible, the camera button takes the upper-button background. When
        // the album button is gone, the camera button takes the plain background instead.
        switch (albumMode) {
            case ALBM_YES:
                btn_photo.setVisibility(View.VISIBLE);
                btn_takePhoto.setBackgroundResource(R.drawable.yd_im_btn_up_white_bg);
                break;
            case ALBM_NO:
                btn_photo.setVisibility(View.GONE);
                btn_takePhoto.setBackgroundResource(R.drawable.yd_im_btn_white_bg);
                break;
        }

        // Tapping the background layout, not just cancel, closes the popup.
        main.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        btn_photo.setOnClickListener(this);
        btn_takePhoto.setOnClickListener(this);

    }

    public void shouPopupWindow(View anchor,int gravity,final int x,final int y) {
        getPermission(anchor,gravity,x,y);
    }


    public void getPermission(final View anchor,final int gravity,final int x,final int y){
        if(activity!=null){
            /***获取权限****/
            List<String> mPermissionList = new ArrayList<>();
            // Each pass requests only the first missing permission, checked in the order camera,
            // storage, phone state. onGranted calls back into this method, so the next permission
            // is checked on the following pass. For example, if both camera and storage are
            // missing, pass one asks for camera, pass two asks for storage, and pass three shows
            // the popup.
            if (!PermissionsManager.getInstance().hasPermission(activity, Manifest.permission.CAMERA)) {
                mPermissionList.add(Manifest.permission.CAMERA);
            } else if (!PermissionsManager.getInstance().hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                mPermissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else if (!PermissionsManager.getInstance().hasPermission(activity, Manifest.permission.READ_PHONE_STATE)) {
                mPermissionList.add(Manifest.permission.READ_PHONE_STATE);
            }else {
                // Making the popup focusable and outside-touchable lets a tap outside it or the
                // back key dismiss it.
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.showAtLocation(anchor, gravity, x, y);
            }
            // The list is empty exactly when the popup was just shown, so no request follows a
            // successful show.
            if (mPermissionList.size() > 0){
                PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(activity, mPermissionList.toArray(new String[mPermissionList.size()]), new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                        getPermission(anchor,gravity,x,y);
                    }
                    @Override
                    public void onDenied(String permission) {
                        // A denial asks again while the system still shows the request; one denied
                        // for good is refused at once, so it is not asked again. The popup stays
                        // hidden until every permission is granted.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                            getPermission(anchor,gravity,x,y);
                        }
                    }
                });
            }
        }
    }

    public void dismiss(){
        // popupWindow is set by init, which both constructors call, so it is not null here.
        popupWindow.dismiss();
    }

    public String getCompressPath(int requestCode, int resultCode, Intent data){
        return cropper.getCompressPath(requestCode, resultCode, data);
    }

    public boolean clearCache() {
        return cropper.clearCache();
    }
    /**
     * 添加回调Activity调用
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        cropper.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }

    @Override
    public void onClick(View v) {
        // The camera and album branches start the cropper action before dismissing the popup.
        // Every branch ends with the popup dismissed.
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
