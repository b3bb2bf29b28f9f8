/*
 * Runs registration for the register screen and then logs the new account in. The user requests an
 * SMS code and can have it checked, then submits the form. register validates the input locally
 * and remembers the telephone and password; on a successful register response they are saved to
 * DataCache and loginReq starts. A successful login stores the user, reinitialises the HTTP layer
 * and posts the user id to a Handler that sets the JPush alias. Its callback then registers and
 * logs into JMessage IM and sets the IM nickname. Each response is matched to its request through
 * the stored NetRequest fields.
 */
package com.obtavex.user.pcenter.viewmodel;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.obtavex.user.R;
import com.obtavex.user.base.C;
import com.obtavex.user.base.bean.VeCodeInfo;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.pcenter.activity.GRegisterActivity;
import com.obtavex.user.pcenter.bean.UserBean;
import com.obtavex.yundilibrary.utils.AppController;
import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.MiscTool;
import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.event.YDNET_STATUS;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.NetRequest;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundilibrary.ydpush.PushUtil;

import java.util.Set;

import ricky.oknet.ydnet.YDNetCallBack;

public class GRegisterVM extends AbstractViewModel<GRegisterActivity> implements
        OnYDNetEventListener {
    /**
     * These fields let netRequestSuccess and netRequestFail tell, via whatEqual, which call an
     * event belongs to; each new call overwrites its field.
     */
    private NetRequest vecodeRequest;
    private NetRequest registerRequest;
    private NetRequest verifyCodeRequest;
    private NetRequest loginRequest;

    /**
     * Copied in register before the request is sent and read back when the response arrives, since
     * the response itself is not used for the credentials.
     */
    private String telephone;
    private String password;


    /**
     * Sets the header's right action to the login label and the title to register.
     */
    @Override
    public void onBindView(@NonNull GRegisterActivity view) {
        super.onBindView(view);
        getView().setRightRes(getView().getResources().getString(R.string.login), R.color.c1, 0);
        getView().setTitle(getView().getResources().getString(R.string.register));
    }

    /**
     * 获取验证码
     */
    public void getVeCode(String telephone) {
        vecodeRequest = Net.getNew().getApi().getVecode(telephone, 1).execute(this);
    }

    /**
     * 注册
     */
    public void register(String code, String telephone, String password, String password2, String referral) {
        // Checks run in order and only the first failure is shown: empty code, empty password, a
        // blank in either password, length outside 6 to 12, then mismatch. For example "abc12" has
        // length 5 and gets the rule tip, while "abc123" with "abc124" passes the length check and
        // fails on mismatch.
        if (TextUtils.isEmpty(code)) {
            if (getView() != null)
                getView().showTipDialog(getView().getResources().getString(R.string.code_not_null));
            return;
        } else if (TextUtils.isEmpty(password)) {
            if (getView() != null)
                getView().showTipDialog(getView().getResources().getString(R.string.password_not_null));
            return;
        } else if (Tools.haveBlank(password) || Tools.haveBlank(password2)) {
            getView().showTipDialog(getView().getString(R.string.password_have_blank));
        } else {
            if (password.length() < 6 || password.length() > 12) {
                if (getView() != null)
                    getView().showTipDialog(getView().getResources()
                            .getString(R.string.please_input_password_with_rule));
                return;
            } else if (!password.equals(password2)) {
                if (getView() != null)
                    getView().showTipDialog(getView().getResources()
                            .getString(R.string.password_no_right));
                return;
            }

            //缓存账号信息，方便登录
            this.telephone = telephone;
            this.password = password;
            // The loading view is shown after the request starts; both branches of the register
            // response dismiss it.
            registerRequest = Net.getNew().getApi().register(telephone, code, password, referral).execute(this);
            if (getView() != null)
                getView().showLoadingView("正在注册...");
        }

    }

    /**
     * 验证验证码
     */
    public void verifycode(String telephone, String code) {
        // Shows the framework's progress on the view while the code is checked; success only tells
        // the view to refresh its layout.
        verifyCodeRequest = Net.getNew().getApi().verifycode(telephone, code, 1).showProgress(getView()).execute(this);
    }

    public void loginReq(String telephone, String password) {
        // The device IMEI, read through the application context, is sent along with the
        // credentials.
        loginRequest = Net.getNew().getApi().login(telephone, password, MiscTool.getIMEI(AppController.getInstance())).execute(this);
        if (getView() != null)
            getView().showLoadingView("正在登录...");
    }

    @Override
    public void netRequestSuccess(YDNetEvent event) {
        if (event.whatEqual(vecodeRequest)) {
            if (null != getView()) {
                VeCodeInfo info = (VeCodeInfo) event.getNetResult();
                if (info != null) {
                    ToastUtils.showCustomMessage(getView().getResources().getString(R.string.code_send));
                }
            } else {
                if (null != getView())
                    getView().showTipDialog(event.repMsg);
            }
        } else if (event.whatEqual(registerRequest)) {
            // Only a status equal to YDNET_STATUS.OK counts as registered; any other status shows
            // the server message.
            if (event.arg1 == YDNET_STATUS.OK.getValue()) {
                if (getView() != null)
                    getView().dissmissLoadingView();
                //注册成功后
                DataCache.getInstance().saveUserTel(telephone);
                DataCache.getInstance().saveUserPassWord(password);
                // Logs in with the credentials cached by register, so registration and login run
                // as one flow.
                loginReq(telephone, password);
            } else {
                if (getView() != null) {
                    getView().dissmissLoadingView();
                    getView().showTipDialog(event.repMsg);
                }
            }
        } else if (event.whatEqual(verifyCodeRequest)) {
            if (getView() != null)
                getView().refreshLayout(true);
        } else if (event.whatEqual(loginRequest)) {
            //登录成功
            UserBean user = (UserBean) event.getNetResult();
            // The state flag is set true before saving; GMoreVM.refreshView treats only such a
            // user as logged in.
            if (user != null) {
                user.setState(true);
                DataCache.getInstance().saveUser(user);
                Net.NetInstance.initHttpNet();

                //设置极光推送ID
                setPushAlisa(user.getUserId());

                if (null != getView()) {
                    getView().dissmissLoadingView();
                    getView().registerSuccess();
                }
            }
        }
    }

    @Override
    public boolean netRequestFail(YDNetEvent event) {
        // Any failure dismisses loading and shows the processed error message; a failed code
        // request also calls getVecodeFail(false) on the view.
        if (getView() != null) {
            getView().dissmissLoadingView();
            event.repMsg = YDNetCallBack.processErrorMsg(event.repMsg);
            getView().showTipDialog(event.repMsg);
        }
        if (event.whatEqual(vecodeRequest)) {
            if (getView() != null)
                getView().getVecodeFail(false);
        } else if (event.whatEqual(verifyCodeRequest)) {

        }
        return true;
    }


    private static final String logTag = "JPush";
    private static final int aliasMsgWhat = 1001;

    /**
     * Once the alias is set, registers and logs into JMessage using the cached user's id as both
     * account name and password; 6002 and other codes are only logged.
     */
    private final TagAliasCallback aliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    Log.i(logTag, "Set tag and alias success");
                    //设置推送成功后，注册并登录极光IM
                    registerJP(DataCache.getInstance().getUser().getUserId(), DataCache.getInstance()
                            .getUser().getUserId());
                    break;
                case 6002:
                    Log.i(logTag, "Failed to set alias and tags due to timeout. Try again after 60s.");
                    break;
                default:
                    Log.e(logTag, "Failed with errorCode = " + code);
            }
        }
    };


    /**
     * The alias combines the user id in msg.obj with the current push environment and is set with
     * no tags; the context comes from getView(), so a view must be bound.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case aliasMsgWhat:
                    Log.d(logTag, "Set alias in handler.");
                    JPushInterface.setAliasAndTags(getView().getBaseContext(), PushUtil.getAlias((String) msg.obj, C.PushEnvironment.getEnvironment()),
                            null, aliasCallback);
                    break;
                default:
                    Log.i(logTag, "Unhandled msg - " + msg.what);
            }
        }
    };

    /**
     * Sends nothing once onDestroy has nulled the handler.
     */
    public void setPushAlisa(String alisa) {
        if (handler != null)
            handler.sendMessage(handler.obtainMessage(aliasMsgWhat, alisa));
    }

    /**
     * Drops queued alias messages and nulls the handler, so later setPushAlisa calls do nothing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Registers the IM account, then logs in with the same pair; response code 898001 is handled
     * like 0, and any other code ends the chain without a login.
     */
    public void registerJP(final String telephone, final String pwd) {
        JMessageClient.register(telephone, pwd, new BasicCallback() {
            @Override
            public void gotResult(int responseCode, final String s) {
                if (responseCode == 0 || responseCode == 898001) {
                    JMessageClient.login(telephone, pwd, new BasicCallback() {
                        @Override
                        public void gotResult(int i, String s) {
                            if (i == 0) {
                                updateNickName();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Sets the IM nickname to the cached user's telephone, returning early when that is empty; the
     * update's result is ignored.
     */
    public void updateNickName() {
        if (TextUtils.isEmpty(DataCache.getInstance().getUser().getTelephone())) {
            return;
        }
        UserInfo info = JMessageClient.getMyInfo();

        info.setNickname(DataCache.getInstance().getUser().getTelephone());
        JMessageClient.updateMyInfo(UserInfo.Field.nickname, info, new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {

            }
        });
    }
}
