/*
 * Loads the user's unpaid orders page by page for a fragment, cancels an order, and fetches an
 * order's details before handing its payment fields to the view. getOrderList keeps a growing list
 * and a cursor taken from the id of the last order received. A refresh resets the cursor to "0"
 * and clears the list only when the response arrives. cancelOrder reloads from the first page on
 * success, and getOrderBean reads by position from the same list object the view was given.
 */
package com.obtavex.yundiuser.viewmodel.ddt;

import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnDDTNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.bean.ddt.DdtOrderDetails;
import com.obtavex.yundiuser.bean.ddt.DdtOrderListBean;
import com.obtavex.user.base.request.Net;
import com.obtavex.yundiuser.view.fragment.ddt.WaitPayOrderFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 等待支付订单
 */
public class WaitPayOrderVM extends AbstractViewModel<WaitPayOrderFragment> {

    /**
     * Grows across pages; the view receives this same list object, so it changes in place on every
     * load.
     */
    private List<DdtOrderListBean> orderBeans = new ArrayList<>();

    /**
     * Cursor sent as the second list parameter: "0" asks for the first page, after that it holds
     * the id of the last order received.
     */
    private String lastOrderId = "0";

    /**
     * 根据索引返回对应订单
     */
    public DdtOrderListBean getOrderBean(int position) {
        // Out-of-range positions such as -1 or size() yield null instead of throwing.
        if (position >= 0 && position < orderBeans.size()) {
            return orderBeans.get(position);
        }
        return null;
    }

    public void getOrderList(final boolean isRefresh) {
        if (isRefresh) {
            lastOrderId = "0";
        }
        Net.getDdt().getApi().list("2", lastOrderId)
                .showProgress(getView()).executeDDT(new OnDDTNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent event) {
                List<DdtOrderListBean> tmp = (List<DdtOrderListBean>) event.getNetResult();
                // Clearing only after the response keeps the old rows in the list while a refresh
                // is still in flight.
                if (isRefresh) {
                    orderBeans.clear();
                } else if (tmp.size() == 0 && getView() != null) {
                    getView().endLoadingMore();
                }
                for (DdtOrderListBean bean : tmp) {
                    orderBeans.add(bean);
                }
                // The cursor moves only when a page has items; e.g. a page whose last order id is
                // 57 makes the next load-more send "57".
                if (tmp.size() != 0) {
                    lastOrderId = tmp.get(tmp.size() - 1).getOrderId() + "";
                }
                if (getView() != null) {
                    getView().setOrderList(orderBeans, isRefresh);
                }
            }

            @Override
            public boolean netRequestFail(YDNetEvent event) {
                if (getView() != null) {
                    getView().showErrorView();
                    getView().endLoading(isRefresh);
                }
                return true;
            }
        });
    }


    /**
     * 取消待支付订单
     *
     * @param orderId
     */
    public void cancelOrder(String orderId) {
        // Null or empty ids return before any request is made.
        if (orderId == null || orderId.equals("")) {
            return;
        }
        Net.getDdt().getApi().cancel(orderId).showProgress(getView())
                .executeDDT(new OnDDTNetEventListener() {
                    @Override
                    public void netRequestSuccess(YDNetEvent event) {
                        // Reloads from the first page so the list reflects the cancellation.
                        getOrderList(true);
                    }
                });
    }

    /**
     * 查询订单详情后跳转到付款页面
     *
     * @param orderId 订单Id
     */
    public void goPay(String orderId) {
        Net.getDdt().getApi().detail(orderId)
                .showProgress(getView())
                .executeDDT(new OnDDTNetEventListener() {
                    @Override
                    public void netRequestSuccess(YDNetEvent event) {
                        DdtOrderDetails ddtOrderDetails = (DdtOrderDetails) event.getNetResult();
                        // Navigation to payment happens only with a non-null detail and a bound
                        // view.
                        if (ddtOrderDetails != null && getView() != null) {
                            getView().goPay(ddtOrderDetails.getOrderId(), ddtOrderDetails.getPayAmount(), ddtOrderDetails.getSurplusTime());
                        }
                    }
                });
    }
}
