/*
 * Loads completed orders in pages for the fragment and keeps all pages fetched so far. A refresh
 * resets the lastOrderId cursor to "0" and, once the response arrives, replaces the stored list.
 * Load-more calls append to it and move the cursor to the id of the last order returned. The
 * fragment receives the full list after every successful response.
 */
package com.obtavex.yundiuser.viewmodel.ddt;

import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnDDTNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.bean.ddt.DdtOrderListBean;
import com.obtavex.user.base.request.Net;
import com.obtavex.yundiuser.view.fragment.ddt.CompleteOrderFragment;

import java.util.ArrayList;
import java.util.List;

public class CompleteOrderVM extends AbstractViewModel<CompleteOrderFragment> {
    private List<DdtOrderListBean> orderList = new ArrayList<>();
    /**
     * Paging cursor; "0" means start from the first page.
     */
    private String lastOrderId = "0";

    /**
     * Out-of-range positions give null.
     */
    public DdtOrderListBean getOrderBean(int position){
        if (position < 0 || position >= orderList.size()){
            return null;
        }
        return orderList.get(position);
    }

    /**
     * Example: after pages ending in orders 30 and 22, the cursor is "22" and the next load-more
     * sends "22". An empty load-more response tells the fragment that no more pages exist.
     */
    public void getOrderList(final boolean refresh){
        if(refresh){
            lastOrderId = "0";
        }
        Net.getDdt().getApi()
                .list(DdtOrderListVM.COMPLETEPAYORDERLIST,lastOrderId)
                .showProgress(getView())
                .executeDDT(new OnDDTNetEventListener() {
                    @Override
                    public void netRequestSuccess(YDNetEvent event) {
                        List<DdtOrderListBean> beans = (List<DdtOrderListBean>)event.getNetResult();
                        // An empty refresh response still clears the list, and endLoadingMore is
                        // not called.
                        if(refresh){
                            orderList.clear();
                        }else if(beans.size()==0 && getView()!=null){
                            getView().endLoadingMore();
                        }
                        for(DdtOrderListBean bean:beans){
                            orderList.add(bean);
                        }
                        if(beans.size()!=0){
                            lastOrderId = beans.get(beans.size()-1).getOrderId()+"";
                        }
                        if(getView()!=null){
                            getView().setOrderList(orderList,refresh);
                        }
                    }

                    // The error view is shown and the loading state for the current mode is ended;
                    // stored orders are kept.
                    @Override
                    public boolean netRequestFail(YDNetEvent event) {
                        if(getView()!=null){
                            getView().showErrorView();
                            getView().endLoading(refresh);
                        }
                        return true;
                    }
                });
    }
}
