/*
 * Loads the detail of one chartered order for the current user when the view binds. It keeps the
 * result in orderDetailBean and passes it to the view's setDetail. orderId has to be set before
 * binding, since the request uses it at once. getOrderDetail can be called again to reload.
 */
package com.obtavex.user.baoche.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.user.baoche.activity.BaocheOrderDetailActivity;
import com.obtavex.user.baoche.bean.BaocheOrderDetailBean;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

/**
 * 包车订单详情
 */
public class BaocheOrderDetailVM extends AbstractViewModel<BaocheOrderDetailActivity> {

    String orderId; //订单ID
    /**
     * Replaced on each successful load. Until the first load it stays null unless set through the
     * setter.
     */
    BaocheOrderDetailBean orderDetailBean;

    public String getOrderid() {
        return orderId;
    }

    public void setOrderid(String orderId) {
        this.orderId = orderId;
    }

    public BaocheOrderDetailBean getBaocheOrderDetailBean() {
        return orderDetailBean;
    }

    public void setBaocheOrderDetailBean(BaocheOrderDetailBean orderDetailBean) {
        this.orderDetailBean = orderDetailBean;
    }


    @Override
    public void onBindView(@NonNull BaocheOrderDetailActivity view) {
        super.onBindView(view);
        getOrderDetail();
    }


    public void getOrderDetail() {
        // Sends user id and order id, and shows a progress indicator on the view during the
        // request.
        Net.getNew().getApi().charteredOrderDetail(DataCache.getInstance().getUser().getUserId(), orderId).showProgress(getView()).execute(new OnYDNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent entity) {
                orderDetailBean = (BaocheOrderDetailBean) entity.getNetResult();
                // The result is still cached if the view has gone, but only shown when a view is
                // attached.
                if (BaocheOrderDetailVM.this.getView() != null) {
                    BaocheOrderDetailVM.this.getView().setDetail(orderDetailBean);
                }
            }

            @Override
            public boolean netRequestFail(YDNetEvent entity) {
                return false;
            }
        });
    }
}
