/*
 * Shows the waiting-for-driver screen from the cached order detail and lets the user cancel the
 * order over the socket. The order id and number must be supplied through setIdOderNo before
 * cancelOrder; otherwise the cancel call does nothing.
 */
package com.obtavex.user.zhuanche.viewmodel;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.zhuanche.bean.SpecialCarInfoDetail;
import com.obtavex.user.zhuanche.fragment.SpecialCarReservationWaitFragment;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

public class SpecialCarReservationWaitVM extends AbstractViewModel<SpecialCarReservationWaitFragment> {

    public SpecialCarInfoDetail specialCarInfoDetail;
    private String orderId, orderNo;
    public String reason; /*取消订单原因*/

    @Override
    public void onBindView(@NonNull SpecialCarReservationWaitFragment view) {
        super.onBindView(view);
        specialCarInfoDetail = DataCache.specialCarInfoDetail;
        getView().initData(specialCarInfoDetail);
    }

    /**
     * Stores the id that cancelOrder sends and the order number it requires.
     */
    public void setIdOderNo(String id, String OrderNo) {
        this.orderId = id;
        this.orderNo = OrderNo;
    }

    /**
     * 取消订单
     */
    public void cancelOrder(String scoId) {
        // If either stored value is null or empty, nothing is sent. The id that is sent is the one
        // stored by setIdOderNo.
        if (TextUtils.isEmpty(orderId) || TextUtils.isEmpty(orderNo)) {
            return;
        }
        Net.getSocket().cancelOrder(orderId, reason);
    }
}
