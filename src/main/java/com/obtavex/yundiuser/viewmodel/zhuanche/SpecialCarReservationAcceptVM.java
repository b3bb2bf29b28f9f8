/*
 * Backs the screen shown once a reservation has been accepted. On binding it takes the order
 * detail from the static DataCache field and passes it to the fragment. confirmTakeCar and
 * cancelOrder post to the server with a progress dialog: success of the first tells the fragment
 * to refresh the boarding state, and success of the second shows a toast and finishes an activity
 * through ActivityManager. Their failure callbacks do nothing and return false.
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
import com.obtavex.yundiuser.view.fragment.zhuanche.SpecialCarReservationAcceptFragment;

/**
 * Description : ${车辆接受预约确认页面}
 */
public class SpecialCarReservationAcceptVM extends AbstractViewModel<SpecialCarReservationAcceptFragment> {

    /**
     * Set only in onBindView, from whatever detail the cache held when the fragment was bound.
     */
    public SpecialCarInfoDetail specialCarInfoDetail;

    @Override
    public void onBindView(@NonNull SpecialCarReservationAcceptFragment view) {
        super.onBindView(view);
        specialCarInfoDetail = DataCache.specialCarInfoDetail;
        // getView is used without a null check, since it is called right after super.onBindView.
        getView().loadData(specialCarInfoDetail);

    }


    /**
     * 确认取车
     */
    public void confirmTakeCar(String scoId, String orderNo) {
        Net.getWyc().getApi().confirmTakeCar(scoId, orderNo).showProgress(getView()).execute(new OnYDNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent ydNetEvent) {
                // On success the fragment only refreshes; no new data is fetched here.
                getView().refreshGetOn();
            }

            @Override
            public boolean netRequestFail(YDNetEvent ydNetEvent) {

                return false;
            }
        });
    }

    /**
     * Must be assigned before cancelOrder, because the request reads it when it is built.
     */
    public String reason;


    /**
     * 取消订单请求接口
     */
    public void cancelOrder(String scoId, String orderNo) {
        Net.getWyc().getApi().cancelOrder(scoId, orderNo, reason).showProgress(getView()).execute(new OnYDNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent ydNetEvent) {
                ToastUtil.showShortToast(getView().getContext(), "行程已取消");
                ActivityManager.getAppManager().finishActivity();
            }

            @Override
            public boolean netRequestFail(YDNetEvent ydNetEvent) {

                return false;
            }


        });
    }


}
