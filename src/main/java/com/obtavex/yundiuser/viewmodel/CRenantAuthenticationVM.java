/*
 * Validates a renter's identity and driving-licence details and asks for confirmation in a dialog.
 * After confirmation it uploads the licence image and then submits the form together with the
 * returned file name. The confirmed values are copied into fields in rightClick, and
 * submitAuthentication reads those fields, so the copy must happen before the upload callback
 * fires. On submit success, a message posted to the handler sets JPush tags and calls
 * ActivityManager's finishActivity. The tag callback then dismisses loading and, on code 0, saves
 * state 2 and finishes the view. onDestroy clears and drops the handler.
 */
package com.obtavex.yundiuser.viewmodel;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.gartaro.photocut.util.FileUtil;
import com.gartaro.photocut.util.StorageUtils;
import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.NetWorkUtils;
import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundilibrary.ydpush.PushUtil;
import com.obtavex.user.base.C;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.request.UploadFileManager;
import com.obtavex.yundiuser.utils.DialogUtils;
import com.obtavex.yundiuser.utils.MatcherUtil;
import com.obtavex.user.base.utils.PictureUtil;
import com.obtavex.yundiuser.view.activity.CRenantAuthenticationActivity;
import com.obtavex.yundiuser.view.fragment.MineFragment;
import com.obtavex.user.base.widget.CommonDialog;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

public class CRenantAuthenticationVM extends AbstractViewModel<CRenantAuthenticationActivity> {

    private String realName;
    private String idNumber;
    private String initialTime;
    /**
     * Starts as C1 and stays so until setDriveType or a confirmed submission replaces it.
     */
    private String driveType = "C1";
    /**
     * Holds the licence file number; submitAuthentication sends it next to the uploaded image
     * name, which arrives in a parameter of the same name.
     */
    private String fileId;
    /**
     * Read and written only through its getter and setter in this class.
     */
    private String drivingLicenseOne;
    private String drivingLicenseTwo;


    @Override
    public void onBindView(@NonNull CRenantAuthenticationActivity view) {
        // After the base binding, the activity's title is set up before its data.
        super.onBindView(view);
        getView().initTtitle();
        getView().initData();

    }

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

    /**
     * 进行用户身份认证
     */
    public void userAuthenticate(String realName, String idNumber, String initialTime,
                                 String driveType, String fileId, String drivingLicense) {
            // The checks run in a fixed order and stop at the first failure, so each attempt shows
            // at most one toast; the network check comes first.
            if (!NetWorkUtils.isNetworkAvailable()) {
                ToastUtils.showCustomMessage("网络不可用，请检查网络！");
                return;
            }
            if (TextUtils.isEmpty(realName)) {//判断是否填写姓名
                ToastUtils.showCustomMessage("姓名不能为空");
                return;
            }
            if (!MatcherUtil.checkName(realName)) {
                //判断姓名
                ToastUtils.showCustomMessage("姓名输入不正确，请重新输入！");
                return;
            }
            if (TextUtils.isEmpty(idNumber)) {//判断是否填写身份证
                ToastUtils.showCustomMessage("身份证号不能为空");
                return;
            }
            if (!MatcherUtil.checkIdentificationID(idNumber)) {//判断是否为真实身份证
                ToastUtils.showCustomMessage("身份证号输入不正确，请重新输入！");
                return;
            }
            if (TextUtils.isEmpty(initialTime)) {
                ToastUtils.showCustomMessage("驾驶证初领日期不能为空");
                return;
            }
            if (TextUtils.isEmpty(driveType)) {
                ToastUtils.showCustomMessage("准驾车类型");
                return;
            }
            if (TextUtils.isEmpty(fileId)) {
                ToastUtils.showCustomMessage("驾照档案不能为空");
                return;
            }
            // The file number must be exactly 12 characters and must not be flagged by
            // MatcherUtil.isPunctuation, so an 11-character value is rejected here. The length
            // test uses the untrimmed value, while the value stored on confirmation is trimmed.
            if (fileId.length() != 12 || MatcherUtil.isPunctuation(fileId)){
                ToastUtils.showCustomMessage("驾照档案编号有误");
                return;
            }
            if (TextUtils.isEmpty(drivingLicense)) {
                ToastUtils.showCustomMessage("请选择驾驶证扫描件");
                return;
            }
            // The left button does nothing and leaves the form open for editing; only the right
            // button stores the values and starts the upload.
            DialogUtils.showDoubleButtonDialog(getView(), "提示",
                    "请确认您所填写的信息真实有效，否则将无法通过身份信息审核，审核大约需要1-3个工作日。",
                    "返回修改", "确认提交", R.color.c5, R.color.c15_2, false, new CommonDialog.OnDialogDoubleButtonCallback() {
                        @Override
                        public void leftClick() {

                        }

                        @Override
                        public void rightClick() {
                            // The name and file number are trimmed before they are stored, while
                            // the ID number, date and type are stored as given; these fields are
                            // what submitAuthentication later sends.
                            CRenantAuthenticationVM.this.realName = realName.trim();
                            CRenantAuthenticationVM.this.idNumber = idNumber;
                            CRenantAuthenticationVM.this.initialTime = initialTime;
                            CRenantAuthenticationVM.this.driveType = driveType;
                            CRenantAuthenticationVM.this.fileId = fileId.trim();
                            // The upload runs first; the form is sent only from uploadSucc, and an
                            // upload failure dismisses the loading view.
                            uploadDrivingLicense(drivingLicense);
                            if (getView() != null) {
                                getView().showLoadingView("正在提交...");
                            }

                        }
                    });//先上传图片，上传成功再发送其他信息
    }
    /**
     * Returns true only when all six arguments are non-empty; unlike userAuthenticate, it does no
     * format, length or network checks.
     */
    public  boolean checkContent(String realName,String idNumber,String initialTime,String type,String filrid,String drivingLicense){

        boolean flag = false;
            if(!TextUtils.isEmpty(realName)&&!TextUtils.isEmpty(idNumber)&&!TextUtils.isEmpty(initialTime)&&!TextUtils.isEmpty(type)
                    &&!TextUtils.isEmpty(filrid)&&!TextUtils.isEmpty(drivingLicense)){
                flag = true;
            }
            return flag;
    }


