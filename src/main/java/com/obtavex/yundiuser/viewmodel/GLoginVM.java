/*
 * Runs the login screen. checkTel validates the input, and doLogin sends the login call with this
 * object as listener. On success, netRequestSuccess caches the user, rebuilds the HTTP client and
 * closes the screen. In parallel it starts an asynchronous chain: setPushAlisa posts to mHandler,
 * which sets the JPush alias; aliasCallback then creates a JMessage account named by the user ID;
 * loginJP signs in and syncs the IM nickname. The fields tel, password, imei and userId carry
 * values from one step of this chain to the next.
 */
package com.obtavex.yundiuser.viewmodel;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.NetRequest;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundilibrary.ydpush.PushUtil;
import com.obtavex.user.base.C;
import com.obtavex.yundiuser.R;
import com.obtavex.user.pcenter.bean.UserBean;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.PushRuleUtil;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.pcenter.activity.GLoginActivity;
import com.obtavex.yundiuser.view.fragment.OwnerFragment;

import java.util.Set;

import ricky.oknet.ydnet.YDNetCallBack;

public class GLoginVM extends AbstractViewModel<GLoginActivity> implements OnYDNetEventListener {

    private String phoneRegex = "^((13[0-9])|(15[^4,\\D])|(18[0,5-9]))\\d{8}$";

    /**
     * Handle of the pending login call; netRequestSuccess compares each event against it, so
     * results of other requests are ignored.
     */
    private NetRequest loginRequest;
    private String tel;
    private String password;
    private String imei;
    /**
     * Assigned from the login result before setPushAlisa is called, because aliasCallback reads it
     * only after the alias has been set.
     */
    private String userId;

    private static final String TAG = "JPush";
    private static final int SET_ALIAS_MSG = 1001;
    private static final int RETRY_MSG = 1002;

    @Override public void onBindView(@NonNull GLoginActivity gLoginActivity) {
        super.onBindView(gLoginActivity);
    }

    /**
     * 校验手机号
     */
    public void checkTel(String tel, String password, String imei) {
        // Checks stop at the first failure: empty phone, a blank inside the password, then fewer
        // than six characters; for example "12345" passes the first two and fails on length.
        if (TextUtils.isEmpty(tel)) {
            if (getView() != null) {
                getView().showTipDialog(getView().getString(R.string.tel_no_null));
            }
        } else if (Tools.haveBlank(password)) {
            getView().showTipDialog(getView().getString(R.string.password_have_blank));
        } else if (password.length() < 6) {
            if (getView() != null) {
                getView().showTipDialog(getView().getString(R.string.please_input_at_least_six_place_password));
            }
        } else {
            //符合规则
            this.tel = tel;
            this.password = password;
            this.imei = imei;
            if (getView() != null) {
                getView().showLoadingView("正在登录...");
            }
            doLogin();
        }
    }

    @Override
    public void netRequestSuccess(YDNetEvent event) {
        if (event.whatEqual(loginRequest)) {
            UserBean userBean = (UserBean) event.getNetResult();
            // A user body means success; a success event with no body is handled as a failure
            // below.
            if (userBean != null) {
                userBean.setState(true);
                DataCache.getInstance().saveUser(userBean);
                DataCache.getInstance().saveUserPassWord(this.password);

                //重新加载网络请求头
                Net.NetInstance.initHttpNet();

                userId = userBean.getUserId();

                // Starts the asynchronous alias, IM register and IM login chain; finishLogin runs
                // right after without waiting for it.
                setPushAlisa(userId);

                //登录成功后，需要刷新首页数据
                OwnerFragment.needRefreshOwnCar = true;
                finishLogin();
            } else {
                // Without a user the login screen is closed instead of left open, and the
                // processed server message is shown as a toast.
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
        // Any failed request dismisses loading and shows the processed message, but only while a
        // view is bound; true is returned in every case.
        if (getView() != null) {
            getView().dissmissLoadingView();
            event.repMsg = YDNetCallBack.processErrorMsg(event.repMsg);
            getView().showTipDialog(event.repMsg);
        }
        return true;
    }

    /**
     * JPush 相关初始化
     */
    private final TagAliasCallback aliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            // Only a successful alias set (code 0) leads on to IM registration, using the user ID
            // as both name and password; the 6002 branch only logs and schedules nothing.
            switch (code) {
                case 0:
                    registerJP(userId, userId);

                    break;
                case 6002:
                    Log.i(TAG, "Failed to set alias and tags due to timeout. Try again after 60s.");
                    break;
                default:
                    Log.e(TAG, "Failed with errorCode = " + code);
            }
        }
    };

