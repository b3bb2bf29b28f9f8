/*
 * Runs a password reset followed by an automatic login. The screen requests a code with getVeCode
 * and can check it with verifycode, which lets the view refresh its layout on success.
 * submitUpdate validates both password fields, stores the number, new password and code in fields,
 * and calls updatePassword to send them. A successful reset caches the new password and chains
 * loginAfterReset with the same stored values. A successful login caches the user, reinitializes
 * networking and closes both the login screen and this one. Every request uses this object as its
 * listener, and the callbacks route events by comparing them with the saved request handles.
 */
package com.obtavex.user.pcenter.viewmodel;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.obtavex.user.R;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.pcenter.activity.GForgetPasswordActivity;
import com.obtavex.user.pcenter.activity.GLoginActivity;
import com.obtavex.user.pcenter.bean.UserBean;
import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.MiscTool;
import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.event.YDNET_STATUS;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.NetRequest;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

import ricky.oknet.ydnet.YDNetCallBack;

public class GForgetPasswordVM extends AbstractViewModel<GForgetPasswordActivity> implements OnYDNetEventListener {

    /**
     * Latest handle of each request kind; the routing in netRequestSuccess depends on them, and
     * each call overwrites its own handle.
     */
    private NetRequest vecodeRequest, verifyRequest, resetRequest, loginRequest;
    /**
     * Written by submitUpdate and read by updatePassword and loginAfterReset, so they hold null
     * until submitUpdate has passed validation once.
     */
    private String telephone, newPassword, verifyCode;

    @Override
    public void onBindView(@NonNull GForgetPasswordActivity view) {
        super.onBindView(view);
        getView().setRightRes("", 0, 0);
        getView().setTitle(getView().getResources().getString(R.string.forget_password));
    }


    public void getVeCode(String tel) {
        vecodeRequest = Net.getNew().getApi().getVecode(tel, 2).execute(this);
    }

    public void submitUpdate(String tel, String vercode, String password, String confirmPassword) {
        // Rules run in order: empty fields, blanks, length of each field, then equality. The first
        // failing rule shows its dialog and stops. For example, "abc 123" is rejected for the
        // blank before its length is looked at.
        if (TextUtils.isEmpty(password)) {// 未输入，提示输入
            if (getView() != null)
                getView().showTipDialog(getView().getResources().getString(R.string.password_not_null));
            return;
        }
        if (TextUtils.isEmpty(confirmPassword)) {// 未输入，提示输入
            if (getView() != null)
                getView().showTipDialog(getView().getResources().getString(R.string.password_not_null));
            return;
        }

        if (Tools.haveBlank(password) || Tools.haveBlank(confirmPassword)) {
            getView().showTipDialog(getView().getString(R.string.password_have_blank));
            return;
        }

        // The bounds are inclusive: 6 and 12 characters pass, while 5 or 13 fail.
        if (password.length() < 6 || password.length() > 12) {
            if (getView() != null)
                getView().showTipDialog(getView().getResources().getString(R.string.please_input_password_with_rule));
            return;
        }
        if (confirmPassword.length() < 6 || confirmPassword.length() > 12) {
            if (getView() != null)
                getView().showTipDialog(getView().getResources().getString(R.string.please_input_password_with_rule));
            return;
        }

        // Only reached when both fields are individually valid, so a mismatch is the last possible
        // rejection.
        if (!password.equals(confirmPassword)) {
            if (getView() != null)
                getView().showTipDialog(getView().getResources().getString(R.string.password_no_right));
            return;
        }
        // The number and code are stored without any checks in this method.
        this.newPassword = password;
        this.telephone = tel;
        this.verifyCode = vercode;
        updatePassword();
    }

    public void verifycode(final String tel, String vercode) {
        verifyRequest = Net.getNew().getApi().verifycode(tel, vercode, 2).showProgress(getView()).execute(this);
    }

    /**
     * Sends the stored number and new password with the device IMEI, so it relies on the fields
     * set before the reset.
     */
    private void loginAfterReset() {
        loginRequest = Net.getNew().getApi().login(telephone, newPassword, MiscTool.getIMEI(getView())).showProgress(getView(), "正在登录").execute(this);
    }


    @Override
    public void netRequestSuccess(YDNetEvent event) {
        // This branch shows the sent toast without looking at the event status.
        if (event.whatEqual(vecodeRequest)) {//获取验证码
            if (getView() != null)
                ToastUtils.showCustomMessage(getView().getResources().getString(R.string.code_send));

        } else if (event.whatEqual(resetRequest)) {//重置密码
            if (event.arg1 == YDNET_STATUS.OK.getValue()) {
                if (getView() != null) {
                    getView().cancelTimer();// 取消定时器
                    // The new password is cached before the automatic login starts, so the cache
                    // already matches the new credential.
                    DataCache.getInstance().saveUserPassWord(newPassword);
                    // 重置密码成功后，自动登录
                    loginAfterReset();
                }
            } else {
                if (getView() != null)
                    getView().showTipDialog(event.repMsg);
            }
        } else if (event.whatEqual(verifyRequest)) {//验证验证码

            if (getView() != null)
                getView().refreshLayout(true);

        } else if (event.whatEqual(loginRequest)) {//登录
            // A null result ends the flow silently, with no dialog and no screen closed.
            UserBean user = (UserBean) event.getNetResult();
            if (user != null) {
                user.setState(true);
                DataCache.getInstance().saveUser(user);// 用户信息保存在缓存中
                // Networking is reinitialized only after the user has been saved to the cache.
                Net.NetInstance.initHttpNet();
                if (getView() != null) {
                    // Closes any open login activity as well as this screen.
                    ActivityManager.getAppManager().finishActivity(GLoginActivity.class);
                    getView().finish();
                }
            }
        }

    }

    @Override
    public boolean netRequestFail(YDNetEvent event) {
        // A failed code request also calls reqFail on the view; then, for every failure, the
        // processed error message is shown in a dialog.
        if (event.whatEqual(vecodeRequest)) {
            if (getView() != null)
                getView().reqFail();
        } else if (event.equals(resetRequest) && getView() != null) {
        }
        if (getView() != null) {
            event.repMsg = YDNetCallBack.processErrorMsg(event.repMsg);
            getView().showTipDialog(event.repMsg);
        }
        return true;
    }

    /**
     * 重置密码
     */
    public void updatePassword() {
        // Uses the fields filled by submitUpdate.
        resetRequest = Net.getNew().getApi().forgetPassword(telephone, newPassword, verifyCode).showProgress(getView(), "正在修改...").execute(this);
    }
}