    private void uploadDrivingLicense(String imgFilePath) {
        // The second argument is passed as an empty string. On success, the returned file name
        // goes to submitAuthentication; on failure, loading is dismissed and the message is
        // toasted, or a default busy message if the message is empty.
        UploadFileManager.uploadFile(imgFilePath, "", new UploadFileManager.UploadFileCallBack() {
            @Override
            public void uploadSucc(String fileName, String type) {
                Log.d("tester","filename="+fileName);
                submitAuthentication(fileName);
            }

            @Override
            public void uploadFail(int i, String msg) {
                if (getView() != null) {
                    getView().dissmissLoadingView();
                }
                ToastUtils.showCustomMessage(TextUtils.isEmpty(msg) ? "网络繁忙，请退出重试" : msg);
            }
        });
    }

    /**
     * Message code that routes the tag-setting step through the handler.
     */
    private  static final int SET_ALIAS_WHAT = 1002;
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // msg.obj carries the tag set built by getPushTags; the cast holds because
            // submitAuthentication is the only sender of SET_ALIAS_WHAT.
            switch (msg.what) {
                case SET_ALIAS_WHAT:

                    // 调用 JPush 接口来设置用户标签tag
                    JPushInterface.setAliasAndTags(getView().getBaseContext(),
                            null,
                            (Set<String>) msg.obj,
                            aliasCallback);
                    // finishActivity is called right after the JPush request is issued, without
                    // waiting for aliasCallback to report a result.
                    ActivityManager.getAppManager().finishActivity();
                    break;
            }
        }
    };
    /**
     * The parameter fileId is the uploaded image name, while this.fileId is the licence file
     * number stored on confirmation. The request sends both, together with the other confirmed
     * fields.
     */
    private void submitAuthentication(String fileId) {
        Net.get().userAuthenticate(realName, idNumber,
                initialTime, driveType, this.fileId ,fileId)
                .execute(new OnYDNetEventListener() {
                    @Override
                    public void netRequestSuccess(YDNetEvent ydNetEvent) {
                        ToastUtils.showCustomMessage("您填写的信息已成功提交，请耐心等待审核。");
                        if (handler != null) {
                            // Posting with zero delay defers tag setting to a later turn of the
                            // handler; once onDestroy has run the handler is null and no tags are
                            // set.
                            handler.sendMessageDelayed(handler.obtainMessage(SET_ALIAS_WHAT, getPushTags()), 0);
                        }
                        MineFragment.needRefreshState = true;
                        if (getView() != null) {
                            // clearCache needs the bound view to locate the cache directory, which
                            // is why it runs only while a view is present.
                            clearCache();
                        }
                    }

                    @Override
                    public boolean netRequestFail(YDNetEvent ydNetEvent) {
                        if (getView() != null) {
                            getView().dissmissLoadingView();
                        }
                        // The event's orgMsg is preferred; a null event or an empty message falls
                        // back to the busy message.
                        if (ydNetEvent != null && !TextUtils.isEmpty(ydNetEvent.orgMsg)) {
                            ToastUtils.showCustomMessage(ydNetEvent.orgMsg);
                        } else {
                            ToastUtils.showCustomMessage("网络繁忙，请退出重试");
                        }
                        return true;
                    }
                });
    }

    /**
     * Clears PictureUtil's compressed bitmap path and deletes the cropCache folder under the
     * view's cache directory, so getView must be non-null when this is called.
     */
    public void clearCache() {
        PictureUtil.clearCompressBitmapPath();
        File file = new File(StorageUtils.getCacheDirectory(getView()).getAbsolutePath() + "/cropCache");
        FileUtil.deleteDir(file);

    }

    public String getDrivingLicenseOne() {
        return drivingLicenseOne;
    }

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
     * 设置标签回调
     */
    private final TagAliasCallback aliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            // Code 0 dismisses loading, toasts success, saves authentication state 2 and finishes
            // the view; code 6002 and any other code only dismiss loading. In every branch nothing
            // happens when no view is bound, and that includes the state save for code 0.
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
                    logs = "Failed with errorCode = " + code;
                    if (getView() != null) {
                        getView().dissmissLoadingView();
                    }
            }
        }

    };

    private Set<String> getPushTags() {
        // Builds a one-element ordered set whose tag is chosen by PushUtil.getZukeTag for the
        // current push environment.
        Set<String> tags = new LinkedHashSet<>();
        tags.add(PushUtil.getZukeTag(C.PushEnvironment
                .getEnvironment()));
        return tags;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending messages are removed and the handler is set to null, so a queued SET_ALIAS_WHAT
        // cannot run after destruction; submitAuthentication checks for this null.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

}
