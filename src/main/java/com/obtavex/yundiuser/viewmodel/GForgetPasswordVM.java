/*
 * Runs the forgotten-password flow: request a code, verify it, validate and submit a new password,
 * then log in with that password. Each step stores its request handle, and the shared callbacks
 * match replies against them. submitUpdate keeps the phone, code and password in fields so the
 * reset and the login after it use the same values. A successful reset caches the password and
 * starts the login; a successful login stores the user, re-initialises the network client, and
 * closes both this screen and the login screen.
 */
package com.obtavex.yundiuser.viewmodel;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.MiscTool;
import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.event.YDNET_STATUS;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.NetRequest;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.R;
import com.obtavex.user.pcenter.bean.UserBean;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.pcenter.activity.GForgetPasswordActivity;
import com.obtavex.user.pcenter.activity.GLoginActivity;
import com.obtavex.yundiuser.view.fragment.OwnerFragment;

import ricky.oknet.ydnet.YDNetCallBack;

public class GForgetPasswordVM extends AbstractViewModel<GForgetPasswordActivity> implements OnYDNetEventListener {
    private NetRequest updateRequest;
    private String newPassword;
    private NetRequest codeRequest;
    private String telephone;
    private String verifyCode;
    private NetRequest verifyRequest;
    private NetRequest loginRequest;

    public GForgetPasswordVM() {
    }

    @Override
    public void onBindView(@NonNull GForgetPasswordActivity view) {
        super.onBindView(view);
        getView().setRightRes("", 0, 0);
        getView().setTitle(getView().getResources().getString(R.string.forget_password));
    }

    /**
     * 获取验证码
     */
    public void getVeCode(String phoneNum) {
        codeRequest = Net.get().getVecode(phoneNum, 2).execute(this);
    }

    /**
     * 忘记密码验证
     */
    public void submitUpdate(String phone, String veCode, String psw, String repsw) {
        //验证密码
        if (TextUtils.isEmpty(psw)) {
            if (getView() != null) {
                getView().showTipDialog(getView().getResources().getString(R.string.password_not_null));
            }
        } else if (TextUtils.isEmpty(repsw)) {
            if (getView() != null) {
                getView().showTipDialog(getView().getResources().getString(R.string.password_not_null));
            }
        } else if (Tools.haveBlank(psw) || Tools.haveBlank(repsw)) {
            getView().showTipDialog(getView().getString(R.string.password_have_blank));
        } else if (psw.length() < 6 || psw.length() > 12) {
            if (getView() != null) {
                getView().showTipDialog(getView().getResources().getString(R.string.please_input_password_with_rule));
            }
        } else if (repsw.length() < 6 || repsw.length() > 12) {
            if (getView() != null) {
                getView().showTipDialog(getView().getResources().getString(R.string.please_input_password_with_rule));
            }
        } else if (!psw.equals(repsw)) {
            if (getView() != null) {
                getView().showTipDialog(getView().getResources().getString(R.string.password_no_right));
            }
        } else {
            // Held in fields because updatePassword and the later login read these values, not the
            // arguments.
            newPassword = psw;
            telephone = phone;
            verifyCode = veCode;
            updatePassword();
        }
    }

    /**
     * 忘记密码时校验验证码
     *
     * @param phone
     * @param code
     */
    public void verifycode(String phone, String code) {
        // A successful check only calls refreshLayout(true) on the view; the code itself is sent
        // again with the reset request.
        verifyRequest = Net.get().verifycode(phone, code, 2).showProgress(getView()).execute(this);
    }

    private void loginAfterReset() {
        // Logs in with the stored telephone, the new password and the device IMEI.
        loginRequest = Net.get().login(telephone, newPassword, MiscTool.getIMEI(getView())).showProgress(getView(), "正在登录").execute(this);
    }

    @Override
    public void netRequestSuccess(YDNetEvent event) {
        if (event.whatEqual(codeRequest)) {
            if (getView() != null) {
                ToastUtils.showCustomMessage(getView().getResources().getString(R.string.code_send));
            }
        } else if (event.whatEqual(updateRequest)) {
            if (event.arg1 == YDNET_STATUS.OK.getValue()) {
                if (getView() != null) {
                    getView().cancelTimer();
                    // The new password is cached before the login reply arrives, so it stays
                    // cached even if that login fails.
                    DataCache.getInstance().saveUserPassWord(newPassword);
                    loginAfterReset();
                }
            } else {
                if (getView() != null) {
                    getView().showTipDialog(event.repMsg);
                }
            }
        } else if (event.whatEqual(verifyRequest)) {
            if(getView()!=null){
                getView().refreshLayout(true);
            }
        } else if (event.whatEqual(loginRequest)) {
            // Set before the result is checked, so the flag is raised even when the reply carries
            // no user.
            OwnerFragment.needRefreshOwnCar = true;
            UserBean user = (UserBean) event.getNetResult();
            if (user != null) {
                user.setState(true);
                DataCache.getInstance().saveUser(user);
                // Runs after saveUser, so the client is rebuilt once the new user is cached.
                Net.NetInstance.initHttpNet();
                if (getView() != null) {
                    // Asks the activity manager to finish the login screen, then finishes this
                    // one.
                    ActivityManager.getAppManager().finishActivity(GLoginActivity.class);
                    getView().finish();
                }
            }
        }
    }

    @Override
    public boolean netRequestFail(YDNetEvent event) {

        if (event.whatEqual(codeRequest)) {
            if (getView() != null) {
                getView().reqFail();
            }
        } else if (event.equals(updateRequest)) {
            if (getView() != null) {

            }
        }
        // Each failure reaching this point, whichever request it came from, shows the processed
        // server message in a dialog; the method then returns true to the request framework.
        if(getView()!=null){
            event.repMsg= YDNetCallBack.processErrorMsg(event.repMsg);
            getView().showTipDialog(event.repMsg);
        }
        return true;
    }

    /**
     * 更新密码，从忘记密码页
     */
    public void updatePassword() {
        // Sends the telephone, new password and code stored by submitUpdate, so it relies on that
        // method having set them first.
        updateRequest = Net.get().forgetPassword(telephone, newPassword, verifyCode).showProgress(getView(), "正在修改...").execute(this);
    }

}
