/*
 * Sends two feedback text fields to the server while a progress indicator shows on the bound
 * activity, then toasts the outcome and closes the screen on success.
 */
package com.obtavex.yundiuser.viewmodel.rentcar;

import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.ToastUtil;
import com.obtavex.yundiuser.view.activity.rentcar.GFeedBackActivity;

public class GFeedBackVM extends AbstractViewModel<GFeedBackActivity> {
    public void saveFeedbake(String content, String content2) {
        Net.get().saveFeedback(content, content2).showProgress(getView()).execute(new OnYDNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent event) {
                if (getView() != null) {
                    ToastUtil.showShortToast(getView(), "提交成功");
                    // The activity is finished only after a successful submit and only while a
                    // view is still bound.
                    ActivityManager.getAppManager().finishActivity();
                }
            }

            @Override
            public boolean netRequestFail(YDNetEvent event) {
                if (getView() != null) {
                    // On failure the screen stays open so the user can resubmit.
                    ToastUtil.showShortToast(getView(), "提交失败");
                }
                return false;
            }
        });

    }
}
