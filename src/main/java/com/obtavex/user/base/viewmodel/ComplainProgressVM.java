/*
 * Loads the complaint record for one order when bound and passes it to the view. The order id must
 * be set through setOrderId before binding, since onBindView sends the request at once and would
 * otherwise send 0. A failed request leaves the view as it is.
 */
package com.obtavex.user.base.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.user.base.activity.ComplainProgressActivity;
import com.obtavex.user.base.bean.OrderComplaintBean;
import com.obtavex.user.base.request.Net;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

public class ComplainProgressVM extends AbstractViewModel<ComplainProgressActivity>{
    private int orderId;
    private OrderComplaintBean complaintBean;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    @Override
    public void onBindView(@NonNull ComplainProgressActivity view) {
        super.onBindView(view);
        getCompliant();
    }
    public void getCompliant(){
        Net.getNew().getApi().getOrderComplaint(orderId).showProgress(getView()).execute(new OnYDNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent event) {
            // The result is kept in complaintBean and is shown only while a view is still bound.
            complaintBean= (OrderComplaintBean) event.getNetResult();
                if (getView()!=null) {
                    getView().setInfo(complaintBean);
                }
            }

            @Override
            public boolean netRequestFail(YDNetEvent event) {
                return false;
            }
        });
    }

}
