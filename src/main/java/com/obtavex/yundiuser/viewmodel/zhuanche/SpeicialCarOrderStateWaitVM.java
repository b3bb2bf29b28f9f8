/*
 * View model for the waiting-state fragment of a special-car order, which selectFragment shows for
 * category 0 and for unmapped categories. On bind it reads the detail from DataCache and passes it
 * to the fragment. cancelOrder() sends the order's scoId as a string, its orderNo and the reason
 * field. On success it shows a toast, sets the shared own-car refresh flag and calls
 * freshData(false) on the host activity.
 */
package com.obtavex.yundiuser.viewmodel.zhuanche;

import android.support.annotation.NonNull;

import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.bean.zhuanche.SpecialCarInfoDetail;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.ToastUtil;
import com.obtavex.yundiuser.view.activity.zhuanche.SpeicialCarOrderDetailActivity;
import com.obtavex.user.zhuanche.fragment.SpecialCarOrderFragment;
import com.obtavex.user.zhuanche.fragment.SpeicialCarOrderStateWaitFragment;

public class SpeicialCarOrderStateWaitVM extends AbstractViewModel<SpeicialCarOrderStateWaitFragment>{
    public SpecialCarInfoDetail specialCarInfoDetail;
    /**
     * Sent as is by cancelOrder(), null if it was never set.
     */
    public String reason;

    @Override
    public void onBindView(@NonNull SpeicialCarOrderStateWaitFragment view) {
        super.onBindView(view);
        // The detail view model writes this cache before loading the fragment, so it holds the
        // response that chose this state.
        specialCarInfoDetail = DataCache.specialCarInfoDetail;
        getView().initData(specialCarInfoDetail);
    }

    /**
     * Requires specialCarInfoDetail and its order to be non-null. The reason is read when the
     * request is built.
     */
    public void cancelOrder() {
        String scoId = specialCarInfoDetail.getOrder().getScoId() + "";
        String orderNo = specialCarInfoDetail.getOrder().getOrderNo();
        Net.getWyc().getApi()
                .cancelOrder(scoId, orderNo, reason)
                .showProgress(getView())
                .execute(new OnYDNetEventListener() {

                    @Override
                    public void netRequestSuccess(YDNetEvent result) {
                        ToastUtil.showShortToast(getView().getContext(), "行程已取消");
                        SpecialCarOrderFragment.needRefreshOwnCar = true;
                        ((SpeicialCarOrderDetailActivity) getView().getActivity()).freshData(false);
                    }

                    @Override
                    public boolean netRequestFail(YDNetEvent result) {
                        return false;
                    }

                });
    }
}
