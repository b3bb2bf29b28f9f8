/*
 * Backs the waiting-state fragment: on bind it renders the order cached in DataCache, and
 * cancelOrder sends the order id and reason over the socket.
 */
package com.obtavex.user.zhuanche.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.zhuanche.bean.SpecialCarInfoDetail;
import com.obtavex.user.zhuanche.fragment.SpeicialCarOrderStateWaitFragment;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

public class SpeicialCarOrderStateWaitVM extends AbstractViewModel<SpeicialCarOrderStateWaitFragment> {


    public SpecialCarInfoDetail specialCarInfoDetail;

    @Override
    public void onBindView(@NonNull SpeicialCarOrderStateWaitFragment view) {
        super.onBindView(view);
        // Relies on SpeicialCarOrderDetailVM having cached the order before loading this fragment.
        specialCarInfoDetail = DataCache.getInstance().specialCarInfoDetail;
        getView().initData(specialCarInfoDetail);
    }

    /**
     * Must be set before cancelOrder; it is sent as given.
     */
    public String reason;

    /**
     * Needs a cached order with its order set; only the id and reason are sent.
     */
    public void cancelOrder() {
        String scoId = specialCarInfoDetail.getOrder().getScoId() + "";
        String orderNo = specialCarInfoDetail.getOrder().getOrderNo();
        Net.getSocket().cancelOrder(scoId, reason);

    }
}
