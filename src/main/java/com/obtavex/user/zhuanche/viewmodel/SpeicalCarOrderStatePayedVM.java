/*
 * Backs the paid-order fragment and lets the rider submit a rating for the order. On bind it
 * installs a callback on the hosting detail activity, then renders the order detail passed in the
 * fragment arguments. When the activity later fires that callback, the fragment is re-rendered
 * from the order cached in DataCache. After a successful rating it shows a toast, raises the order
 * list's refresh flag and asks the activity to reload the order. The fragment must sit inside
 * SpeicialCarOrderDetailActivity, because the activity is cast to that type.
 */
package com.obtavex.user.zhuanche.viewmodel;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.ToastUtil;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.zhuanche.activity.SpeicialCarOrderDetailActivity;
import com.obtavex.user.zhuanche.bean.SpecialCarInfoDetail;
import com.obtavex.user.zhuanche.fragment.SpecialCarOrderFragment;
import com.obtavex.user.zhuanche.fragment.SpeicalCarOrderStatePayedFragment;
import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

/**
 * 专车订单 VM
 */
public class SpeicalCarOrderStatePayedVM extends AbstractViewModel<SpeicalCarOrderStatePayedFragment> {

    /**
     * Holds the order being shown; comment() reads its order, so it must be non-null with an order
     * set before a rating is sent.
     */
    public SpecialCarInfoDetail specialCarInfoDetail;

    @Override
    public void onBindView(@NonNull SpeicalCarOrderStatePayedFragment view) {
        super.onBindView(view);
        ((SpeicialCarOrderDetailActivity) getView().getActivity()).mNoticeLinster = new SpeicialCarOrderDetailActivity.NoticeStateIntface() {
            @Override
            public void notice() {
                Log.e("lin","noticeState");
                // Reads the static cached detail, which SpeicialCarOrderDetailVM writes after each
                // successful fetch, so the notice shows the freshest order.
                specialCarInfoDetail = DataCache.specialCarInfoDetail;
                getView().initData(specialCarInfoDetail);
            }
        };
        Bundle bundle = getView().getArguments();
        if(bundle != null){
            specialCarInfoDetail = (SpecialCarInfoDetail) bundle.getSerializable("yundi");
        }
        // Runs even when there are no arguments or no "yundi" entry, in which case initData
        // receives null.
        getView().initData(specialCarInfoDetail);
    }

    public void comment(int evaluateScore, int driverScore, int serviceScore, String content) {
        // Concatenating the numeric id never gives an empty string (an id of 0 becomes "0"), so
        // the emptiness check below only gates on orderNo.
        String scoId = "" + specialCarInfoDetail.getOrder().getScoId();
        String orderNo = specialCarInfoDetail.getOrder().getOrderNo();
        if (!TextUtils.isEmpty(scoId) && !TextUtils.isEmpty(orderNo)) {
            Net.getNew().getApi().comment(scoId,orderNo,evaluateScore,driverScore,serviceScore,content).showProgress(getView()).execute(new OnYDNetEventListener() {
                @Override
                public boolean netRequestFail(YDNetEvent event) {
                    return false;
                }

                @Override
                public void netRequestSuccess(YDNetEvent event) {
                    ToastUtil.showShortToast(getView().getActivity(), "评论成功");
                    // This static flag tells the order list to reload, so the new rating shows
                    // there.
                    SpecialCarOrderFragment.needRefreshOwnCar = true;
                    ((SpeicialCarOrderDetailActivity)getView().getActivity()).freshData(true);
                }
            });
        }
    }
}
