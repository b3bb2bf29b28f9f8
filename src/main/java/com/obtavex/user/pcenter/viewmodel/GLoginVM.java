/*
 * Handles sign-in and the push and IM setup that follows it. checkTel validates the input, stores
 * the credentials and sends the login request. On success the user and password are cached,
 * networking is reinitialized, and the user id is posted to a Handler, which sets it as the JPush
 * alias. When the alias callback reports code 0, the user is registered with JMessage IM using the
 * user id as both name and password, and then logged in. That login records an IM state in the
 * cache and, for an existing user, syncs the nickname. finishLogin runs right after the alias
 * message is posted, so the screen closes without waiting for the push or IM steps.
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
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.PushRuleUtil;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.pcenter.activity.GLoginActivity;
import com.obtavex.user.pcenter.bean.UserBean;
import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.NetRequest;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundilibrary.ydpush.PushUtil;

import java.util.Set;

import ricky.oknet.ydnet.YDNetCallBack;

public class GLoginVM extends AbstractViewModel<GLoginActivity> implements OnYDNetEventListener {

    /**
     * Kept so netRequestSuccess reacts only to events from the login request.
     */
    private NetRequest loginRequest;
    /**
     * The telephone, password and imei are set by checkTel before requestLogin reads them; userId
     * is set on login success and read by aliasCallback.
     */
    private String telephone, password, imei, userId;
    private String phoneRegex = "^((13[0-9])|(15[^4,\\D])|(18[0,5-9]))\\d{8}$";

    private static final String TAG = "JPush";
    /**
     * 推送设置别名
     */
    private static final int MSG_SET_ALIAS = 1001;

    private static final int MSG_RETRY = 1002;

    @Override
    public void onBindView(@NonNull GLoginActivity view) {
        super.onBindView(view);
    }


    /**
     * 检测手机号
     */
    public void checkTel(final String tel, final String pwd, final String imei) {
        // Only emptiness of the phone is checked here; the password is then checked for blanks and
        // minimum length, in that order.
        if (TextUtils.isEmpty(tel)) {// 未输入，提示输入
            if (getView() != null)
                getView().showTipDialog(getView().getString(R.string.tel_no_null));
            return;
        }
        if (Tools.haveBlank(pwd)) {
            getView().showTipDialog(getView().getString(R.string.password_have_blank));
            return;
        }

        // There is only a lower bound: 5 characters fail, and 6 or more pass.
        if (pwd.length() < 6) {
            if (getView() != null)
                getView().showTipDialog(getView().getString(R.string.please_input_at_least_six_place_password));
            return;
        }
        telephone = tel;
        password = pwd;
        this.imei = imei;
        if (getView() != null) {
            // Dismissed by finishLogin on success or by the null-result and failure paths.
            getView().showLoadingView("正在登录...");
        }
        requestLogin();
    }

    @Override
    public void netRequestSuccess(YDNetEvent event) {
        if (event.whatEqual(loginRequest)) {
            UserBean user = (UserBean) event.getNetResult();
            if (user != null) {
                user.setState(true);
                DataCache.getInstance().saveUser(user);// 用户信息保存在缓存中
                DataCache.getInstance().saveUserPassWord(password);// 密码只有在登陆后才保存到缓存

                Net.NetInstance.initHttpNet();
                // Must be set before the alias is posted, because aliasCallback reads this field
                // rather than the alias it receives.
                userId = user.getUserId();
                // 设置别名
                setPushAlisa(userId);
                finishLogin();
            } else {
                if (getView() != null) {
                    getView().dissmissLoadingView();
                    getView().finish();
                }
                event.repMsg = YDNetCallBack.processErrorMsg(event.repMsg);
                ToastUtils.showCustomMessage(event.repMsg);
            }
        }
    }

    @Override
    public boolean netRequestFail(YDNetEvent event) {
        // On failure the screen stays open and the processed error is shown in a dialog.
        if (getView() != null) {
            getView().dissmissLoadingView();
            event.repMsg = YDNetCallBack.processErrorMsg(event.repMsg);
            getView().showTipDialog(event.repMsg);
        }
        return true;
    }


    /**
     * 注册极光im
     */
    public void registerJP(final String username, final String pwd) {
        JMessageClient.register(username, pwd, new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                // A new registration logs in with registered set to true; an already existing user
                // logs in with false, which triggers the nickname sync. Any other code ends the
                // chain without an IM login.
                if (responseCode == 0) {
                    loginJP(true, username);
                } else if (responseCode == 898001) { // 898001 表示用户已经存在
                    loginJP(false, username);
                }
            }
        });
    }


    /**
     * 设置别名
     */
    public void setPushAlisa(String alisa) {
        // The handler is null after onDestroy, so alias requests made after that are ignored.
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage(MSG_SET_ALIAS, alisa));
        }
    }

    private final TagAliasCallback aliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            // Only code 0 continues to IM registration; the other codes are just logged, and
            // nothing retries here.
            switch (code) {
                case 0:
                    registerJP(userId, userId);
                    break;
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i(TAG, logs);
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e(TAG, logs);
            }
        }

    };

    /**
     * Created without an explicit Looper, so messages run on the looper of the thread that built
     * this object.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Sets the alias produced by PushUtil for the current push environment, with no
                // tags, and reports to aliasCallback.
                case MSG_SET_ALIAS:
                    Log.d(TAG, "Set alias in handler.");
                    // 调用 JPush 接口来设置别名。
                    JPushInterface.setAliasAndTags(getView().getBaseContext(),
                            PushUtil.getAlias((String) msg.obj, C.PushEnvironment.getEnvironment()),
                            null,
                            aliasCallback);
                    break;
                default:
                    Log.i(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };

    private void requestLogin() {
        // Uses the credentials stored by checkTel, with this object as the listener.
        loginRequest = Net.getNew().getApi().login(telephone, password,imei).execute(this);
    }


    /**
     * 登录极光IM
     */
    public void loginJP(final boolean registered, final String username) {
        // The state is set before the asynchronous login, then changed to 3 on success or 4 on
        // failure.
        DataCache.getInstance().setIMState(2);
        JMessageClient.login(username, username, new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                if (responseCode == 0) {
                    DataCache.getInstance().saveLoginState(true);
                    DataCache.getInstance().setIMState(3);
                    // registered is false only on the already-exists branch, so only existing
                    // users get their nickname synced.
                    if (!registered) {
                        updateNickName();
                    }
                } else {
                    DataCache.getInstance().setIMState(4);
                }

                // Runs whatever the login result is.
                new PushRuleUtil().pushMessage("", "", 12);

            }
        });
    }


    public void updateNickName() {
        // With an empty IM nickname, it uses the app nickname, or the phone if that is empty too,
        // and sends the update either way. With an existing IM nickname, it updates only when the
        // app nickname is non-empty and differs; for example, IM "Tom" with app "Tom" sends
        // nothing.
        if (TextUtils.isEmpty(JMessageClient.getMyInfo().getNickname())) {
            UserInfo myUserInfo = JMessageClient.getMyInfo();
            if (!TextUtils.isEmpty(DataCache.getInstance().getUser().getNickName())) {
                myUserInfo.setNickname(DataCache.getInstance().getUser().getNickName());
            } else {
                if (!TextUtils.isEmpty(DataCache.getInstance().getUser().getTelephone())) {
                    myUserInfo.setNickname(DataCache.getInstance().getUser().getTelephone());
                }
            }
            // The update result is ignored.
            JMessageClient.updateMyInfo(UserInfo.Field.nickname, myUserInfo, new BasicCallback() {
                @Override
                public void gotResult(int i, String s) {
                }
            });

        } else {
            if (!TextUtils.isEmpty(DataCache.getInstance().getUser().getNickName())
                    && !JMessageClient.getMyInfo().getNickname().equals(DataCache.getInstance().getUser().getNickName())) {
                UserInfo myUserInfo = JMessageClient.getMyInfo();
                myUserInfo.setNickname(DataCache.getInstance().getUser().getNickName());
                JMessageClient.updateMyInfo(UserInfo.Field.nickname, myUserInfo, new BasicCallback() {
                    @Override
                    public void gotResult(int i, String s) {
                    }
                });
            }
        }

    }

    /**
     * 完成登录动作，关闭界面
     */
    private void finishLogin() {
        // Any exception raised while closing is caught and discarded, so the login success path
        // does not propagate it.
        try {
            if (getView() != null) {
                getView().dissmissLoadingView();

                //添加最新历史用户名
                if (!TextUtils.isEmpty(DataCache.getInstance().getUser().getTelephone())) {
                    // Adds the cached phone to the login field's list of past user names.
                    getView().getRlLoginEditTel().addHistoryUserName(DataCache.getInstance().getUser().getTelephone());
                }

                // 登录成功，销毁登陆页面
                ActivityManager.getAppManager().finishActivity();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending alias messages and nulls the handler, which turns later setPushAlisa calls
        // into no-ops.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
