/*
 * Shows the cached order detail on the accepted-reservation screen and sends confirm-boarding and
 * cancel commands over the socket. Both commands send only scoId; cancelling also sends the reason
 * field, which callers set beforehand.
 */
package com.obtavex.user.zhuanche.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.zhuanche.bean.SpecialCarInfoDetail;
import com.obtavex.user.zhuanche.fragment.SpecialCarReservationAcceptFragment;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

public class SpecialCarReservationAcceptVM extends AbstractViewModel<SpecialCarReservationAcceptFragment> {
    public SpecialCarInfoDetail specialCarInfoDetail;
    public String reason;/*取消订单原因*/

    @Override
    public void onBindView(@NonNull SpecialCarReservationAcceptFragment view) {
        super.onBindView(view);
        // The detail is read from the static cache when the view binds, and a view must be bound
        // for loadData.
        specialCarInfoDetail = DataCache.specialCarInfoDetail;
        getView().loadData(specialCarInfoDetail);
    }

    /**
     * 确认接车
     */
    public void confirmTakeCar(String scoId, String orderNo) {
        Net.getSocket().suerInCar(scoId);
    }

    /**
     * 取消订单
     */
    public void cancelOrder(String scoId, String orderNo) {
        Net.getSocket().cancelOrder(scoId, reason);
    }
}
