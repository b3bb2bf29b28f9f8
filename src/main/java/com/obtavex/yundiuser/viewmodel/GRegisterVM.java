/*
 * Runs the registration screen in network stages that all report to this object. getVeCode
 * requests a verification code. register validates the input and creates the account, and on
 * success loginReq logs straight in with the same phone and password. netRequestSuccess tells
 * results apart by comparing each event with the stored NetRequest handles. After login the user
 * is cached and the push alias is posted to mHandler. aliasCallback then registers and logs into
 * JMessage with the user ID, and updateNickName sets the IM nickname to the phone.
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

import com.obtavex.yundilibrary.utils.AppController;
import com.obtavex.yundilibrary.utils.MiscTool;
import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.event.YDNET_STATUS;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.NetRequest;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundilibrary.ydpush.PushUtil;
import com.obtavex.user.base.C;
import com.obtavex.yundiuser.R;
import com.obtavex.user.pcenter.bean.UserBean;
import com.obtavex.yundiuser.bean.VeCodeInfo;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.pcenter.activity.GRegisterActivity;
import com.obtavex.yundiuser.view.fragment.OwnerFragment;

import java.util.Set;

import ricky.oknet.ydnet.YDNetCallBack;

public class GRegisterVM extends AbstractViewModel<GRegisterActivity> implements OnYDNetEventListener{
    private static final String TAG = "JPush";
    private static final int SET_ALIAS_MSG = 1001;

    /**
     * Each call overwrites its handle here, so a newer request of the same kind replaces the older
     * one in the event comparisons.
     */
    private NetRequest registerRequest;
    private NetRequest verifyCodeRequest;
    private NetRequest veCodeRequest;
    private NetRequest loginRequest;
    /**
     * Kept from register so the success branch can cache them and reuse them for the automatic
     * login.
     */
    private String telephone;
    private String password;

    @Override public void onBindView(@NonNull GRegisterActivity gRegisterActivity) {
        super.onBindView(gRegisterActivity);
        // The right-side action is labelled as login and coloured with c1.
        getView().setRightRes(getView().getResources().getString(R.string.login), R.color.c1, 0);

        getView().setTitle(getView().getResources().getString(R.string.register));

    }

    public void getVeCode(String telephone) {
        // The result arrives in netRequestSuccess under veCodeRequest; a failure additionally
        // calls getVecodeFail(false).
        veCodeRequest = Net.get().getVecode(telephone, 1).execute(this);
    }

    /**
     * 注册
     */
    public void register(String veCode, String telephone, String password, String confirmPwd, String regisCode) {
        // Checks stop at the first failure: empty code, empty password, a blank in either
        // password, a length outside 6 to 12, then a mismatch. For example "abc123" with confirm
        // "abc124" fails only on the mismatch. The phone itself is not checked here.
        if (TextUtils.isEmpty(veCode)) {
            if (getView() != null) {
                getView().showTipDialog(getView().getResources().getString(R.string.code_not_null));
            }
        }else if (TextUtils.isEmpty(password)){
            if (getView()!=null){
                getView().showTipDialog(getView().getResources().getString(R.string.password_not_null));
            }
        }else if (Tools.haveBlank(password) || Tools.haveBlank(confirmPwd)) {
            getView().showTipDialog(getView().getString(R.string.password_have_blank));
        } else if (password.length() < 6 || password.length() > 12) {
            if (getView() != null) {
                getView().showTipDialog(getView().getResources().getString(R.string.please_input_password_with_rule));
            }
        }else if (!password.equals(confirmPwd)){
            if (getView()!=null){
                getView().showTipDialog(getView().getResources().getString(R.string.password_no_right));
            }
        } else {
            // Set before sending because the success branch reads them after the asynchronous
            // reply.
            this.telephone = telephone;
            this.password = password;
            registerRequest = Net.get().register(telephone, veCode, password, regisCode).execute(this);
            if (getView()!=null){
                getView().showLoadingView("正在注册...");
            }
        }
    }

    //验证验证码
    public void verifycode(String telephone, String code) {
        // The request shows its own progress on the view; on success the layout is refreshed with
        // true.
        verifyCodeRequest=Net.get().verifycode(telephone, code, 1).showProgress(getView()).execute(this);
    }

    @Override
    public void netRequestSuccess(YDNetEvent event) {
        if (event.whatEqual(veCodeRequest)){
            if (getView()!=null) {
                VeCodeInfo veCodeInfo = (VeCodeInfo) event.getNetResult();
                if (veCodeInfo != null) {
                    ToastUtils.showCustomMessage(getView().getResources().getString(R.string.code_send));
                }
            }else {
                if (getView()!=null){
                    getView().showTipDialog(event.repMsg);
                }
            }
        } else if (event.whatEqual(registerRequest)) {
            // Success of registration is judged by the event status, not by the body; the loading
            // view is dismissed here and loginReq shows a fresh one.
            if (event.arg1 == YDNET_STATUS.OK.getValue()) {
                if (getView() != null) {
                    getView().dissmissLoadingView();
                }
                // Credentials are cached before the automatic login is sent.
                DataCache.getInstance().saveUserTel(this.telephone);
                DataCache.getInstance().saveUserPassWord(this.password);
                loginReq(telephone,password);
            } else {
                if (getView() != null) {
                    getView().dissmissLoadingView();
                    getView().showTipDialog(event.repMsg);
                }
            }
        } else if (event.whatEqual(verifyCodeRequest)) {
            if (getView()!=null){
                getView().refreshLayout(true);
            }
        } else if (event.whatEqual(loginRequest)) {
            // The flag is raised before the body is checked, so it is set even when no user comes
            // back; a null body leaves the screen as it is.
            OwnerFragment.needRefreshOwnCar = true;

            UserBean userBean = (UserBean) event.getNetResult();
            if (userBean != null) {
                userBean.setState(true);
                DataCache.getInstance().saveUser(userBean);
                Net.NetInstance.initHttpNet();

                // Starts the asynchronous push and IM chain; registerSuccess below does not wait
                // for it.
                setPushAlisa(userBean.getUserId());

                if (getView() != null) {
                    getView().dissmissLoadingView();
                    getView().registerSuccess();

                }
            }
        }
    }

    @Override
    public boolean netRequestFail(YDNetEvent event) {
        // Every failure shows the processed message while a view is bound; verification-code
        // failures also reset the code button state. True is returned in all cases.
        if (getView() != null) {
            getView().dissmissLoadingView();
            event.repMsg = YDNetCallBack.processErrorMsg(event.repMsg);
            getView().showTipDialog(event.repMsg);
        }

        if (event.whatEqual(veCodeRequest)) {
            if (getView() != null) {
                getView().getVecodeFail(false);
            }
        } else if (event.whatEqual(verifyCodeRequest)) {
        }
        return true;
    }

    public void setPushAlisa(String alisa) {
        // After onDestroy has nulled the handler, the alias request is dropped and the push and IM
        // chain never starts.
        if (mHandler != null) {
            mHandler.sendMessage(mHandler.obtainMessage(SET_ALIAS_MSG, alisa));
        }
    }

    public void loginReq(String account,String pwd){
        // The IMEI comes from the application context rather than from the screen.
        loginRequest = Net.get().login(account, pwd, MiscTool.getIMEI(AppController.getInstance())).execute(this);
        if (getView() != null) {
            getView().showLoadingView("正在登录...");
        }
    }

    public void registerJP(final String account, final String pwd) {
        JMessageClient.register(account, pwd, new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String registerDesc) {
                // A new account and the already-registered code both lead to the same login, with
                // the user ID serving as account and password.
                if (responseCode == 0 || responseCode == 898001) {
                    JMessageClient.login(account, pwd, new BasicCallback() {
                        @Override
                        public void gotResult(int i, String s) {
                            if (i == 0) {
                                // The nickname is only pushed after the IM login succeeds.
                                updateNickName();

                            }
                        }
                    });
                }
            }
        });
    }

    public void updateNickName() {
        // Whenever a cached phone exists it overwrites the IM nickname; no existing nickname is
        // kept.
        if (!TextUtils.isEmpty(DataCache.getInstance().getUser().getTelephone())) {
            UserInfo myInfo = JMessageClient.getMyInfo();
            myInfo.setNickname(DataCache.getInstance().getUser().getTelephone());
            JMessageClient.updateMyInfo(UserInfo.Field.nickname, myInfo, new BasicCallback() {
                @Override
                public void gotResult(int responseCode, String responseMessage) {

                }
            });
        }
    }

    /**
     * Bound to the looper of the constructing thread; handleMessage needs a bound view because it
     * takes the context from getView().
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case SET_ALIAS_MSG:

                    Log.d(TAG, "Set alias in handler.");
                    //调用JPush API设置Alias
                    JPushInterface.setAliasAndTags(getView().getBaseContext(), PushUtil.getAlias((String) msg.obj, C.PushEnvironment.getEnvironment()), null, aliasCallback);
                    break;

                default:
                    Log.i(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };

    private final TagAliasCallback aliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    Log.i(TAG, "Set tag and alias success");

                    // The user ID is read from DataCache, which the login branch filled before it
                    // posted the alias.
                    registerJP(DataCache.getInstance().getUser().getUserId(),DataCache.getInstance().getUser().getUserId());
                    break;
                case 6002:
                    Log.i(TAG, "Failed to set alias and tags due to timeout. Try again after 60s.");
                    break;
                default:

                    Log.e(TAG, "Failed with errorCode = " + code);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears pending alias messages and nulls the handler, which makes setPushAlisa a no-op
        // from then on.
        if (mHandler!=null){
            mHandler.removeCallbacksAndMessages(null);
            mHandler=null;
        }
    }
}
