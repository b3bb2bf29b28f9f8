/*
 * Sends the four uploaded verification documents for a car check and, once the server accepts
 * them, registers the owner push tag with JPush before showing the success dialog. carCheckId
 * comes from the "yundi" extra set by BOwnerAuthInfoInputVM. The network success only posts a
 * message to aliasHandler; the handler calls JPush, and aliasCallback hides the loading view and
 * picks either the dialog or an error toast.
 */
package com.obtavex.yundiuser.viewmodel;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundilibrary.ydpush.PushUtil;
import com.obtavex.user.base.C;
import com.obtavex.user.base.bean.BPhotoUploadBean;
import com.obtavex.user.base.request.Net;
import com.obtavex.yundiuser.view.activity.BOwnerAuthUploadResActivity;
import com.obtavex.user.pcenter.fragment.MineFragment;
import com.obtavex.yundiuser.view.fragment.OwnerFragment;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 车主认证资料提交ViewModel
 */

public class BOwnerAuthUploadResVM extends AbstractViewModel<BOwnerAuthUploadResActivity> {

	/**
	 * Read once in onBindView; it is 0 when the extra is missing.
	 */
	private long carCheckId;
    /**
     * All four id strings must be non-null before sumbitData sends anything.
     */
    public String cardScannerId;//车主身份人像面、国徽面
    public String strongInsurance;//车辆交强险
    public String drivingLicenseinfo;//车辆行驶证
    public String drivingLicense;//驾驶证

    public List<BPhotoUploadBean> cardScannerIdPhotoUploadBeens;//身份证 已上传
    public List<BPhotoUploadBean> drivingLicensePhotoUploadBeens;//驾驶证 已上传
    public List<BPhotoUploadBean> drivingLicenseinfoPhotoUploadBeens;//车辆行驶证 已上传
    public List<BPhotoUploadBean> strongInsurancePhotoUploadBeens;//车辆交强险 已上传

    @Override
    public void onBindView(@NonNull BOwnerAuthUploadResActivity view) {
        super.onBindView(view);
	    carCheckId = getView().getIntent().getLongExtra("yundi",0);
    }

    public void sumbitData() {
        // Any null id, for example drivingLicense still unset, skips the request and only shows a
        // toast saying the materials are incomplete.
        if (cardScannerId != null && strongInsurance != null && drivingLicenseinfo != null && drivingLicense != null) {
            Net.get().carOwnerAuthenticateUploadImage(carCheckId, cardScannerId, strongInsurance,
                    drivingLicenseinfo, drivingLicense).execute(new OnYDNetEventListener() {
                @Override
                public void netRequestSuccess(YDNetEvent event) {
                    // The refresh flags are set before the push step, so they stay set even if the
                    // tag call later fails.
                    OwnerFragment.needRefreshOwnCar = true;
                    MineFragment.needRefreshState = true;
                    //设置别名
                    if (aliasHandler != null) {
                        Message mes = aliasHandler.obtainMessage(setAliasWhat, buildPushTags());
                        aliasHandler.sendMessageDelayed(mes, 0);
                    }

                }

                @Override
                public boolean netRequestFail(YDNetEvent event) {
                    // Skipped when the view has already detached.
                    if (getView() != null) {
                        getView().dissmissLoadingView();
                    }
                    return false;
                }
            });
            // The loading view appears after the request is queued and is hidden only by
            // netRequestFail or aliasCallback.
            if (getView() != null) {
                getView().showLoadingView("正在提交...");
            }
        } else {
            ToastUtils.showCustomMessage("资料未提交完");
        }
    }

	/**
	 * Builds the same tag set as the input form: one owner tag for the current push environment.
	 */
	private Set<String> buildPushTags() {
		Set<String> set = new LinkedHashSet<String>();
		String ownerTag = PushUtil.getChezuTag(C.PushEnvironment.getEnvironment());//车主标识
		set.add(ownerTag);
		return set;
	}
	/**
     * 设置别名处理
     */
    private static final int setAliasWhat = 1002;
    /**
     * 处理别名设置结果回调
     */
    private final TagAliasCallback aliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                // Codes other than 0 hide the loading view and show the error code instead of the dialog.
                case 0:
                    // Success hides the loading view and opens the submit dialog; nothing happens
                    // when the view has already detached.
                    if (getView() != null) {
                        getView().dissmissLoadingView();
                        getView().showSubmitOkDialog();
                    }
                    break;
                case 6002://tag设置超时的错误码
                default:
                    String logs = "Failed with errorCode = " + code;
                    if (getView() != null) {
                        getView().dissmissLoadingView();
                        ToastUtils.showCustomMessage(logs);
                    }
                    break;
            }
        }
    };

    /**
     * 设置别名Handler
     */
    private Handler aliasHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs on the looper of the creating thread and passes a null alias together with the
            // tag set from msg.obj.
            switch (msg.what) {
                case setAliasWhat:
                    JPushInterface.setAliasAndTags(getView().getBaseContext(), null, (Set<String>) msg.obj, aliasCallback);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending messages are cleared and the handler is set to null, so any later upload success
        // posts no message.
        if (aliasHandler != null) {
            aliasHandler.removeCallbacksAndMessages(null);
            aliasHandler = null;
        }
    }
}
