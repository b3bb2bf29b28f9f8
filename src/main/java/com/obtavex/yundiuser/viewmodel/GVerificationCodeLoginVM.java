/*
 * Drives the verification-code login screen: it requests an SMS code, sends the phone and code for
 * login, and after a successful login chains push and instant-messaging setup. A successful login
 * caches the user, reinitialises the HTTP layer, posts an alias message to the handler, flags the
 * owner page for refresh, and closes both this screen and the password login screen. The handler
 * sets the push alias. Its callback, on success, registers the user id with the messaging service,
 * then loginJP signs in and updateNickName syncs the nickname. codeRequest and loginRequest tell
 * the shared success and failure callbacks which request a reply belongs to.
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
import com.obtavex.user.pcenter.activity.GLoginActivity;
import com.obtavex.yundiuser.view.activity.GVerificationCodeLoginActivity;
import com.obtavex.yundiuser.view.fragment.OwnerFragment;

import java.util.Set;

import ricky.oknet.ydnet.YDNetCallBack;

public class GVerificationCodeLoginVM extends AbstractViewModel<GVerificationCodeLoginActivity> implements
        OnYDNetEventListener {
    private NetRequest codeRequest;
    private NetRequest loginRequest;

    private static final String TAG = "JPush";
    /**
     * 设置别名
     */
    private static final int MSG_SET_ALIAS = 1001;

    /***
     * 设置标签和别名的回调
     */
    private final TagAliasCallback aliasCallback = new TagAliasCallback() {

        // On success the cached user's id is passed as both username and password for
        // registration. Other codes are only logged, and nothing here retries.
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    registerJP(DataCache.getInstance().getUser().getUserId(), DataCache.getInstance().getUser().getUserId());
                    break;
                case 6002:// 超时，稍后重试
                    Log.i(TAG, "Failed to set alias and tags due to timeout. Try again after 60s.");
                    break;
                default:
                    Log.e(TAG, "Failed with errorCode = " + code);
                    break;
            }
        }
    };

    @Override
    public void onBindView(@NonNull GVerificationCodeLoginActivity gVerificationCodeLoginActivity) {
        super.onBindView(gVerificationCodeLoginActivity);
        getView().setRightRes("", 0, 0);
        getView().setTitle(getView().getResources().getString(R.string.verification_code_login));
    }

    public void getVeCode(String phoneStr) {
        // The literal 3 is passed through unchanged. No loading view is shown for this request.
        codeRequest = Net.get().getVecode(phoneStr, 3).execute(this);
    }

    /**
     * The code is checked before the phone, so when both are empty only the code message appears.
     * The login request goes out only when both are non-empty.
     */
    public void vcodeLogin(String phoneStr, String vCodeStr) {
        if (TextUtils.isEmpty(vCodeStr)) {
            if (getView() != null) {
                getView().showTipDialog(getView().getResources().getString(R.string.code_not_null));
            }
            return;
        }
        if (TextUtils.isEmpty(phoneStr)) {
            if (getView() != null) {
                getView().showTipDialog(getView().getResources().getString(R.string.tel_no_null));
            }
            return;
        }
        if (getView() != null) {
            getView().showLoadingView("正在登录...");
        }
        loginRequest = Net.get().vcodeLogin(phoneStr, vCodeStr).execute(this);
    }

    @Override
    public void netRequestSuccess(YDNetEvent ydNetEvent) {
        if (ydNetEvent.whatEqual(codeRequest)) {
            if (getView() != null) {
                ToastUtils.showCustomMessage(getView().getResources().getString(R.string.code_send));
            }
        } else if (ydNetEvent.whatEqual(loginRequest)) {
            // A null result on the success path is handled as a failed login: the loading view
            // closes and the processed message is shown as a toast, leaving the screen open for
            // another try.
            UserBean userBean = (UserBean) ydNetEvent.getNetResult();
            if (userBean != null) {//登录成功
                // The state flag is set before caching because MineVM.refreshView treats a cached
                // user whose isState() is false as logged out.
                userBean.setState(true);
                DataCache.getInstance().saveUser(userBean);//本地缓存
                Net.NetInstance.initHttpNet();
                // The alias is set later through the handler, and the messaging registration is
                // started from aliasCallback once that succeeds.
                setPushAlisa(userBean.getUserId());
                OwnerFragment.needRefreshOwnCar = true;
                finishLogin();//关闭页面
            } else {
                if (getView() != null){
                    getView().dissmissLoadingView();
                }
                ydNetEvent.repMsg = YDNetCallBack.processErrorMsg(ydNetEvent.repMsg);
                ToastUtils.showCustomMessage(ydNetEvent.repMsg);
            }
        }
    }

    @Override
    public boolean netRequestFail(YDNetEvent ydNetEvent) {
        // The error text is shown in a dialog for either request; only a failed code request also
        // calls reqFail on the view.
        if (getView() != null) {
            getView().dissmissLoadingView();
            ydNetEvent.repMsg = YDNetCallBack.processErrorMsg(ydNetEvent.repMsg);
            getView().showTipDialog(ydNetEvent.repMsg);
        }
        if (ydNetEvent.whatEqual(codeRequest)) {//获取验证码失败
            if (getView() != null) {
                getView().reqFail();
            }
        }
        return true;
    }

    /**
     * Registration success logs in as a new user. Code 898001, per its comment, logs in as an
     * existing user, which is the case where loginJP goes on to sync the nickname. Any other code
     * ends the chain without logging in.
     */
    public void registerJP(final String userName, final String pwd) {
        JMessageClient.register(userName, pwd, new BasicCallback() {
            @Override
            public void gotResult(int responseCode, final String responseMessage) {
                if (responseCode == 0) {
                    loginJP(true, userName);
                } else if (responseCode == 898001) {// 用户名已存在
                    loginJP(false, userName);
                }
            }
        });
    }

    public void setPushAlisa(String alisa) {
        handler.sendMessage(handler.obtainMessage(MSG_SET_ALIAS, alisa));
    }

    public void loginJP(final boolean isReg, final String userName) {
        // The IM state is 2 while logging in, then 3 on success or 4 on failure. The user id
        // serves as both username and password, matching how aliasCallback calls registerJP.
        DataCache.getInstance().setIMState(2);
        JMessageClient.login(userName, userName, new BasicCallback() {
            @Override
            public void gotResult(int responseCode, final String responseMessage) {
                if (responseCode == 0) {
                    DataCache.getInstance().setIMState(3);
                    if (!isReg) {
                        updateNickName();
                    }
                } else {
                    DataCache.getInstance().setIMState(4);
                }
                // The push message rule is applied after both outcomes of the login.
                PushRuleUtil util = new PushRuleUtil();
                util.setPushMessage("", "", 12);
            }
        });
    }

    /**
     * If the messaging profile has no nickname, it gets the cached nickname, or the cached phone
     * number when that nickname is empty. If the profile already has a nickname, it is overwritten
     * only when the cached nickname is non-empty and differs. Update results are ignored.
     */
    public void updateNickName() {
        if (TextUtils.isEmpty(JMessageClient.getMyInfo().getNickname())) {
            UserInfo userInfo = JMessageClient.getMyInfo();
            if (!TextUtils.isEmpty(DataCache.getInstance().getUser().getNickName())) {
                userInfo.setNickname(DataCache.getInstance().getUser().getNickName());
            } else if (!TextUtils.isEmpty(DataCache.getInstance().getUser().getTelephone())) {
                userInfo.setNickname(DataCache.getInstance().getUser().getTelephone());
            }
            JMessageClient.updateMyInfo(UserInfo.Field.nickname, userInfo, new BasicCallback() {
                @Override
                public void gotResult(int responseCode, final String responseMessage) {
                }
            });
        } else if (!TextUtils.isEmpty(DataCache.getInstance().getUser().getNickName())
                && !JMessageClient.getMyInfo().getNickname().equals(DataCache.getInstance().getUser().getNickName())) {
            UserInfo userInfo = JMessageClient.getMyInfo();
            userInfo.setNickname(DataCache.getInstance().getUser().getNickName());
            JMessageClient.updateMyInfo(UserInfo.Field.nickname, userInfo, new BasicCallback() {
                @Override
                public void gotResult(int responseCode, final String responseMessage) {
                }
            });
        }
    }

    /**
     * Besides this screen, the password login activity is also finished, so neither login page
     * stays on the back stack.
     */
    private void finishLogin() {
        if (getView() != null) {
            getView().dissmissLoadingView();
            getView().cancelTimer();
            getView().finish();
        }
        ActivityManager.getAppManager().finishActivity(GLoginActivity.class);
    }

    /**
     * A no-argument Handler binds to the Looper of the thread that creates this view model.
     * MSG_SET_ALIAS carries the user id in msg.obj, which is turned into an alias together with
     * the current push environment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d(TAG, "Set alias in handler.");
                    JPushInterface.setAliasAndTags(getView().getBaseContext(), PushUtil.getAlias(
                            (String) msg.obj, C.PushEnvironment.getEnvironment()), null, aliasCallback);
                    break;
                default:
                    Log.i(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Pending alias messages are dropped so none is handled after the view is destroyed,
            // and then the field is nulled.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
