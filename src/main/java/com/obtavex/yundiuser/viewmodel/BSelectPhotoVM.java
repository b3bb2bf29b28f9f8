/*
 * Takes one local photo path from the "yundi" extra, shows it, and uploads it on request. On
 * success the returned URL goes back to the caller under "yundi" with result code 111, and the
 * activity finishes. On failure the loading view is dismissed and a retry message is shown,
 * leaving the screen open.
 */
package com.obtavex.yundiuser.viewmodel;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.user.base.request.UploadFileManager;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.yundiuser.view.activity.BSelectPhotoActivity;

public class BSelectPhotoVM extends AbstractViewModel<BSelectPhotoActivity> {
    private String photoPath;

    @Override
    public void onBindView(@NonNull BSelectPhotoActivity view) {
        super.onBindView(view);
        photoPath = getView().getIntent().getStringExtra("yundi");
        getView().initData(photoPath);
    }

    public void uploadPhoto() {
        // An empty path stops before the loading view is shown, so there is nothing to dismiss.
        if (Tools.isNullString(photoPath)) {
            ToastUtils.showCustomMessage("地址为空");
            return;
        }
        getView().showLoadingView("上传中...");
        // An empty position string is passed because there is only one file and the callback
        // ignores the position.
        UploadFileManager.uploadFile(photoPath, "", new UploadFileManager.UploadFileCallBack() {
            @Override
            public void uploadSucc(String fileUrl, String position) {
                getView().dissmissLoadingView();
                ToastUtils.showCustomMessage("上传成功");
                getView().dissmissLoadingView();
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("yundi", fileUrl);
                intent.putExtras(bundle);
                getView().setResult(111, intent);
                ActivityManager.getAppManager().finishActivity();
            }

            @Override
            public void uploadFail(int position, String message) {
                getView().dissmissLoadingView();
                ToastUtils.showCustomMessage("上传失败，请稍后重试");
            }
        });
    }
}
