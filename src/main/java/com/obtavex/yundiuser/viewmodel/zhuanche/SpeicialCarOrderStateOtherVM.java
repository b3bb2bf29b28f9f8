/*
 * View model for the special-car order state fragment that covers the categories routed to it by
 * SpeicialCarOrderDetailVM.selectFragment. On bind it reads the order detail from DataCache, which
 * the detail view model fills before loading this fragment. confirmTakeCar() and cancelOrder()
 * send the order's scoId as a string and its orderNo. On success each shows a toast, sets the
 * shared own-car refresh flag and asks the host activity to refresh with freshData(false), which
 * lets getData pick a new state fragment. Failure handlers return false and take no local action.
 */
package com.obtavex.yundiuser.viewmodel.zhuanche;

import android.support.annotation.NonNull;

import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.bean.zhuanche.SpecialCarInfoDetail;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.ToastUtil;
import com.obtavex.yundiuser.view.activity.zhuanche.SpeicialCarOrderDetailActivity;
import com.obtavex.user.zhuanche.fragment.SpecialCarOrderFragment;
import com.obtavex.yundiuser.view.fragment.zhuanche.SpeicialCarOrderStateOtherFragment;

public class SpeicialCarOrderStateOtherVM extends AbstractViewModel<SpeicialCarOrderStateOtherFragment> {
    public SpecialCarInfoDetail specialCarInfoDetail;
    /**
     * Read by cancelOrder() when it is called and sent as is, null if it was never set.
     */
    public String reason;

    @Override
    public void onBindView(@NonNull SpeicialCarOrderStateOtherFragment view) {
        super.onBindView(view);
        // Uses the shared cache rather than the fragment arguments, so the view shows whatever
        // detail was fetched most recently.
        specialCarInfoDetail = DataCache.specialCarInfoDetail;
        getView().initData(specialCarInfoDetail);
    }

    public void confirmTakeCar() {
        String scoId = specialCarInfoDetail.getOrder().getScoId() + "";
        String orderNo = specialCarInfoDetail.getOrder().getOrderNo();
        Net.getWyc().getApi()
                .confirmTakeCar(scoId, orderNo)
                .showProgress(getView())
                .execute(new OnYDNetEventListener() {

                    @Override
                    public void netRequestSuccess(YDNetEvent result) {
                        ToastUtils.showCustomMessage("确认上车成功");
                        SpecialCarOrderFragment.needRefreshOwnCar = true;
                        ((SpeicialCarOrderDetailActivity) getView().getActivity()).freshData(false);
                    }

                    @Override
                    public boolean netRequestFail(YDNetEvent result) {
                        return false;
                    }

                });
    }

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
