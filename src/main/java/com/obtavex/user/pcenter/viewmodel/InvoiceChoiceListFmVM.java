/*
 * Loads pages of orders not yet invoiced for one list status and keeps them merged and sorted for
 * the fragment. lastOrderId is the paging cursor: a refresh resets it to 0 and clears the list,
 * and each non-empty page moves it to the id of its last order. The status defaults to 0 until
 * setOrderListStatus is called.
 */
package com.obtavex.user.pcenter.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.pcenter.bean.InvoiceOrder;
import com.obtavex.user.pcenter.bean.InvoiceOrderBean;
import com.obtavex.user.pcenter.bean.InvoiceOrderChoice;
import com.obtavex.user.pcenter.fragment.InvoiceListChoiceFragment;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InvoiceChoiceListFmVM extends AbstractViewModel<InvoiceListChoiceFragment> {
    private int lastOrderId = 0;
    private ArrayList<InvoiceOrderChoice> orders = new ArrayList<>();
    private int orderListStatus;

    @Override
    public void onBindView(@NonNull InvoiceListChoiceFragment view) {
        super.onBindView(view);
    }

    public int getOrderListStatus() {
        return orderListStatus;
    }

    public void setOrderListStatus(int orderListStatus1) {
        this.orderListStatus = orderListStatus1;
    }

    /**
     * 获取未开票的订单
     *
     * @param isFresh 刷新标识
     */
    public void getUnReceiptOrderList(final boolean isFresh) {
        if (isFresh) lastOrderId = 0;
        // Needs a cached user; the status and cursor are sent as strings.
        String userId = DataCache.getInstance().getUser().getUserId();
        Net.getNew().getApi().getUnReceiptOrderList(userId,
                orderListStatus + "", lastOrderId + "").showProgress(getView()).execute(new OnYDNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent event) {
                List<InvoiceOrderBean> beans = (List<InvoiceOrderBean>) event.getNetResult();
                List<InvoiceOrderChoice> list = InvoiceOrderChoice.convert(beans);
                if (isFresh) {
                    orders.clear();
                } else if (beans.size() == 0 && getView() != null) {
                    getView().endLoadingMore();
                }
                orders.addAll(list);
                // The whole list is resorted after each append, by InvoiceOrderChoice's natural
                // order.
                Collections.sort(orders);
                if (beans.size() != 0) {
                    // The cursor comes from the last order of the last bean, so that bean's order
                    // list must not be empty. If the last bean's orders end with id 57, the next
                    // load-more sends "57".
                    InvoiceOrderBean tmpBean = beans.get(beans.size()-1);
                    List<InvoiceOrder> orderBeen = tmpBean.getOrders();
                    InvoiceOrder tmp = orderBeen.get(orderBeen.size()-1);
                    lastOrderId = tmp.getOrderId();
                }
                if (getView() != null) {
                    getView().setList(isFresh, orders);
                }
            }

            @Override
            public boolean netRequestFail(YDNetEvent event) {
                // Shows the error view and ends the refresh or load-more state that matches this
                // request.
                if (getView() != null) {
                    getView().showErrorView();
                    getView().endLoading(isFresh);
                }
                return true;
            }
        });
    }

}