    public void registerJP(String userName,String password) {
        // A new account goes to loginJP(true); the already-registered code goes to loginJP(false)
        // so the nickname is synced; any other code ends the chain silently.
        JMessageClient.register(userName, password, new BasicCallback() {
                @Override
                public void gotResult(int responseCode, String registerDesc) {
                    if (responseCode == 0) {
                        loginJP(true,userName);
                    } else if (responseCode == 898001){
                        loginJP(false,userName);//已注册
                    }
                }
            });
    }

    /**
     * Goes through mHandler rather than calling JPush directly, so setAliasAndTags runs on the
     * looper of the thread that created the handler.
     */
    public void setPushAlisa(String alisa) {
        mHandler.sendMessage(mHandler.obtainMessage(SET_ALIAS_MSG, alisa));
    }

    /**
     * 登录
     */
    private void doLogin() {
        loginRequest = Net.get().login(this.tel, this.password, this.imei).execute(this);
    }

    /**
     * A no-argument Handler binds to the looper of the constructing thread. handleMessage calls
     * getView(), so a view must still be bound when SET_ALIAS_MSG is processed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case SET_ALIAS_MSG:
                    Log.d(TAG, "Set alias in handler.");
                    JPushInterface.setAliasAndTags(getView().getBaseContext(), PushUtil.getAlias((String) msg.obj, C.PushEnvironment.getEnvironment()), null, aliasCallback);

                    break;

                default:
                    Log.i(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };

    public void loginJP(final boolean justRegistered, final String userName) {
        // State 2 is written before the asynchronous login starts, and the callback replaces it
        // with 3 on success or 4 on failure.
        DataCache.getInstance().setIMState(2);
        // The password is userName again, which matches registerJP only while callers pass the
        // same value for both of its arguments.
        JMessageClient.login(userName,userName, new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                if (i == 0) {
                    DataCache.getInstance().saveLoginState(true);
                    DataCache.getInstance().setIMState(3);

                    // A freshly created account skips the nickname sync; only an existing one is
                    // checked.
                    if (!justRegistered){
                        updateNickName();
                    }

                } else {
                    DataCache.getInstance().setIMState(4);
                }

                // Runs after every IM login attempt, whether it succeeded or not.
                PushRuleUtil ruleUtil = new PushRuleUtil();
                ruleUtil.setPushMessage("","",12);

            }
        });
    }

    public void updateNickName() {
        // With an empty IM nickname, the cached nickname is preferred and the phone is the
        // fallback; for example, an empty cached nickname with a set phone writes the phone. If
        // both are empty, the unchanged info is still sent.
        if (TextUtils.isEmpty(JMessageClient.getMyInfo().getNickname())){
            UserInfo myInfo = JMessageClient.getMyInfo();
            if (!TextUtils.isEmpty(DataCache.getInstance().getUser().getNickName())){
                myInfo.setNickname(DataCache.getInstance().getUser().getNickName());
            } else if (!TextUtils.isEmpty(DataCache.getInstance().getUser().getTelephone())){
                myInfo.setNickname(DataCache.getInstance().getUser().getTelephone());
            }

            JMessageClient.updateMyInfo(UserInfo.Field.nickname, myInfo, new BasicCallback() {
                @Override
                public void gotResult(int responseCode, String responseMessage) {

                }
            });
        } else {
            // An existing IM nickname is replaced only by a non-empty, different cached nickname;
            // the phone is never used in this branch, and update results are ignored.
            if (!TextUtils.isEmpty(DataCache.getInstance().getUser().getNickName())
                    && !JMessageClient.getMyInfo().getNickname().equals(DataCache.getInstance().getUser().getNickName())){

                UserInfo myInfo = JMessageClient.getMyInfo();
                myInfo.setNickname(DataCache.getInstance().getUser().getNickName());
                JMessageClient.updateMyInfo(UserInfo.Field.nickname, myInfo, new BasicCallback() {
                    @Override
                    public void gotResult(int responseCode, String responseMessage) {

                    }
                });

            }
        }

    }

    private void finishLogin() {
        try {
            if (getView() != null) {
                getView().dissmissLoadingView();
                // The phone is added to the login history only when the cached user has one.
                if (!TextUtils.isEmpty(DataCache.getInstance().getUser().getTelephone()))
                getView().getRlLoginEditTel().addHistoryUserName(DataCache.getInstance().getUser().getTelephone());
                // Closes the current activity through the app-wide manager; any exception in these
                // steps is swallowed, so the already cached login stays in effect.
                ActivityManager.getAppManager().finishActivity();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops queued alias messages and nulls the handler so none is processed against a
        // destroyed view.
        if (mHandler!=null){
            mHandler.removeCallbacksAndMessages(null);
            mHandler=null;
        }
    }
}
