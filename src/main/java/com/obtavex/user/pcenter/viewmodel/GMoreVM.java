/*
 * Backs the more screen: it shows whether a logged-in user is cached, asks the server for the
 * latest app version, and clears the push alias on logout. exitLogin does not call JPush directly.
 * It posts a message to a Handler, which sets an empty alias with no tags, and the
 * TagAliasCallback then reports the result code. The JPush and network callbacks check getView()
 * for null because they can arrive after the view is unbound.
 */
package com.obtavex.user.pcenter.viewmodel;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.obtavex.user.base.bean.VersionInfo;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.pcenter.activity.GMoreActivity;
import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.SystemTool;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

import java.util.Set;

public class GMoreVM extends AbstractViewModel<GMoreActivity> {
    /**
     * Refreshes right after binding, so the screen shows the cached login state at once.
     */
    @Override
    public void onBindView(@NonNull GMoreActivity view) {
        super.onBindView(view);
        refreshView();
    }

    /**
     * The null payload is never read, because the Handler always sends an empty alias to JPush for
     * this message.
     */
    public void exitLogin() {
        handler.sendMessage(handler.obtainMessage(aliasMsgWhat, null));
    }

    /**
     * Shows the logged-in layout only when a cached user exists and its state flag is true; a
     * missing user or a false flag both give the logged-out layout.
     */
    public void refreshView() {
        if (DataCache.getInstance().getUser() == null) {
            getView().refreshView(false);
        } else {
            if (DataCache.getInstance().getUser().isState()) {
                getView().refreshView(true);
            } else {
                getView().refreshView(false);
            }
        }
    }

    private static final String logTag = "MIneJPush";
    private static final int aliasMsgWhat = 1001;
    private static final int tagMsgWhat = 1002;

    /**
     * Code 0 is only logged, while any other code also dismisses the view's loading indicator if a
     * view is still bound.
     */
    private final TagAliasCallback aliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    Log.i(logTag, "Set tag and alias success");
                    break;
                case 6002:
                    if (getView()!=null){
                        getView().dissmissLoadingView();
                    }
                    Log.i(logTag, "Failed to set alias and tags due to timeout. Try again after 60s.");
                    break;
                default:
                    if (getView()!=null){
                        getView().dissmissLoadingView();
                    }
                    Log.e(logTag, "Failed with errorCode = " + code);
                    break;
            }
        }
    };

    /**
     * The no-argument constructor binds it to the looper of the thread that constructs this view
     * model.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case aliasMsgWhat:
                    Log.d(logTag, "Set alias in handler.");
                    JPushInterface.setAliasAndTags(getView(), "",
                            null, aliasCallback);
                    break;
                case tagMsgWhat:
                    Log.d(logTag, "Set tags in handler.");
                    break;

                default:
                    Log.i(logTag, "Unhandled msg - " + msg.what);
            }
        }
    };


    /**
     * Skipped when no view is bound, because the app version code is read through the view; the
     * second argument is a fixed 0.
     */
    public void checkVersion() {
        if (getView() == null)
            return;
        Net.getNew().getApi().getVersion(SystemTool.getAppVersionCode(getView()), 0)
                .execute(new OnYDNetEventListener() {
                    @Override
                    public void netRequestSuccess(YDNetEvent event) {
                        VersionInfo versionInfo = (VersionInfo) event.getNetResult();
                        if (null != getView())
                            getView().checkVer(versionInfo);
                    }

                    // Returns false and takes no action of its own on failure.
                    @Override
                    public boolean netRequestFail(YDNetEvent event) {
                        return false;
                    }
                });
    }
}
