/*
 * Submits user feedback with a chosen category. The screen stores the category through
 * setSelectType. saveFeedbake then sends the content, phone and that category in one request
 * behind a progress indicator. On success it shows a toast and closes an activity through the app
 * manager; on failure it only shows a toast.
 */
package com.obtavex.user.pcenter.viewmodel;

import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.ToastUtil;
import com.obtavex.user.pcenter.activity.GFeedBackActivity;
import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

public class GFeedBackVM extends AbstractViewModel<GFeedBackActivity> {
    /**
     * Feedback category picked on screen; it stays -1 until the screen sets it, and that value is
     * sent unchanged if it never does.
     */
    public int selectType = -1;

    public int getSelectType() {
        return selectType;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    public void saveFeedbake(String content, String phone) {
        // Reads selectType at call time, so the category must be set before submitting.
        Net.getNew().getApi().saveFeedback(content, phone, selectType).showProgress(getView()).execute(new OnYDNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent event) {
                if (getView() != null) {
                    ToastUtil.showShortToast(getView(), "提交成功");
                    ActivityManager.getAppManager().finishActivity();
                }
            }

            @Override
            public boolean netRequestFail(YDNetEvent event) {
                if (getView() != null)
                    ToastUtil.showShortToast(getView(), "提交失败");
                return false;
            }
        });
    }
}
