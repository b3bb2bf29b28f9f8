/*
 * Pages through the logged-in user's trip orders of a chosen status, 20 at a time, and feeds them
 * to a fragment. The view model is its own network listener, and each response is matched against
 * the latest request handle so that responses to earlier requests are ignored. The caller sets
 * orderListStatus and isRefresh before calling loadListData; a refresh starts from id 0, while
 * load-more continues after lastCarOrderId and shows a progress dialog.
 */
package com.obtavex.yundiuser.viewmodel.zhuanche;

import android.support.annotation.NonNull;

import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.NetRequest;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.bean.RentCarInfo;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.request.Net;
import com.obtavex.yundiuser.view.fragment.CJourneyingFragment;

import java.util.ArrayList;
import java.util.List;

public class CJourneyingVM extends AbstractViewModel<CJourneyingFragment> implements OnYDNetEventListener {
    /**
     * Starts true so the first load triggered on bind is a refresh.
     */
    private boolean isRefresh = true;
    private NetRequest request;
    private int pageNumber = 1;
    private List<RentCarInfo> rentCarList = new ArrayList<>();
    private int lastCarOrderId = 0;
    private int orderListStatus;

    public int getOrderListStatus() {
        return orderListStatus;
    }

    public void setOrderListStatus(int orderListStatus) {
        this.orderListStatus = orderListStatus;
    }

    public void setIsRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    @Override
    public void onBindView(@NonNull CJourneyingFragment view) {
        super.onBindView(view);
        if (getView() != null)
            loadListData();
    }

    public void loadListData() {
        // When logged out nothing is requested, so the view is left as it was.
        if (DataCache.getInstance().getLoginState()) {
            if (isRefresh) {
                lastCarOrderId = 0;
                // Refreshes send no progress dialog, unlike load-more.
                request = Net.get().getCJourneying(orderListStatus, 0, 20).execute(this);
            } else {
                request = Net.get().getCJourneying(orderListStatus, lastCarOrderId, 20)
                        .showProgress(getView()).execute(this);
            }
        }
    }

    @Override
    public void netRequestSuccess(YDNetEvent event) {
        // Only the response to the latest stored request is handled.
        if (event.whatEqual(request)) {
            List<RentCarInfo> tmp = (List<RentCarInfo>) event.getNetResult();
            if (tmp.size() != 0 && getView() != null) {
                if (isRefresh) {
                    getView().setDataView();
                    getView().refreshData(tmp);
                } else {
                    getView().moreData(tmp);
                }
                // The cursor becomes the last item's carOrderId parsed as an int; e.g. a page
                // ending with "312" makes the next load-more start at 312, and a non-numeric id
                // throws.
                lastCarOrderId = Integer.parseInt(tmp.get(tmp.size() - 1).getCarOrderId());
            } else if (lastCarOrderId == 0 && getView() != null) {  //没有数据并且是首次
                getView().showEmptyView();
                getView().endLoading(isRefresh);
            } else {
                // Every remaining case shows a "no more data" toast and ends loading if a view is
                // bound.
                ToastUtils.showCustomMessage("已没有更多数据");
                if (getView() != null)
                    getView().endLoading(isRefresh);
            }
        }
    }

    @Override
    public boolean netRequestFail(YDNetEvent event) {
        // Failures of earlier requests are ignored, and so are failures while no view is bound.
        if (event.whatEqual(request) && getView() != null) {
            getView().showErrorView();
            getView().endLoading(isRefresh);
        }
        return false;
    }
}
