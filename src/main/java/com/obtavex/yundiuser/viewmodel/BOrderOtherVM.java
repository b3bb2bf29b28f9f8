/*
 * Loads one status tab of the owner's order list in pages of 20 and uses an order id as the cursor
 * for load-more. status and userId come from the fragment arguments "yundi" and "yundi1". Refresh
 * and load-more requests both report to this object. netRequestSuccess tells them apart by
 * comparing the event with the stored request, replacing the list after a refresh and appending to
 * it after a load-more.
 */
package com.obtavex.yundiuser.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.NetRequest;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.bean.BOrderInfo;
import com.obtavex.user.base.request.Net;
import com.obtavex.yundiuser.view.fragment.BOrderOtherFragment;

import java.util.ArrayList;
import java.util.List;

public class BOrderOtherVM extends AbstractViewModel<BOrderOtherFragment> implements OnYDNetEventListener {
    private int status;//进行中，已完成，已取消/已拒绝
    public List<BOrderInfo> orderListInfos = new ArrayList<>();
    private String emptyMessage;
    private long userId;
    /**
     * 0 sends a refresh. A positive value is passed to the server as the load-more cursor.
     */
    public long mCarOrderId = 0;//大于0时加载更多
    private NetRequest refreshRequest;
    private NetRequest loadMoreRequest;

    @Override
    public void onBindView(@NonNull BOrderOtherFragment view) {
        super.onBindView(view);
        status = getView().getArguments().getInt("yundi");
        userId = getView().getArguments().getLong("yundi1");
        //根据不同的状态显示不同提示消息
        switch (status) {
            case 0:
                emptyMessage = "当前暂无进行中订单";
                break;
            case 1:
                emptyMessage = "当前暂无已完成订单";
                break;
            case 2:
                emptyMessage = "当前暂无已取消/已拒绝订单";
                break;
        }
        // While the static needRefreshOrderList flag is true, binding sends no request.
        if (!BOrderOtherFragment.needRefreshOrderList) {
            getData(0L);
        }
    }


    public void getData(long carOrderId) {
        mCarOrderId = carOrderId;
        // The request is kept in a separate field for each kind so that netRequestSuccess can tell
        // which one responded.
        if (mCarOrderId > 0) {
            loadMoreRequest = Net.get().getCarMasterOrder(status, carOrderId, userId, 20).showProgress(getView()).execute(this);
        } else {
            refreshRequest = Net.get().getCarMasterOrder(status, carOrderId, userId, 20).showProgress(getView()).execute(this);
        }
    }



    @Override
    public void netRequestSuccess(YDNetEvent event) {
        if (event.whatEqual(refreshRequest)) {
            BOrderOtherFragment.needRefreshOrderList = false;
            // A refresh builds a new list instead of clearing the old one, so the list passed
            // earlier to setData is left as it was.
            orderListInfos = new ArrayList<>();
            List<BOrderInfo> list = (List<BOrderInfo>) event.getNetResult();
            if (list != null && list.size() > 0) {
                orderListInfos.addAll(list);
            }
            getView().setData(orderListInfos);
            if (orderListInfos.size() > 0) {
                getView().showDataView();
            } else {
                getView().showEmptyView(emptyMessage);
            }
            getView().mRefreshLayout.endRefreshing();
            getView().mRefreshLayout.endLoadingMore();
        } else if (event.whatEqual(loadMoreRequest)) {
            List<BOrderInfo> list = (List<BOrderInfo>) event.getNetResult();
            if (list != null && list.size() > 0) {
                orderListInfos.addAll(list);
            } else {
                // An empty page only shows a toast. The existing list is set again and the data
                // view stays.
                ToastUtils.showCustomMessage("已没有更多数据");
            }
            getView().setData(orderListInfos);
            getView().showDataView();
            getView().mRefreshLayout.endRefreshing();
            getView().mRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public boolean netRequestFail(YDNetEvent event) {
        // Only a failed refresh shows the error view. A failed load-more keeps the list already on
        // screen.
        if (event.whatEqual(refreshRequest)) {
            if (getView() != null) {
                getView().showErrorView();
            }
        }
        // Both endRefreshing and endLoadingMore are called on failure.
        if (getView() != null) {
            getView().mRefreshLayout.endRefreshing();
            getView().mRefreshLayout.endLoadingMore();
        }
        return false;
    }

}
