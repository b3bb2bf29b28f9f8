/*
 * Backs the screen that waits for a driver to take a reservation: on binding it passes the cached
 * order detail to the fragment's initData. The order id and number arrive through setIdOderNo, and
 * cancelOrder sends them together with the reason field. On success it shows the message the
 * caller supplied and finishes an activity through ActivityManager.
 */
package com.obtavex.yundiuser.viewmodel.zhuanche;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.bean.zhuanche.SpecialCarInfoDetail;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.zhuanche.fragment.SpecialCarReservationWaitFragment;

/**
 * Description : ${车辆等待接单}
 */
public class SpecialCarReservationWaitVM extends AbstractViewModel<SpecialCarReservationWaitFragment> {

    public SpecialCarInfoDetail specialCarInfoDetail;
    /**
     * Stays null until setIdOderNo is called; cancelOrder needs both this and orderNo.
     */
    private String idOrder;
    private String orderNo;

    @Override
    public void onBindView(@NonNull SpecialCarReservationWaitFragment view) {
        super.onBindView(view);
        specialCarInfoDetail = DataCache.specialCarInfoDetail;
        getView().initData(specialCarInfoDetail);
    }

    public void setIdOderNo(String idOder, String orderNo) {
        this.idOrder = idOder;
        this.orderNo = orderNo;
    }

    /**
     * Sent with the cancel request, so it must be set before cancelOrder.
     */
    public String reason;

    /**
     * 取消订单请求接口
     */
    public void cancelOrder(final String message) {

        // If either id is null or empty, nothing is sent and the caller gets no feedback.
        if (!TextUtils.isEmpty(idOrder) && !TextUtils.isEmpty(orderNo)) {
            Net.getWyc().getApi().cancelOrder(idOrder, orderNo, reason).showProgress(getView()).execute(new OnYDNetEventListener() {
                @Override
                public void netRequestSuccess(YDNetEvent ydNetEvent) {
                    ToastUtils.showCustomMessage(message);
                    ActivityManager.getAppManager().finishActivity();
                }

                @Override
                public boolean netRequestFail(YDNetEvent ydNetEvent) {

                    // Failures only return false and leave the screen as it was.
                    return false;
                }
            });
        }
    }
}
