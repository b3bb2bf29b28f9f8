/*
 * Backs the complaint screen for a special-car order. On bind it reads the order detail from the
 * intent extra "yundi" and keeps that order's id. complain() sends the id and text; on success it
 * marks the cached order as complained and closes the activity. On failure it shows a retry toast.
 */
package com.obtavex.user.zhuanche.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.ToastUtil;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.zhuanche.activity.SpeicialCarComplainActivity;
import com.obtavex.user.zhuanche.bean.SpecialCarInfoDetail;
import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

public class SpeicialCarComplainVM extends AbstractViewModel<SpeicialCarComplainActivity> {

   /**
    * Captured once at bind; complain() sends this value, not one re-read from the detail.
    */
   private long scoId;

    public SpecialCarInfoDetail specialCarInfoDetail;

    @Override
    public void onBindView(@NonNull SpeicialCarComplainActivity view) {
        super.onBindView(view);
        if (getView() != null) {
            specialCarInfoDetail = (SpecialCarInfoDetail) getView().getIntent().getSerializableExtra("yundi");
            // Requires the intent to carry a detail with an order; a missing extra would fail
            // here.
            scoId = specialCarInfoDetail.getOrder().getScoId();
        }
    }

    public void complain(String content) {

        Net.getNew().getApi().complaint(scoId,content).showProgress(getView()).execute(new OnYDNetEventListener() {

            @Override
            public boolean netRequestFail(YDNetEvent event) {
                ToastUtil.showShortToast(getView(),"提交失败,请重新提交");
                return true;
            }

            @Override
            public void netRequestSuccess(YDNetEvent event) {

                ToastUtil.showShortToast(getView(),"提交成功");
                // Updates the shared cached order so screens that read DataCache see the complaint
                // without refetching.
                DataCache.getInstance().specialCarInfoDetail.getOrder().setIsComplaint(1);
                // Closes the activity through the app's own ActivityManager after the toast.
                ActivityManager.getAppManager().finishActivity();
            }
        });

    }
}
