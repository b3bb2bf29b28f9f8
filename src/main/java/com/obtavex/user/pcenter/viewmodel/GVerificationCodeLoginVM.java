/*
 * Logs a user in with an SMS code and then connects push and IM. getVeCode requests a code and
 * vcodeLogin checks its inputs and sends the login request. Both responses come back through this
 * class's listener methods and are told apart by the stored NetRequest fields. On a user result it
 * saves the user, reinitialises HTTP, queues the push alias, and closes this screen and any login
 * screen. The alias callback then registers the IM account and logs in. It sets DataCache's IM
 * state to 2 before login and to 3 or 4 afterwards, then syncs the IM nickname.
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
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.pcenter.activity.GLoginActivity;
import com.obtavex.user.pcenter.activity.GVerificationCodeLoginActivity;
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

public class GVerificationCodeLoginVM extends AbstractViewModel<GVerificationCodeLoginActivity> implements OnYDNetEventListener {
    private NetRequest vecodeRequest;
    private NetRequest loginRequest;

    @Override
    public void onBindView(@NonNull GVerificationCodeLoginActivity view) {
        super.onBindView(view);
        // Empty text and zero resources clear the header's right action.
        getView().setRightRes("", 0, 0);
        getView().setTitle(getView().getResources().getString(R.string.verification_code_login));
    }

    /**
     * 获取验证码
     */
    public void getVeCode(String telephone) {
        // Same code request as the register flow but with type 3 instead of 1.
        vecodeRequest = Net.getNew().getApi().getVecode(telephone, 3).execute(this);
    }

    public void vcodeLogin(String telephone, String vcode) {
        // The code is checked before the telephone, so with both empty only the code tip appears;
        // the loading view is shown before the request starts.
        if (TextUtils.isEmpty(vcode)) {
            if (getView() != null)
                getView().showTipDialog(getView().getResources().getString(R.string.code_not_null));
            return;
        }
        if (TextUtils.isEmpty(telephone)) {
            if (getView() != null)
                getView().showTipDialog(getView().getResources().getString(R.string.tel_no_null));
            return;
        }

        if (null != getView())
            getView().showLoadingView("正在登录...");
        loginRequest = Net.getNew().getApi().vcodeLogin(telephone, vcode).execute(this);
    }

    @Override
    public void netRequestSuccess(YDNetEvent event) {
        if (event.whatEqual(vecodeRequest)) {
            if (getView() != null)
                ToastUtils.showCustomMessage(getView().getResources().getString(R.string.code_send));
        } else if (event.whatEqual(loginRequest)) {
            //登录成功
            UserBean user = (UserBean) event.getNetResult();
            // A null result counts as a failed login: loading is dismissed and the processed
            // server message is shown as a toast.
            if (user != null) {
                // Marked as logged in before saving, matching what the register flow stores.
                user.setState(true);
                DataCache.getInstance().saveUser(user);
                Net.NetInstance.initHttpNet();

                //设置极光推送ID
                setPushAlisa(user.getUserId());

                finishLogin();

            } else {
                if (null != getView())
                    getView().dissmissLoadingView();

                event.repMsg = YDNetCallBack.processErrorMsg(event.repMsg);
                ToastUtils.showCustomMessage(event.repMsg);
            }
        }
    }

    @Override
    public boolean netRequestFail(YDNetEvent event) {
        // Every failure dismisses loading and shows the processed message; only a failed code
        // request also calls reqFail on the view.
        if (getView() != null) {
            getView().dissmissLoadingView();
            event.repMsg = YDNetCallBack.processErrorMsg(event.repMsg);
            getView().showTipDialog(event.repMsg);
        }
        if (event.whatEqual(vecodeRequest)) {
            if (getView() != null)
                getView().reqFail();
        }
        return true;
    }

    private static final String logTag = "JPush";
    private static final int aliasMsgWhat = 1001;

    /**
     * Only code 0 continues to IM registration, with the cached user's id as both account name and
     * password.
     */
    private final TagAliasCallback aliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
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
     * Needs a bound view, since the context comes from getView(); the alias combines the user id
     * in msg.obj with the push environment.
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
     * Must not run after onDestroy, which sets the handler to null.
     */
    public void setPushAlisa(String alisa) {
        handler.sendMessage(handler.obtainMessage(aliasMsgWhat, alisa));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }


    /**
     * Code 0 logs in with registered true, 898001 with registered false, and any other code stops
     * here. The password argument reaches register only, because loginJP always uses the user id
     * as the password.
     */
    public void registerJP(final String userId, final String password) {
        JMessageClient.register(userId, password, new BasicCallback() {
            @Override
            public void gotResult(final int responseCode, final String responseMessage) {
                if (responseCode == 0) {
                    loginJP(true, userId);
                } else if (responseCode == 898001) {
                    loginJP(false, userId);
                }
            }
        });
    }

    /**
     * With registered true the nickname sync is skipped; with false it runs. The push-rule message
     * with type 12 is sent whether the IM login succeeded or failed.
     */
    public void loginJP(final boolean registered, final String userId) {
        DataCache.getInstance().setIMState(2);
        JMessageClient.login(userId, userId, new BasicCallback() {
            @Override
            public void gotResult(final int responseCode, final String responseMessage) {
                if (responseCode == 0) {
                    DataCache.getInstance().setIMState(3);
                    if (!registered) {
                        updateNickName();
                    }
                } else {
                    DataCache.getInstance().setIMState(4);
                }
                PushRuleUtil mPushRuleUtil = new PushRuleUtil();
                mPushRuleUtil.pushMessage("", "", 12);
            }
        });
    }

    public void updateNickName() {
        // With no IM nickname yet, it uses the profile nickname, else the telephone; if both are
        // empty the unchanged info is still sent. With an IM nickname, it is replaced only when
        // the profile nickname is non-empty and differs: IM "alpha" and profile "beta" gives
        // "beta".
        if (TextUtils.isEmpty(JMessageClient.getMyInfo().getNickname())) {

            final UserInfo info = JMessageClient.getMyInfo();
            if (!TextUtils.isEmpty(DataCache.getInstance().getUser().getNickName()))
                info.setNickname(DataCache.getInstance().getUser().getNickName());
            else if (!TextUtils.isEmpty(DataCache.getInstance().getUser().getTelephone()))
                info.setNickname(DataCache.getInstance().getUser().getTelephone());
            JMessageClient.updateMyInfo(UserInfo.Field.nickname, info, new BasicCallback() {
                @Override
                public void gotResult(int i, String s) {

                }
            });
        } else {
            //如果IM昵称和个人中心的昵称不一致。将IM昵称改为个人中心的
            if (!TextUtils.isEmpty(DataCache.getInstance().getUser().getNickName())
                    && !JMessageClient.getMyInfo().getNickname().equals(DataCache.getInstance().getUser().getNickName())) {
                final UserInfo info = JMessageClient.getMyInfo();
                info.setNickname(DataCache.getInstance().getUser().getNickName());
                JMessageClient.updateMyInfo(UserInfo.Field.nickname, info, new BasicCallback() {
                    @Override
                    public void gotResult(int i, String s) {

                    }
                });
            }
        }
    }

    /**
     * Dismisses loading, stops the view's timer and finishes it when bound; any login activity in
     * the stack is finished either way.
     */
    private void finishLogin() {
        if (getView() != null) {
            getView().dissmissLoadingView();
            getView().cancelTimer();
            getView().finish();

        }
        //清空栈内的登录界面
        ActivityManager.getAppManager().finishActivity(GLoginActivity.class);
    }
}
