/*
 * Reads a photo list, a rule object and an optional title from the launching intent, then uploads
 * each photo that still has a local path and returns the updated list to the caller. onBindView
 * must run before uploadPhotos, because uploadPhotos reads photoUploadBeens. After each successful
 * upload the bean's path is cleared and the returned URL is stored through setPhtoName, so the
 * list sent back under "data_list" holds remote names instead of local paths. showSuccessAndFinish
 * dismisses the loading view, sets result code 20 and finishes the current activity.
 */
package com.obtavex.yundiuser.viewmodel;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;

import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.bean.BPhotoUploadBean;
import com.obtavex.yundiuser.bean.BRuleBean;
import com.obtavex.user.base.request.UploadFileManager;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.yundiuser.view.activity.BPhotoUploadActivity;

import java.io.Serializable;
import java.util.List;

public class BPhotoUploadVM extends AbstractViewModel<BPhotoUploadActivity> {
    public List<BPhotoUploadBean> photoUploadBeens;
    public BRuleBean ruleBean;

    @Override
    public void onBindView(@NonNull BPhotoUploadActivity view) {
        super.onBindView(view);
        if (getView() != null) {
            // The list comes from the "yundi" extra and may be null; in that case uploadPhotos
            // does nothing.
            photoUploadBeens = (List<BPhotoUploadBean>) (getView().getIntent().getSerializableExtra("yundi"));
            ruleBean = (BRuleBean) getView().getIntent().getSerializableExtra("yundi2");
            String title = getView().getIntent().getStringExtra("yundi1");
            getView().initListView(photoUploadBeens);
            // The title is applied only when it is non-empty, so without a "yundi1" extra the
            // activity keeps its own title.
            if (!Tools.isNullString(title)) {
                getView().setTitle(title);
            }
        }
    }

    /**
     * Each upload starts the next one from its success callback, so only one upload runs at a
     * time. A failure stops the chain and leaves the later photos untouched. An empty list does
     * nothing.
     */
    public void uploadPhotos(final int index) {
        if (photoUploadBeens != null && !photoUploadBeens.isEmpty()) {
            // Only the first call of the chain shows the loading view, so callers must start at
            // index 0.
            if (index == 0) {
                getView().showLoadingView("上传中...");
            }
            BPhotoUploadBean photoBean = photoUploadBeens.get(index);
            if (photoBean != null && !Tools.isNullString(photoBean.getPath())) {
                // The index goes out as the position string and is parsed back in the callback to
                // find which bean to update: index 2 is sent as "2" and updates
                // photoUploadBeens.get(2).
                UploadFileManager.uploadFile(photoBean.getPath(), "" + index, new UploadFileManager.UploadFileCallBack() {
                    @Override
                    public void uploadSucc(String fileUrl, String position) {
                        Log.e("lin", "fileName-->" + fileUrl);
                        photoUploadBeens.get(Integer.parseInt(position)).setPhtoName(fileUrl);
                        // The path is cleared here, so a later run of uploadPhotos skips this bean
                        // instead of sending the file again.
                        photoUploadBeens.get(Integer.parseInt(position)).setPath("");
                        // With a list of size 3, the call for index 2 meets 2 >= 2 and finishes,
                        // while indices 0 and 1 start the next upload.
                        if (index >= photoUploadBeens.size() - 1) {
                            showSuccessAndFinish();
                        } else {
                            uploadPhotos(index + 1);
                        }
                    }

                    @Override
                    public void uploadFail(int position, String message) {
                        if (getView() != null) {
                            getView().dissmissLoadingView();
                        }
                        ToastUtils.showCustomMessage("上传失败");
                    }
                });
            } else {
                // Null beans and beans with no path are skipped without a network call. A list
                // whose paths are all empty therefore goes straight to showSuccessAndFinish.
                if (index >= photoUploadBeens.size() - 1) {
                    showSuccessAndFinish();
                } else {
                    uploadPhotos(index + 1);
                }
            }
        }
    }

    private void showSuccessAndFinish() {
        if (getView() != null) {
            getView().dissmissLoadingView();
            ToastUtils.showCustomMessage("上传成功");
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("data_list", (Serializable) photoUploadBeens);
            intent.putExtras(bundle);
            getView().setResult(20, intent);
            ActivityManager.getAppManager().finishActivity();
        }
    }
}
