/*
 * Drives a photo upload screen: when bound, it takes the photo list, a rule object and an optional
 * title from the starting intent and hands the list to the view. uploadPhotos uploads the list
 * strictly one at a time, starting the next upload only from the previous success callback, and
 * skips entries with no local path. After the last entry it hands the updated list back as the
 * activity result and finishes; a failure stops the chain and leaves later entries untouched.
 */
package com.obtavex.user.base.viewmodel;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.obtavex.user.base.activity.BPhotoUploadActivity;
import com.obtavex.user.base.bean.BPhotoUploadBean;
import com.obtavex.user.base.bean.BRuleBean;
import com.obtavex.user.base.request.UploadFileManager;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

import java.io.Serializable;
import java.util.List;

public class BPhotoUploadVM extends AbstractViewModel<BPhotoUploadActivity> {
public List<BPhotoUploadBean> photoUploadBeens;
	public BRuleBean ruleBean;
	@Override
	public void onBindView(@NonNull BPhotoUploadActivity view) {
		super.onBindView(view);
		if (getView() != null) {
			photoUploadBeens = (List<BPhotoUploadBean>) getView().getIntent().getSerializableExtra("yundi");
			ruleBean = (BRuleBean) getView().getIntent().getSerializableExtra("yundi2");
			String title = getView().getIntent().getStringExtra("yundi1");
			getView().initListView(photoUploadBeens);
			if (!Tools.isNullString(title)) {
				getView().setTitle(title);
			}
		}
	}

	/**
	 * Callers start at 0, the only index that shows the loading view; later indexes arrive through
	 * recursion.
	 */
	public void uploadPhotos(final int index) {
		if (photoUploadBeens != null && !photoUploadBeens.isEmpty()) {
			if (index == 0)
				getView().showLoadingView("上传中...");
					// An empty list is skipped above, so index 0 is always present here.
					final BPhotoUploadBean bean = photoUploadBeens.get(index);
			if (bean != null && !Tools.isNullString(bean.getPath())) {
				// The index travels as a string key and is parsed back in the callback to find the
				// same bean.
				UploadFileManager.uploadFile(bean.getPath(), index + "",
						new UploadFileManager.UploadFileCallBack() {
							@Override
							public void uploadSucc(String pathUrl, String indexKey) {
								Log.e("taylor", "fileName-->" + pathUrl);
								photoUploadBeens.get(Integer.parseInt(indexKey))
										.setPhtoName(pathUrl);
								photoUploadBeens.get(Integer.parseInt(indexKey))
										.setPath("");

								// With three photos, index 2 reaches size minus one and finishes;
								// smaller indexes continue to the next one.
								if (index >= photoUploadBeens.size() - 1) {
									finishWithResult();
								} else
										uploadPhotos(index + 1);

							}

							@Override
							public void uploadFail(int errorCode, String error) {
								if (getView() != null) {
									getView().dissmissLoadingView();
								}
								ToastUtils.showCustomMessage("上传失败");
							}
						});

			} else {
						if (index >= photoUploadBeens.size() - 1) {
							finishWithResult();
						} else
								uploadPhotos(index + 1);
			}
		}
	}

	/**
	 * Returns the list under data_list with result code 20 and closes the current activity through
	 * the app's activity manager.
	 */
	private void finishWithResult() {
		if (getView() != null) {
			getView().dissmissLoadingView();
			ToastUtils.showCustomMessage("上传成功");

			Intent i = new Intent();
			Bundle b = new Bundle();
			b.putSerializable("data_list",
					(Serializable) photoUploadBeens);
			i.putExtras(b);
			getView().setResult(20, i);
			ActivityManager.getAppManager().finishActivity();
		}
	}
}
