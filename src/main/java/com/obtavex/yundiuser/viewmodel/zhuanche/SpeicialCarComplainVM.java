/*
 * View model for the complaint screen of a special-car order. On bind it reads the order detail
 * from the activity's intent extra "yundi" and keeps its scoId. complain() sends that id with the
 * text. A failure shows a retry toast. A success marks the shared DataCache order as complained
 * and finishes an activity through ActivityManager.
 */
package com.obtavex.yundiuser.viewmodel.zhuanche;

import android.support.annotation.NonNull;

import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.bean.zhuanche.SpecialCarInfoDetail;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.ToastUtil;
import com.obtavex.yundiuser.view.activity.zhuanche.SpeicialCarComplainActivity;

public class SpeicialCarComplainVM extends AbstractViewModel<SpeicialCarComplainActivity>{
    public SpecialCarInfoDetail specialCarInfoDetail;
    private long scoId;

    @Override
    public void onBindView(@NonNull SpeicialCarComplainActivity view) {
        super.onBindView(view);
        if (getView() != null) {
            specialCarInfoDetail = (SpecialCarInfoDetail) getView().getIntent().getSerializableExtra("yundi");
            // The id is captured once at bind time, so complain() always uses the order from the
            // launch intent.
            scoId = specialCarInfoDetail.getOrder().getScoId();
        }
    }
    public void complain(String content) {
        Net.getWyc().getApi()
                .complaint(scoId, content)
                .showProgress(getView())
                .execute(new OnYDNetEventListener() {
                    @Override
                    public boolean netRequestFail(YDNetEvent result) {
                        ToastUtil.showShortToast(getView(), "提交失败,请重新提交");
                        // Returns true after this toast has been shown.
                        return true;
                    }

                    @Override
                    public void netRequestSuccess(YDNetEvent result) {
                        ToastUtil.showShortToast(getView(), "提交成功");
                        DataCache.getInstance();
                        // Updates the shared cached detail, not the copy taken from the intent, so
                        // views that read DataCache.specialCarInfoDetail see isComplaint set to 1.
                        DataCache.specialCarInfoDetail.getOrder().setIsComplaint(1);
                        ActivityManager.getAppManager().finishActivity();
                    }

                });
    }
}
