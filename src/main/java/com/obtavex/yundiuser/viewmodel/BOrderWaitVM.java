/*
 * Loads, pages and acts on the owner's pending orders for BOrderWaitFragment. One NetRequest field
 * is kept for each purpose, and the shared callbacks compare every event with those fields to tell
 * a full refresh, a load-more page, an agree and a refuse apart. A refresh replaces
 * orderListInfos, a load-more appends to it, and agree or refuse set the OwnerFragment refresh
 * flag.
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
import com.obtavex.yundiuser.view.fragment.BOrderWaitFragment;
import com.obtavex.yundiuser.view.fragment.OwnerFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单列表待确定ViewModel
 */

public class BOrderWaitVM extends AbstractViewModel<BOrderWaitFragment> implements OnYDNetEventListener {
    public List<BOrderInfo> orderListInfos = new ArrayList<>();
    /**
     * Set only by a full refresh: false when fewer than 20 items came back, true when a full page
     * of 20 arrived.
     */
    public boolean haveMore = true;
    private NetRequest listRequest;
    public long mCarOrderId = 0;
    private NetRequest loadMoreRequest;
    private NetRequest refuseRequest;
	private NetRequest agreeRequest;
    /**
     * Kept from the last dealOrder call so the agree success dialog gets the id of the order that
     * was handled.
     */
    public long dealOrderId = 0;

	private long masterId;

    @Override
    public void onBindView(@NonNull BOrderWaitFragment view) {
        super.onBindView(view);
	    // masterId comes from the "yundi1" argument that BOrdersManagementVM puts on this
	    // fragment, and every list request sends it.
	    masterId = getView().getArguments().getLong("yundi1");
        if (getView() != null) {
            getData(0);
        }
    }

    /**
     * An id of 0 or less is stored as listRequest and a positive id as loadMoreRequest; the call
     * is otherwise the same, and both ask for 20 orders, the size the refresh handler checks when
     * it sets haveMore.
     */
    public void getData(long mCarOrderId) {

        this.mCarOrderId = mCarOrderId;
        if(mCarOrderId > 0){
            loadMoreRequest = Net.get().getCarMasterOrder( 3,  mCarOrderId, masterId, 20).
                    showProgress(getView()).
                    execute(this);
        }else{
            listRequest = Net.get().getCarMasterOrder( 3,  mCarOrderId, masterId, 20).
                    showProgress(getView()).
                    execute(this);
        }
    }

    public void dealOrder(BOrderInfo bOrderInfo, boolean isAgree) {
        dealOrderId = bOrderInfo.getCarOrderId();
        // Orders with type 2 use the company endpoint, sending 1 to agree and 2 to refuse; all
        // other orders use the plain endpoint with 0 to agree and 1 to refuse.
        if(bOrderInfo.getOrderType() == 2){
	        if (isAgree) {
		        agreeRequest = Net.get().carMasterAgreeOrRefuseOrderCompany(dealOrderId, 1).showProgress(getView()).execute(this);
	        } else {
		        refuseRequest = Net.get().carMasterAgreeOrRefuseOrderCompany(dealOrderId, 2).showProgress(getView()).execute(this);
	        }
        }else{
	        if (isAgree) {
		        agreeRequest = Net.get().carMasterAgreeOrRefuseOrder(dealOrderId, 0).showProgress(getView()).execute(this);
	        } else {
		        refuseRequest = Net.get().carMasterAgreeOrRefuseOrder(dealOrderId, 1).showProgress(getView()).execute(this);
	        }
        }

    }

    @Override
    public void netRequestSuccess(YDNetEvent event) {
        if (event.whatEqual(listRequest)) {
            // A fresh list is created so a refresh drops earlier pages; a null or empty result
            // leaves haveMore as it was and shows the empty view.
            orderListInfos = new ArrayList<>();
            List<BOrderInfo> mDate = (List<BOrderInfo>) event.getNetResult();
            if (mDate != null && mDate.size() > 0) {
                orderListInfos.addAll(mDate);
	            if (mDate.size()<20) {
		            haveMore = false;
	            } else {
		            haveMore = true;
	            }
            }
            if (getView() != null) {
                getView().setData(orderListInfos);
	            if (orderListInfos.size()>0) {
		            getView().showDataView();
	            } else {
		            getView().showEmptyView("当前暂无待处理订单");
	            }
                getView().mRefreshLayout.endRefreshing();
            }
        } else if (event.whatEqual(loadMoreRequest)) {
            List<BOrderInfo> mDate = (List<BOrderInfo>) event.getNetResult();
            // An empty or null page shows a toast saying there is no more data and leaves the list
            // unchanged, yet the data view is still shown.
            if (mDate != null && mDate.size() > 0) {
                orderListInfos.addAll(mDate);
            } else {
                ToastUtils.showCustomMessage("已没有更多数据");
            }
            if (getView() != null) {
                getView().setData(orderListInfos);
                getView().showDataView();
                getView().mRefreshLayout.endLoadingMore();
            }
        } else if (event.whatEqual(refuseRequest)) {
            OwnerFragment.needRefreshOwnCar = true;
            ToastUtils.showCustomMessage(event.repMsg);
            // After a refuse, the first page is fetched again, while an agreed order leaves the
            // list as it is and only opens the dialog with dealOrderId.
            getData(0);
        } else if (event.whatEqual(agreeRequest)) {
            OwnerFragment.needRefreshOwnCar = true;
            if (getView() != null) {
                getView().showAgreenOkDialog(dealOrderId);
            }
        }
    }

    @Override
    public boolean netRequestFail(YDNetEvent event) {
        // Only refresh and load-more failures change the view; a failed agree or refuse request
        // ends here with nothing shown.
        if (event.whatEqual(listRequest)) {
            if (getView() != null) {
                getView().showErrorView();
                getView().mRefreshLayout.endRefreshing();
            }
        } else if (event.whatEqual(loadMoreRequest)) {
            if (getView() != null) {
                getView().mRefreshLayout.endLoadingMore();
            }
        }
        return false;
    }

}
