/*
 * Validates a renter's name, ID number, licence date, licence class, licence file number and
 * licence scan, then, once the user confirms a dialog, uploads the scan, submits the form with the
 * uploaded file name and registers push tags. Each step starts from the previous step's success
 * callback: userAuthenticate, then the dialog's rightClick, uploadDrivingLicense,
 * submitAuthentication, a message on aliasHandler, and finally aliasCallback. The form values are
 * copied into fields in rightClick because submitAuthentication reads them from there rather than
 * from parameters. The loading view shown on confirm is dismissed by an upload failure, a submit
 * failure or aliasCallback, and onDestroy drops pending handler messages.
 */
package com.obtavex.user.rentcar.viewmodel;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.gartaro.photocut.util.FileUtil;
import com.gartaro.photocut.util.StorageUtils;
import com.obtavex.user.R;
import com.obtavex.user.base.C;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.request.UploadFileManager;
import com.obtavex.user.base.utils.DialogUtils;
import com.obtavex.user.base.utils.MatcherUtil;
import com.obtavex.user.base.utils.PictureUtil;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.widget.CommonDialog;
import com.obtavex.user.pcenter.fragment.MineFragment;
import com.obtavex.user.rentcar.activity.CRenantAuthenticationActivity;
import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.NetWorkUtils;
import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundilibrary.ydpush.PushUtil;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Async callbacks check getView() for null before touching the activity, since an upload or
 * request can finish after the view is gone.
 */
public class CRenantAuthenticationVM extends AbstractViewModel<CRenantAuthenticationActivity> {

    //真实姓名
    private String realName;
    //身份证号
    private String idNumber;
    //初领时间
    private String initialTime;
    //驾驶证类型
    private String driveType = "C1";
    //驾驶档案
    private String fileId;
    //驾驶证信息
    private String drivingLicenseOne, drivingLicenseTwo;
    private String remark;
    private int pendingCount;

    private final static int ALIAS_SET_MESSAGE = 1002;
    /**
     * Built in the constructor with the no-argument Handler constructor, so its messages run on
     * the looper of the thread that created this view model; onDestroy sets it to null, and submit
     * success then skips posting.
     */
    private Handler aliasHandler;

    @Override
    public void onBindView(@NonNull CRenantAuthenticationActivity view) {
        super.onBindView(view);

        //初始化title
        getView().initTtitle();
        //初始化数据
        getView().initData();

        // Runs on every bind and reads getUser() without a null check, so a user must already be
        // cached when this screen opens.
        DataCache.getInstance().saveAuthId(DataCache.getInstance().getUser().getUserId());

    }

    /**
     * Checks run in a fixed order and the first failure only shows a toast; nothing is uploaded or
     * sent unless every check passes and the user then presses the right dialog button.
     */
    public void userAuthenticate(final String realName1, final String idNumber, final String initialTime, final String driveType, final String fileId, final String drivingLicense) {
        // The network check comes first, so an offline user sees only this message, whatever the
        // field contents.
        if (!NetWorkUtils.isNetworkAvailable()) {
            ToastUtils.showCustomMessage("网络不可用，请检查网络！");
        } else if (TextUtils.isEmpty(realName1)) {
            ToastUtils.showCustomMessage("姓名不能为空");
            return;
        } else if (!MatcherUtil.checkName(realName1)) {
            ToastUtils.showCustomMessage("姓名输入不正确，请重新输入！");
            return;
        } else if (TextUtils.isEmpty(idNumber)) {
            ToastUtils.showCustomMessage("身份证号不能为空");
            return;
        } else if (!MatcherUtil.checkIdentificationID(idNumber)) {
            ToastUtils.showCustomMessage("身份证号输入不正确，请重新输入！");
            return;
        }else if (TextUtils.isEmpty(initialTime)) {
            ToastUtils.showCustomMessage("驾驶证初领日期不能为空");
        }else if (TextUtils.isEmpty(driveType)) {
            ToastUtils.showCustomMessage("准驾车类型");
        }else if(TextUtils.isEmpty(fileId)){
            ToastUtils.showCustomMessage("驾照档案不能为空");
            return;
        }else if( (fileId.length()!=12) || MatcherUtil.isPunctuation(fileId)){
            ToastUtils.showCustomMessage("驾照档案编号有误");
            return;
        }else if (TextUtils.isEmpty(drivingLicense)) {
            ToastUtils.showCustomMessage("请选择驾驶证扫描件");
            return;
        } else {
            DialogUtils.showDoubleButtonDialog(DialogUtils.RIGHT,
                    getView(),
                    "提示",
                    "请确认您所填写的信息真实有效，否则将无法通过身份信息审核，审核大约需要1-3个工作日。",
                    "返回修改",
                    "确认提交",
                    R.color.c5,
                    R.color.c15_2,
                    false, new CommonDialog.OnDialogDoubleButtonCallback() {
                        // The left button only closes the dialog; the entered values stay unsaved
                        // and no request is made.
                        @Override
                        public void leftClick() {

                        }

                        @Override
                        public void rightClick() {
                            // Only the name and file number are trimmed; the ID number, date and
                            // licence class are stored as passed.
                            CRenantAuthenticationVM.this.realName = realName1.trim();
                            CRenantAuthenticationVM.this.idNumber = idNumber;
                            CRenantAuthenticationVM.this.initialTime = initialTime;
                            CRenantAuthenticationVM.this.driveType = driveType;
                            CRenantAuthenticationVM.this.fileId = fileId.trim();

                            // The upload starts before the loading view is shown. The loading view
                            // is dismissed by an upload failure, a submit failure or by the alias
                            // callback.
                            uploadDrivingLicense(drivingLicense);
                            if (getView() != null) {
                                getView().showLoadingView("正在提交...");
                            }
                        }
                    });
        }
    }

