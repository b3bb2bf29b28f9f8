/*
 * Holds the closed-order list for CloseOrderFragment and fills it page by page from the order list
 * API with status "3". lastOrderId is the paging cursor: "0" asks for the first page, and after
 * each non-empty page it becomes the id of that page's last order.
 */
package com.obtavex.user.ddt.viewmodel;

import com.obtavex.user.base.request.Net;
import com.obtavex.user.ddt.bean.DdtOrderListBean;
import com.obtavex.user.ddt.fragment.CloseOrderFragment;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnDDTNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

import java.util.ArrayList;
import java.util.List;

public class CloseOrderVM extends AbstractViewModel<CloseOrderFragment> {
    private List<DdtOrderListBean> orderBeans = new ArrayList<>();
    private String lastOrderId = "0";
    /**
     * Returns null instead of throwing for a position outside the list.
     */
    public DdtOrderListBean getOrderBean(int position){
        if(position>=0 && position< orderBeans.size())
            return orderBeans.get(position);
        return null;
    }

    public void getOrderList(final boolean isBackground) {
        if (isBackground) {
            // A refresh starts again from the first page; load-more keeps the cursor left by the
            // previous page.
            lastOrderId = "0";

        }
        Net.getNew().getApi().list("3",lastOrderId).showProgress(getView()).executeDDT(new OnDDTNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent event) {
                List<DdtOrderListBean> datas = (List<DdtOrderListBean>) event.getNetResult();
                if (isBackground) {
                    orderBeans.clear();
                } else {
                    // An empty load-more page closes the footer. The accumulated list is still
                    // pushed to the view below, so setOrderList runs as well.
                    if (datas.size() == 0 && getView() != null) {
                        getView().endLoadingMore();
                    }
                }
                for (DdtOrderListBean order : datas) {
                    orderBeans.add(order);
                }
                if (datas.size() != 0)
                    lastOrderId = "" + (datas.get(datas.size() - 1).getOrderId());
                if (getView() != null) {
                    getView().setOrderList(orderBeans,isBackground);
                }
            }

            @Override
            public boolean netRequestFail(YDNetEvent event) {
                if(getView()!=null) {
                    getView().showErrorView();
                    getView().endLoading(isBackground);
                }
                return true;
            }
        });
    }
}
