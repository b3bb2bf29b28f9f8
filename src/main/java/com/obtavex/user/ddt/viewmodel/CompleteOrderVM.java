/*
 * Keeps the completed-order list for CompleteOrderFragment and fills it page by page from the
 * order list API with status "1". lastOrderId is the paging cursor: it is reset to "0" for a
 * refresh and moved to the last order id of each appended page. Every non-empty success hands the
 * whole accumulated list to the view.
 */
package com.obtavex.user.ddt.viewmodel;

import com.obtavex.user.base.request.Net;
import com.obtavex.user.ddt.bean.DdtOrderListBean;
import com.obtavex.user.ddt.fragment.CompleteOrderFragment;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnDDTNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

import java.util.ArrayList;
import java.util.List;

public class CompleteOrderVM extends AbstractViewModel<CompleteOrderFragment> {
    private List<DdtOrderListBean> orderBeans = new ArrayList<>();
    private String lastOrderId = "0";
    public DdtOrderListBean getOrderBean(int position){
        if(position>=0 && position< orderBeans.size())
            return orderBeans.get(position);
        return null;
    }

    public void getOrderList(final boolean isBackground) {
        if (isBackground) {
            lastOrderId = "0";
        }
        Net.getNew().getApi().list("1",lastOrderId).showProgress(getView()).executeDDT(new OnDDTNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent event) {
                List<DdtOrderListBean> datas = (List<DdtOrderListBean>) event.getNetResult();
                if (isBackground) {
                    orderBeans.clear();
                } else {
                    // An empty load-more page only closes the footer and returns, leaving the list
                    // and the cursor unchanged.
                    if (datas.size() == 0) {
                        if (getView() != null) {
                            getView().endLoadingMore();
                        }
                        return;
                    }
                }
                for (DdtOrderListBean order : datas) {
                    orderBeans.add(order);
                }
                // A non-empty orderBeans here implies a non-empty datas: a refresh cleared the
                // list before adding, and an empty load-more page returned above. So datas.get
                // never sees an empty page.
                if (orderBeans.size() != 0)
                    lastOrderId = "" + (datas.get(datas.size() - 1).getOrderId());
                if (getView() != null) {
                    getView().setOrderList(orderBeans,isBackground);
                }
            }

            @Override
            public boolean netRequestFail(YDNetEvent event) {
                // On failure the error view is shown and whichever indicator the request came from
                // is closed; the list keeps its earlier contents.
                if(getView()!=null) {
                    getView().showErrorView();
                    getView().endLoading(isBackground);
                }
                return true;
            }
        });
    }


}
