/*
 * View model for the paid-state fragment of a special-car order: it shows the order detail and
 * sends the rider's rating. On bind it takes the detail from the fragment's arguments under
 * "yundi" and hands it to the fragment. It also registers a listener on the hosting
 * SpeicialCarOrderDetailActivity, so that later detail refreshes, read from DataCache, are pushed
 * into the same fragment. A successful comment() sets the shared own-car refresh flag and asks the
 * activity to refresh with freshData(true).
 */
package com.obtavex.yundiuser.viewmodel.zhuanche;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.bean.zhuanche.SpecialCarInfoDetail;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.ToastUtil;
import com.obtavex.yundiuser.view.activity.zhuanche.SpeicialCarOrderDetailActivity;
import com.obtavex.user.zhuanche.fragment.SpecialCarOrderFragment;
import com.obtavex.user.zhuanche.fragment.SpeicalCarOrderStatePayedFragment;

public class SpeicalCarOrderStatePayedVM extends AbstractViewModel<SpeicalCarOrderStatePayedFragment> {

      public SpecialCarInfoDetail specialCarInfoDetail;
    @Override
    public void onBindView(@NonNull SpeicalCarOrderStatePayedFragment view) {
        super.onBindView(view);
        ((SpeicialCarOrderDetailActivity) getView().getActivity()).mNoticeLinster = new SpeicialCarOrderDetailActivity.NoticeStateIntface() {
            @Override
            public void notice() {
                    Log.e("lin", "noticeState");
                // Reads the static cache rather than the arguments, because
                // SpeicialCarOrderDetailVM.getData stores the new response in DataCache before it
                // calls notice().
                specialCarInfoDetail = DataCache.specialCarInfoDetail;
                getView().initData(specialCarInfoDetail);
            }
        };
        Bundle detailInfo = getView().getArguments();
        if(detailInfo!=null){
            // With no arguments the field keeps its previous value, which is null on a first bind,
            // and initData below receives that value.
            specialCarInfoDetail = (SpecialCarInfoDetail) detailInfo.getSerializable("yundi");      }
        getView().initData(specialCarInfoDetail);
    }

    /**
     * Requires specialCarInfoDetail and its order to be set, which onBindView or a notice() does.
     * The three levels and the content are passed to the API unchanged.
     */
    public void comment(int yqLevel, int sdLevel, int fwLevel, String content) {
        // Appending "" makes scoId a non-empty string whatever the id holds, so in practice the
        // check below hinges on orderNo.
        String scoId = specialCarInfoDetail.getOrder().getScoId() + "";
        String orderNo = specialCarInfoDetail.getOrder().getOrderNo();
        if (!TextUtils.isEmpty(scoId) && !TextUtils.isEmpty(orderNo)) {
            Net.getWyc().getApi().comment(scoId, orderNo, yqLevel, sdLevel, fwLevel, content)
                    .showProgress(getView())
                    .execute(new OnYDNetEventListener() {

                        @Override
                        public void netRequestSuccess(YDNetEvent result) {
                            ToastUtil.showShortToast(getView().getActivity(), "评论成功");
                            SpecialCarOrderFragment.needRefreshOwnCar = true;
                            ((SpeicialCarOrderDetailActivity) getView().getActivity()).freshData(true);
                        }

                        @Override
                        public boolean netRequestFail(YDNetEvent result) {
                            // Returns false and does nothing else here, unlike
                            // SpeicialCarComplainVM, which shows its own toast and returns true.
                            return false;
                        }

                    });
        }
    }
}
