/*
 * Backs the "more" screen: on bind it shows logged-in or logged-out state, it can ask the server
 * for a newer app version, and on logout it resets the JPush alias. exitLogin does not call JPush
 * directly; it posts MSG_SET_ALIAS to a Handler built on the constructing thread's looper. The
 * handler calls setAliasAndTags with an empty alias and null tags, and tagAliasCallback logs the
 * result code and dismisses the activity's loading view on failure.
 */
package com.obtavex.yundiuser.viewmodel.rentcar;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.obtavex.yundilibrary.utils.SystemTool;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.bean.VersionInfo;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.pcenter.activity.GMoreActivity;

import java.util.Set;

public class GMoreVM extends AbstractViewModel<GMoreActivity> {
    @Override
    public void onBindView(@NonNull GMoreActivity activity) {
        super.onBindView(activity);
        // Runs only after super.onBindView, so getView() inside refreshView is already bound.
        refreshView();
    }

    /**
     * Shared log tag for the handler and the JPush callback.
     */
    private static final String logTag = "MIneJPush";
    /**
     * Message codes for the handler; only MSG_SET_ALIAS does work, MSG_SET_TAGS is only logged.
     */
    private static final int MSG_SET_ALIAS = 1001;
    private static final int MSG_SET_TAGS = 1002;

    public void exitLogin() {
        handler.sendMessage(handler.obtainMessage(MSG_SET_ALIAS, null));

    }

    /**
     * Logged-in layout needs both a cached user and a true state flag; a missing user and a false
     * flag both render as logged out.
     */
    public void refreshView() {
        if (DataCache.getInstance().getUser() == null)
            getView().refreshView(false);
        else if (DataCache.getInstance().getUser().isState())
            getView().refreshView(true);
        else
            getView().refreshView(false);
    }

    private final TagAliasCallback tagAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            // Code 0 is success and keeps any loading view; 6002, described by its log text as a
            // timeout, and every other code dismiss the loading view.
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.i(logTag, logs);
                    break;

                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    if (getView() != null)
                        getView().dissmissLoadingView();
                    Log.i(logTag, logs);
                    break;

                default:
                    if (getView() != null)
                        getView().dissmissLoadingView();
                    logs = "Failed with errorCode = " + code;
                    Log.e(logTag, logs);
            }
        }

    };

    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d(logTag, "Set alias in handler." );
                    // The activity serves as the Context; the outcome arrives asynchronously in
                    // tagAliasCallback.
                    JPushInterface.setAliasAndTags(getView(), "", null, tagAliasCallback);
                    break;

                case MSG_SET_TAGS:
                    Log.d(logTag, "Set tags in handler." );
                    break;

                default:
                    Log.i(logTag, "Unhandled msg - " + msg.what);
            }
        }
    };

    public void checkVersion() {
        // The request is sent only while a view is bound, because the installed version code is
        // read from it as a Context.
        if (getView() != null)
        Net.get().getVersion(SystemTool.getAppVersionCode(getView()), 0)
                .execute(new OnYDNetEventListener() {
                    @Override
                    public void netRequestSuccess(YDNetEvent event) {
                        VersionInfo netResult = (VersionInfo) event.getNetResult();
                        if (getView() != null)
                            getView().checkVer(netResult);
                    }

                    @Override
                    public boolean netRequestFail(YDNetEvent event) {
                        return false;
                    }
                });
    }
}
