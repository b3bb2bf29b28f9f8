/*
 * Opens a one-to-one JMessage chat with another user, first logging the current user into JMessage
 * if needed. checkIMState reads the login state cached in DataCache, then opens the chat, waits on
 * a login already in progress, or starts a login whose success leads to openChat. openChat looks
 * up the target user and starts ChatActivity. The caller's OnCheckIMStataListener is told the
 * login result and when to show or hide a loading view.
 */
package com.obtavex.yundiuser.utils;

import com.obtavex.user.base.utils.Tools;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.user.base.C;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.yundiuser.view.activity.chatting.ChatActivity;
import com.obtavex.yundiuser.view.activity.chatting.utils.HandleResponseCode;

/**
 * im 相关工具类
 */

public class IMUtils {

    /**
     * Values for checkIMState's type; they only choose which failure toast appears for an empty
     * target id, and any value other than TYPE_OWNER gets the tenant message.
     */
    public static final int TYPE_OWNER = 1;
    public static final int TYPE_TENTER = 2;
    private Context context;
    private OnCheckIMStataListener listener;

    public IMUtils(Context context, OnCheckIMStataListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void checkIMState(final String targetId, int type) {
        if (Tools.isNullString(targetId)) {
            if (type == TYPE_OWNER) {
                ToastUtils.showCustomMessage("私信车主失败");
            } else {
                ToastUtils.showCustomMessage("私信租客失败");
            }
        } else {
            // Already logged in: report it, hide the loading view and open the chat unless the
            // target id equals the current user's id.
            if (DataCache.getInstance().getUser().getImState() == C.IM_STATE.IM_STATE_LOGIN_SUCCESS) {
                listener.isIMLogin(true);
                listener.dimissLoadView();
                if (!TextUtils.isEmpty(targetId) && !targetId.equals(DataCache
                        .getInstance().getUser().getUserId()))
                    openChat(targetId);
                else
                    ToastUtils.showCustomMessage("不能和自己聊天");
            } else if (DataCache.getInstance().getUser().getImState() == C.IM_STATE.IM_STATE_LOGINING) {
                // A login is already running: report not logged in and keep the loading view; no
                // chat is opened from this call.
                listener.isIMLogin(false);
                listener.showLoadView();
            } else {
                listener.showLoadView();
                // Logs in with the current user id as both user name and password; response code 0
                // means success, and any other code records the failed state and hides the loading
                // view.
                JMessageClient.login(DataCache.getInstance().getUser().getUserId(),
                        DataCache.getInstance().getUser().getUserId(),
                        new BasicCallback() {
                            @Override
                            public void gotResult(int responseCode, String responseMessage) {
                                if (responseCode == 0) {
                                    listener.isIMLogin(true);
                                    DataCache.getInstance().setIMState(C.IM_STATE.IM_STATE_LOGIN_SUCCESS);
                                    openChat(targetId);
                                } else {
                                    listener.isIMLogin(false);
                                    listener.dimissLoadView();
                                    DataCache.getInstance().setIMState(C.IM_STATE.IM_STATE_LOGIN_FAIL);
                                }
                            }
                        });
            }
        }
    }

    private void openChat(final String targetId) {
        // Looks up the target user first; status 0 means the lookup succeeded, and the loading
        // view is hidden in every outcome.
        JMessageClient.getUserInfo(targetId, new GetUserInfoCallback() {
            @Override
            public void gotResult(int status, String des, UserInfo userInfo) {
                Log.i("zz", "status========" + status);
                listener.dimissLoadView();
                if (status == 0) {
                    Conversation mConv = Conversation.createSingleConversation(targetId);
                    Intent intent = new Intent(context, ChatActivity.class);
                    // The extras give ChatActivity the target's user name and app key taken from
                    // the new conversation, plus an empty draft.
                    intent.putExtra("targetId", ((UserInfo) mConv.getTargetInfo()).getUserName());
                    intent.putExtra("targetAppKey", mConv.getTargetAppKey());
                    intent.putExtra("draft", "");
                    context.startActivity(intent);
                } else {
                    // Non-zero statuses are passed to HandleResponseCode, which handles the
                    // message for the user.
                    HandleResponseCode.onHandle(context, status, false);
                }
            }
        });
    }

    /**
     * Implemented by the screen that starts the chat; isIMLogin receives the login result and the
     * other two drive its loading indicator.
     */
    public interface OnCheckIMStataListener {
         void isIMLogin(boolean isLogin);

         void showLoadView();

         void dimissLoadView();
    }
}
