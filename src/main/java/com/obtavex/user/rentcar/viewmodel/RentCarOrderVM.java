/*
 * Pages through the logged-in user's rent-car orders for RentCarOrderFragment, filtered by
 * orderListStatus. The last order id received acts as a cursor. A refresh restarts from 0 and
 * replaces the list, while a load-more continues after lastOrderId and appends. The view model is
 * its own network listener and reacts only to events from its latest request. Nothing is requested
 * when the user is not logged in.
 */
package com.obtavex.user.rentcar.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.user.R;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.rentcar.bean.RentCarOrderBean;
import com.obtavex.user.rentcar.fragment.RentCarOrderFragment;
import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.NetRequest;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

import java.util.List;

public class RentCarOrderVM extends AbstractViewModel<RentCarOrderFragment> implements OnYDNetEventListener {
    //是否下拉刷新
    private boolean isRefresh = true;
    //订单列表请求最后一个订单ID
    private long lastOrderId = 0;
    /**
     * Sent unchanged with every list request; set it before binding, since onBindView loads at
     * once.
     */
    private int orderListStatus;
    private NetRequest request;

    @Override
    public void onBindView(@NonNull RentCarOrderFragment rentCarOrderFragment) {
        super.onBindView(rentCarOrderFragment);
        if (getView() != null)
            loadListData();
    }

    public int getOrderListStatus() {
        return orderListStatus;
    }

    public void setOrderListStatus(int orderListStatus) {
        this.orderListStatus = orderListStatus;
    }

    public void setIsRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    /**
     * Both branches send the same request and differ only in that a refresh resets the cursor
     * first. Callers choose the mode with setIsRefresh before calling.
     */
    public void loadListData() {
        if (DataCache.getInstance().getLoginState()) {
            if (isRefresh) {
                lastOrderId = 0;
                request = Net.getNew().getApi().
                        getRentCarOrderList(DataCache.getInstance().getUser().getUserId(), orderListStatus, lastOrderId).
                        showProgress(getView()).execute(this);
            } else {
                request = Net.getNew().getApi().
                        getRentCarOrderList(DataCache.getInstance().getUser().getUserId(), orderListStatus, lastOrderId).
                        showProgress(getView()).execute(this);

            }

        }
    }

    @Override
    public void netRequestSuccess(YDNetEvent event) {
        // Events from a request that has since been replaced in request are ignored.
        if (event.whatEqual(request)) {
            final List<RentCarOrderBean> orderBeans = (List<RentCarOrderBean>) event.getNetResult();
            if (orderBeans.size() != 0 && getView() != null) {
                if (isRefresh) {
                    getView().setDataView();
                    getView().refreshData(orderBeans);
                } else
                    getView().moreData(orderBeans);
                // The last item's id becomes the cursor: a page ending with order 57 makes the
                // next load-more send 57.
                lastOrderId = orderBeans.get(orderBeans.size() - 1).getRentOrderId();
            } else if (lastOrderId == 0 && getView() != null) {
                getView().setEmptyViewIco(R.mipmap.no_list_cio);
                getView().showEmptyView();
                getView().endLoading(isRefresh);
            } else {
                // An empty page after earlier pages ends loading and shows a no-more-data toast,
                // which appears even without a view.
                if (getView() != null)
                    getView().endLoading(isRefresh);
                ToastUtils.showCustomMessage("已没有更多数据");
            }
        }

    }

    @Override
    public boolean netRequestFail(YDNetEvent event) {
        if (event.whatEqual(request) && getView() != null) {
            getView().showErrorView();
            getView().endLoading(isRefresh);
        }
        return false;
    }
}
