/*
 * Fetches release details for the installed app's version code and hands them to the activity.
 * When the reply has no data or the request fails, it shows a locally built entry for the
 * installed version instead. Binding starts no request; getVersionInfo has to be called by the
 * view.
 */
package com.obtavex.yundiuser.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.yundilibrary.utils.SystemTool;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.NetRequest;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.user.base.bean.VersionInfo;
import com.obtavex.user.base.request.Net;
import com.obtavex.yundiuser.view.activity.GVersionIntroducedActivity;

public class GVersionIntroducedVM extends AbstractViewModel<GVersionIntroducedActivity> implements OnYDNetEventListener {

    private NetRequest versionRequest;

    @Override
    public void onBindView(@NonNull GVersionIntroducedActivity versionIntroducedActivity) {
        super.onBindView(versionIntroducedActivity);
        if (getView() == null) {
            return;
        }
    }

    public void getVersionInfo() {
        // Uses the newer API client with the installed version code; the literal 0 is passed
        // through unchanged.
        versionRequest = Net.getNew().getApi().getVersion(SystemTool.getAppVersionCode(getView()), 0).execute(this);
    }


    @Override
    public void netRequestSuccess(YDNetEvent ydNetEvent) {
        if (ydNetEvent.whatEqual(versionRequest)) {
            VersionInfo versionInfo = (VersionInfo) ydNetEvent.getNetResult();
            if (versionInfo != null) {
                if (getView() != null) {
                    getView().setValues(versionInfo);
                }
            } else {
                if (getView() != null) {
                    getView().setValues(buildLatestVersionInfo());
                }
            }
        }
    }

    @Override
    public boolean netRequestFail(YDNetEvent ydNetEvent) {
        if (getView() != null) {
            getView().setValues(buildLatestVersionInfo());
        }
        return false;
    }

    /**
     * Fallback entry for the installed build: a dash as the time, a fixed up-to-date message, and
     * the version code as text, e.g. code 25 becomes "25".
     */
    private VersionInfo buildLatestVersionInfo() {
        VersionInfo versionInfo = new VersionInfo();
        versionInfo.setCreateTime("-");
        versionInfo.setDescription("当前已是最新版本");
        versionInfo.setVersionCode(SystemTool.getAppVersionCode(getView()) + "");
        versionInfo.setVersionName(SystemTool.getAppVersion(getView()));
        return versionInfo;
    }
}
