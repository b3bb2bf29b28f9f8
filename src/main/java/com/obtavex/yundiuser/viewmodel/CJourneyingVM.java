/*
 * Loads a list of orders for CJourneyingFragment in pages of 20, filtered by orderListStatus.
 * Paging uses lastOrderId as a cursor. A refresh resets it to 0, and each non-empty page moves it
 * to the id of the last order, so the next load-more continues from there. netRequestSuccess
 * chooses between the empty view, the no-more-data toast, replacing the list and appending to it.
 * netRequestFail shows the error view.
 */
package com.obtavex.yundiuser.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.NetRequest;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.RentCarInfo;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.request.Net;
import com.obtavex.yundiuser.view.fragment.CJourneyingFragment;

import java.util.ArrayList;
import java.util.List;

public class CJourneyingVM extends AbstractViewModel<CJourneyingFragment> implements OnYDNetEventListener {

    private boolean isRefresh = true;
    private int pageIndex = 1;
    /**
     * Cursor sent with each request; 0 means start from the beginning.
     */
    private int lastOrderId = 0;
    private int orderListStatus;
    private NetRequest listRequest;
    private List<RentCarInfo> rentCarInfos = new ArrayList<>();

    /**
     * 当绑定视图后被调用
     */
    @Override
    public void onBindView(@NonNull CJourneyingFragment view) {
        super.onBindView(view);
        if (getView() != null) {
            loadListData();
        }
    }

    public void setOrderListStatus(int orderListStatus) {
        this.orderListStatus = orderListStatus;
    }

    public int getOrderListStatus() {
        return orderListStatus;
    }

    public void setIsRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public void loadListData() {
        // Nothing is requested while logged out. A refresh runs without a progress dialog, and a
        // load-more shows one.
        if (DataCache.getInstance().getLoginState()) {
            if (isRefresh) {
                lastOrderId = 0;
                listRequest = Net.get().getCJourneying(orderListStatus, lastOrderId, 20).execute(this);
            } else {
                listRequest = Net.get().getCJourneying(orderListStatus, lastOrderId, 20).showProgress(getView()).execute(this);
            }
        }
    }

    @Override
    public void netRequestSuccess(YDNetEvent event) {
        if(event.whatEqual(listRequest)){
            List<RentCarInfo> datas = (List<RentCarInfo>) event.getNetResult();
            // An empty page while the cursor is 0 means the list itself is empty, and an empty
            // page later means the end was reached. A detached view also falls into the toast
            // branch, and the cursor stays where it was.
            if(datas.size()==0 || getView()==null){
                if(lastOrderId==0 && getView()!=null) {
                    getView().setEmptyViewIco(R.mipmap.no_list_cio);
                    getView().showEmptyView();
                    getView().endLoading(isRefresh);
                }else{
                    if(getView()!=null) {
                        getView().endLoading(isRefresh);
                    }
                    ToastUtils.showCustomMessage("已没有更多数据");
                }
                return;
            }
            if(isRefresh){
                getView().setDataView();
                getView().refreshData(datas);
            }else {
                getView().moreData(datas);
            }
            // Example: if the page ends with order id "153", the next load-more sends 153 as the
            // cursor.
            lastOrderId = Integer.parseInt(datas.get(datas.size() - 1).getCarOrderId());
        }
    }

    @Override
    public boolean netRequestFail(YDNetEvent event) {
        // Only failures of the list request touch the view; every path returns false.
        if(event.whatEqual(listRequest)){
            if(getView()!=null){
                getView().showErrorView();
                getView().endLoading(isRefresh);
            }
            return false;
        }
        return false;
    }
}
