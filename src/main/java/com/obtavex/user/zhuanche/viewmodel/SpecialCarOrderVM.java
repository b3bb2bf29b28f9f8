/*
 * Loads one tab of the user's special-car order list page by page and passes each page to the
 * bound fragment. orderListStatus selects the tab, which the empty-list messages map as 0, 1 and
 * 2. isRefresh chooses between restarting from the top and appending. lastScoId is the cursor for
 * the next page, taken from the last order of each non-empty page. Loading starts on bind and only
 * while logged in, and only the response to the latest request is handled.
 */
package com.obtavex.user.zhuanche.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.user.R;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.zhuanche.bean.SpecialCarInfo;
import com.obtavex.user.zhuanche.fragment.SpecialCarOrderFragment;
import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.NetRequest;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

import java.util.ArrayList;
import java.util.List;

public class SpecialCarOrderVM extends AbstractViewModel<SpecialCarOrderFragment> implements OnYDNetEventListener {
    /**
     * Holds the latest request; whatEqual ignores events from any other request.
     */
    private NetRequest request;
    public List<SpecialCarInfo> carInfoList = new ArrayList<>();

    private boolean isRefresh = true;
    /**
     * A lastScoId of 0 marks the first page, which decides whether an empty response shows the
     * empty view or a "no more data" toast.
     */
    private int pageIndex = 1, lastScoId = 0, orderListStatus;
    public String reason; /*取消订单原因*/

    @Override
    public void onBindView(@NonNull SpecialCarOrderFragment view) {
        super.onBindView(view);
        if (getView() != null) {
            loadListData();
        }
    }

    public int getOrderListStatus() {
        return orderListStatus;
    }

    public void setOrderListStatus(int status) {
        this.orderListStatus = status;
    }

    public void setIsRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public void loadListData() {
        // Nothing is sent while logged out, so no callback runs and the view keeps its state.
        if (DataCache.getInstance().getLoginState()) {
            if (isRefresh) {
                // A refresh resets the cursor so the query starts from the first page.
                lastScoId = 0;
                request = Net.getNew().getApi().getSCorderList(lastScoId, orderListStatus).execute(SpecialCarOrderVM.this);
            } else {
                // Only load-more requests show a progress dialog on the view.
                request = Net.getNew().getApi().getSCorderList(lastScoId, orderListStatus).showProgress(getView()).execute(SpecialCarOrderVM.this);
            }
        }
    }

    @Override
    public void netRequestSuccess(YDNetEvent event) {
        if (event.whatEqual(request)) {
            List<SpecialCarInfo> list = (List<SpecialCarInfo>) event.getNetResult();
            // carInfoList is replaced by the latest page only; pages are not accumulated here.
            carInfoList = list;
            // Static flag shared by every order-list fragment.
            SpecialCarOrderFragment.needRefreshOwnCar = false; // 刷新列表订单数据后，设置下次刷新列表不刷新
            if (list.size() != 0 && getView() != null) {
                if (isRefresh) {
                    getView().setDataView();
                    getView().refreshData(list);
                } else {
                    getView().moreData(list);
                }
                // The next cursor is the last order's scoId, which must be numeric for parseInt. A
                // page ending with scoId "57" makes the next load-more start from 57.
                lastScoId = Integer.parseInt(list.get(list.size() - 1).getScoId());
            } else if (lastScoId == 0 && getView() != null) {
                getView().setEmptyViewIco(R.mipmap.no_list_cio);
                getView().showEmptyView();
                switch (orderListStatus) {
                    case 0:
                        getView().showEmptyView("当前暂无进行中订单");
                        break;
                    case 1:
                        getView().showEmptyView("当前暂无已完成订单");
                        break;
                    case 2:
                        getView().showEmptyView("当前暂无已取消订单");
                        break;
                }
                getView().endLoading(isRefresh);
            } else {
                ToastUtils.showCustomMessage("已没有更多数据");
                if (getView() != null) {
                    getView().endLoading(isRefresh);
                }
            }
        }
    }

    @Override
    public boolean netRequestFail(YDNetEvent event) {
        if (event.whatEqual(request)) {
            if (getView() != null) {
                getView().showErrorView();
                getView().endLoading(isRefresh);
            }
        }
        return false;
    }

    /**
     * 取消订单
     */
    public void cancelOrder(String scoId, String orderNo) {
        // Only scoId and the reason field are sent, so reason must be set before the call.
        Net.getSocket().cancelOrder(scoId, reason);
    }
}
