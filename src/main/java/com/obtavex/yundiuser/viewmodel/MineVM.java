/*
 * Fills the personal-centre fragment from the cached user and keeps that cache current.
 * refreshView reads login state, contact and the owner and tenant verification values from
 * DataCache, and tells the fragment which parts to show. getAuth fetches verification status,
 * writes it along with bank, nickname and enterprise details into the cache, then calls
 * refreshView again. exitLogin posts a message that makes the handler clear the push alias and
 * tags, reporting back through aliasCallback. MineFragment.needRefreshState is cleared after a
 * status reply and set again on failure.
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

import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.bean.AuthenticateStatusInfo;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.yundiuser.view.fragment.MineFragment;

import java.util.Set;

public class MineVM extends AbstractViewModel<MineFragment> {
    private static final String TAG = "MIneJPush";
    /**
     * 设置别名
     */
    private static final int MSG_SET_ALIAS = 1001;
    /**
     * 设置标签
     */
    private static final int MSG_SET_TAGS = 1002;
    /***
     * 设置标签和别名的回调
     */
    private final TagAliasCallback aliasCallback = new TagAliasCallback() {

        // Success only logs and leaves any loading view as it is; timeout and other failures close
        // the loading view.
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    Log.i(TAG, "Set tag and alias success");
                    break;
                case 6002:// 超时，稍后重试
                    if (getView() != null) {
                        getView().dissmissLoadingView();
                    }
                    Log.i(TAG, "Failed to set alias and tags due to timeout. Try again after 60s.");
                    break;
                default:
                    if (getView() != null) {
                        getView().dissmissLoadingView();
                    }
                    Log.e(TAG, "Failed with errorCode = " + code);
                    break;
            }
        }
    };

    @Override
    public void onBindView(@NonNull MineFragment mineFragment) {
        super.onBindView(mineFragment);
        refreshView();
    }

    /**
     * With no cached user, or a user whose state flag is false, the fragment gets the logged-out
     * layout; otherwise it gets the logged-in layout plus whichever parts have data. A value of -1
     * skips that verification badge, e.g. owner 3 with tenant -1 shows only the owner status.
     */
    public void refreshView() {
        if (DataCache.getInstance().getUser() == null) {
            getView().refreshView(false);//未登录
            return;
        }
        if (DataCache.getInstance().getUser().isState()) {
            getView().refreshView(true);
            if (!TextUtils.isEmpty(DataCache.getInstance().getUserContact())) {
                getView().isAddContact();
            }
            if (DataCache.getInstance().getUser().getPersonalOwner() != -1) {
                if (getView() != null) {
                    getView().showOwnerAuthentication(DataCache.getInstance().getUser().getPersonalOwner());
                }
            }
            if (DataCache.getInstance().getUser().getPersonalTenant() != -1) {
                if (getView() != null) {
                    getView().showRenterAuthentication(DataCache.getInstance().getUser().getPersonalTenant());
                }
            }
        } else {
            getView().refreshView(false);
        }
    }

    /**
     * 退出设置别名
     */
    public void exitLogin() {
        // A null object is posted; the handler does not read it and clears the alias with an empty
        // string.
        handler.sendMessage(handler.obtainMessage(MSG_SET_ALIAS, null));
    }

    public void getAuth() {
        Net.get().getAuthenticateStatus().execute(new OnYDNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent ydNetEvent) {

                AuthenticateStatusInfo authenticateStatusInfo = (AuthenticateStatusInfo) ydNetEvent.getNetResult();
                // Bank and nickname fields overwrite the cache only when non-empty, so an empty
                // field keeps the stored value. The verification and enterprise values are written
                // on every non-null reply.
                if (authenticateStatusInfo != null) {
                    DataCache.getInstance().saveRenterAuthenticationState(authenticateStatusInfo.getPersonalTenant());
                    DataCache.getInstance().saveOwnerAuthenticationState(authenticateStatusInfo.getPersonalOwner());
                    if (!Tools.isNullString(authenticateStatusInfo.getBankName())) {
                        DataCache.getInstance().saveBankName(authenticateStatusInfo.getBankName());
                    }
                    if (!Tools.isNullString(authenticateStatusInfo.getBankBranchName())) {
                        DataCache.getInstance().saveBankBranchName(authenticateStatusInfo.getBankBranchName());
                    }
                    if (!Tools.isNullString(authenticateStatusInfo.getBankNumber())) {
                        DataCache.getInstance().saveBankNUmber(authenticateStatusInfo.getBankNumber());
                    }
                    if (!Tools.isNullString(authenticateStatusInfo.getNickName())) {
                        DataCache.getInstance().saveNickName(authenticateStatusInfo.getNickName());
                    }
                    DataCache.getInstance().saveEnterpriseUserType(authenticateStatusInfo.getEnterpriseUserType());
                    DataCache.getInstance().saveIsRelatedEnterprise(authenticateStatusInfo.getIsRelatedEnterprise());
                    refreshView();//刷新首页认证 角色判断

                    if (DataCache.getInstance().getUser().getPersonalTenant() == 3//租客已认证
                            ||DataCache.getInstance().getUser().getPersonalOwner() == 3){ //车东已认证
                        // When either role is verified, the nickname sync runs if the messaging
                        // session belongs to no one or to another user, or if its nickname is
                        // empty. A matching session that already has a nickname is only logged.
                        if (JMessageClient.getMyInfo() != null && DataCache.getInstance().getUser().getUserId().equals(JMessageClient.getMyInfo().getUserName())) {
                            if (TextUtils.isEmpty(JMessageClient.getMyInfo().getNickname())){
                                setJPNickName();
                            }else {
                                Log.i("ww",JMessageClient.getMyInfo().getNickname());
                            }
                        } else {
                            setJPNickName();
                        }
                    }
                }
                // The flag is cleared even when the reply carries no data.
                MineFragment.needRefreshState = false;

            }

            @Override
            public boolean netRequestFail(YDNetEvent ydNetEvent) {
                // The retry flag is set only while a view is attached.
                if (getView() != null) {
                    MineFragment.needRefreshState = true;
                }
                return false;
            }
        }, getView());
    }

    public void setJPNickName() {
    }

    /**
     * 设置别名的处理handler
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                //删除别名
                case MSG_SET_ALIAS:
                    Log.d(TAG, "Set alias in handler.");
                    // An empty alias and null tags are passed to clear both. MSG_SET_TAGS only
                    // logs.
                    JPushInterface.setAliasAndTags(getView().getContext(), "", null, aliasCallback);
                    break;
                case MSG_SET_TAGS: //设置标签
                    Log.d(TAG, "Set tags in handler.");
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
            // Pending alias messages are removed so none runs against a destroyed fragment.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