    /**
     * 检查输入及图片上传情况
     */
    public boolean checkContent(String realName, String IdNumber, String InitialTime, String driveType, String drivingLicenseOne, String drivingLicenseTwo) {
        return !(TextUtils.isEmpty(realName) || TextUtils.isEmpty(IdNumber) || TextUtils.isEmpty(InitialTime) || TextUtils.isEmpty(driveType) || TextUtils.isEmpty(drivingLicenseOne) || TextUtils.isEmpty(drivingLicenseTwo));
    }


    /**
     * 上传图片接口
     */
    private void uploadDrivingLicense(final String driveLicens) {

        // On success the returned file name, not the URL, is what gets submitted.
        UploadFileManager.uploadFile(driveLicens, "", new UploadFileManager.UploadFileCallBack() {

            @Override
            public void uploadSucc(String drivingName, String drivingUrl) {
                Log.d("zheng", "filename=" + drivingName);
                submitAuthentication(drivingName);
            }

            @Override
            public void uploadFail(int code, String msg) {
                if (getView() != null) {
                    getView().dissmissLoadingView();
                }
                // The toast is shown even when the view is already gone.
                ToastUtils.showCustomMessage("网络繁忙，请退出重试");
            }


        });

    }


    /**
     * Relies on the fields set in rightClick; on success the loading view stays up and is
     * dismissed later by aliasCallback.
     */
    private void submitAuthentication(String drivingLicens) {
        Net.getNew().getApi()
                .userAuthenticate(realName, idNumber, initialTime, driveType, fileId, drivingLicens)
                .execute(new OnYDNetEventListener() {
                    @Override
                    public void netRequestSuccess(YDNetEvent event) {
                        ToastUtils.showCustomMessage("您填写的信息已成功提交，请耐心等待审核。");
                        if (aliasHandler != null) {
                            // A delay of 0 still queues the message, so tag registration runs
                            // after this callback returns, on the handler's looper.
                            aliasHandler.sendMessageDelayed(aliasHandler.obtainMessage(
                                    ALIAS_SET_MESSAGE, buildPushTags()), 0);
                        }
                        MineFragment.needRefreshState = true;
                        //清除缓存
                        if (getView() != null) {
                            // clearCache needs a bound view because it resolves the cache
                            // directory through getView().
                            clearCache();
                        }

                    }

                    @Override
                    public boolean netRequestFail(YDNetEvent event) {
                        if (getView() != null) {
                            getView().dissmissLoadingView();
                        }
                        if (event != null && !TextUtils.isEmpty(event.repMsg)) {
                            ToastUtils.showCustomMessage(event.repMsg);
                        } else {
                            ToastUtils.showCustomMessage("网络繁忙，请退出重试");

                        }
                        return true;
                    }
                });

    }
    /**
     * 清除缓存
     */
    public void clearCache() {
        PictureUtil.clearCompressBitmapPath();
        FileUtil.deleteDir(
                new File(StorageUtils.getCacheDirectory(getView()).getAbsolutePath() + "/cropCache"));
    }

    //设置别名回调
    private final TagAliasCallback aliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    if (getView() != null) {
                        getView().dissmissLoadingView();
                        ToastUtils.showCustomMessage("提交成功");
                        DataCache.getInstance().saveRenterAuthenticationState(2);
                        getView().finish();
                    }
                    break;
                case 6002:

                    if (getView() != null) {
                        getView().dissmissLoadingView();
                    }
                    break;
                default:
                    if (getView() != null) {
                        getView().dissmissLoadingView();
                    }
                    String logs = "Failed with errorCode = " + code;
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (aliasHandler != null) {
            aliasHandler.removeCallbacksAndMessages(null);
            aliasHandler = null;
        }
    }

    public String getDrivingLicenseOne() {
        return drivingLicenseOne;
    }

    /**
     * The two licence image paths are kept only for callers of checkContent; userAuthenticate
     * takes its scan path as an argument instead.
     */
    public void setDrivingLicenseOne(String drivingLicenseOne) {
        this.drivingLicenseOne = drivingLicenseOne;
    }

    public String getDrivingLicenseTwo() {
        return drivingLicenseTwo;
    }

    public void setDrivingLicenseTwo(String drivingLicenseTwo) {
        this.drivingLicenseTwo = drivingLicenseTwo;
    }

    /**
     * These setters only store values; confirming in userAuthenticate overwrites realName,
     * idNumber, initialTime, driveType and fileId with the values passed there.
     */
    public void setRealName(String realName) {
        this.realName = realName;
    }


    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }


    public void setDriveType(String driveType) {
        this.driveType = driveType;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setInitialTime(String initialTime) {
        this.initialTime = initialTime;
    }


    public CRenantAuthenticationVM() {
        aliasHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case ALIAS_SET_MESSAGE:
                        // Reads getView() without a null check, so a view must still be bound when
                        // the message runs; the result arrives later on aliasCallback.
                        JPushInterface.setAliasAndTags(getView().getBaseContext(), null,
                                (Set<String>) msg.obj, aliasCallback);
                        // Runs right after the tag request is made, without waiting for
                        // aliasCallback to report a result.
                        ActivityManager.getAppManager().finishActivity();
                        break;
                }
            }
        };
    }

    /**
     * Builds an ordered set with exactly one tag, taken from PushUtil for the current push
     * environment.
     */
    private Set<String> buildPushTags() {
        Set<String> tags = new LinkedHashSet<>();
        tags.add(PushUtil.getZukeTag(C.PushEnvironment.getEnvironment()));
        return tags;
    }
}
