/*
 * Shows version details on the about screen: binding sends a version request with the installed
 * app's version code, and the reply fills the view. When the reply carries no info or the request
 * fails, a locally built entry from the installed app's version code and name is shown instead.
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
import com.obtavex.yundiuser.view.activity.GAboutYDActivity;

public class GAboutYDVM extends AbstractViewModel<GAboutYDActivity> implements OnYDNetEventListener{
    /**
     * Kept so netRequestSuccess can ignore events that do not belong to this request.
     */
    private NetRequest versionRequest;

    @Override
    public void onBindView(@NonNull GAboutYDActivity view) {
        super.onBindView(view);
        if (getView() != null) {
            getVersionInfo();
        }
    }

    /**
     * 获取版本升级信息
     */
    public void getVersionInfo() {
        // The request carries the installed version code and a fixed 0 as its second argument.
        versionRequest = Net.getNew().getApi().getVersion(SystemTool.getAppVersionCode(getView()), 0).execute(this);
    }

    @Override
    public void netRequestSuccess(YDNetEvent event) {
        if(event.whatEqual(versionRequest)) {
            VersionInfo info = (VersionInfo) event.getNetResult();
            if (info != null) {
                if (getView() != null) {
                    getView().setValues(info);
                }
            } else {
                if (getView() != null) {
                    getView().setValues(defaultVersionInfo());
                }
            }
        }
    }

    @Override
    public boolean netRequestFail(YDNetEvent event) {
        if (getView() != null) {
            getView().setValues(defaultVersionInfo());
        }
        return false;
    }

    /**
     * 默认版本信息描述
     */
    private VersionInfo defaultVersionInfo() {
        // Fallback entry: "-" as creation time, a message that the current version is the latest,
        // and the installed app's own version code and name.
        VersionInfo versionInfo = new VersionInfo();
        versionInfo.setCreateTime("-");
        versionInfo.setDescription("当前已是最新版本");
        versionInfo.setVersionCode(SystemTool.getAppVersionCode(getView()) + "");
        versionInfo.setVersionName(SystemTool.getAppVersion(getView()));
        return versionInfo;
    }
}
