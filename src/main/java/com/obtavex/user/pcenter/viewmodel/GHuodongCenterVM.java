/*
 * Loads the activity list page by page, starting automatically when the view binds. getOrderList
 * either restarts from the marker "0" or continues from the market id of the last item received.
 * Results are appended to the shared orderList, which the view displays. A loading flag drops
 * calls made while a request is in flight and only ends the view's loading indicator for them.
 */
package com.obtavex.user.pcenter.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.user.base.bean.HuodongBean;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.pcenter.activity.GHuodongCenterActivity;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

import java.util.ArrayList;
import java.util.List;

public class GHuodongCenterVM extends AbstractViewModel<GHuodongCenterActivity> {
    /**
     * Items accumulated across pages and handed to the view by reference; it is cleared only when
     * a refresh response arrives.
     */
    public List<HuodongBean> orderList = new ArrayList<>();
    /**
     * Cursor for the next page. It is "0" for the first page, otherwise the id of the last item
     * loaded; for example, a page ending with market id 57 makes the next request send "57".
     */
    private String lastMarketId = "0";
    /**
     * Set before the request and cleared in both callbacks; a call made while it is true is not
     * queued.
     */
    private boolean loading = false;

    @Override
    public void onBindView(@NonNull GHuodongCenterActivity view) {
        super.onBindView(view);
        getOrderList(true);
    }

    /**
     * 获取活动列表，refresh 为 true 时从头加载
     */
    public void getOrderList(final boolean refresh) {
        // The extra call only stops the view's refresh or load-more indicator, leaving the running
        // request untouched.
        if (loading) {
            if (getView() != null) {
                getView().endLoading(refresh);
            }
            return;
        }
        loading = true;
        if (refresh) {
            // The cursor resets at once, but the old items stay in the list until the response
            // clears it.
            lastMarketId = "0";
        }
        Net.getNew().getApi().getMarketCenterList(lastMarketId)
                .showProgress(getView()).execute(new OnYDNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent event) {
                // Every successful load clears this static flag on the activity.
                GHuodongCenterActivity.needRefreshOwnCar = false;
                List<HuodongBean> orderList1 = ((List<HuodongBean>) event.getNetResult());
                if (refresh) {
                    orderList.clear();
                }
                // A null or empty page leaves the cursor unchanged, so the next load asks from the
                // same id again.
                if (orderList1 != null && orderList1.size() > 0) {
                    for (HuodongBean order : orderList1) {
                        orderList.add(order);
                    }
                    lastMarketId = "" + orderList1.get(orderList1.size() - 1).getMarketId();
                }
                if (getView() != null) {
                    getView().setOrderList(orderList, refresh);
                }
                loading = false;
            }

            @Override
            public boolean netRequestFail(YDNetEvent event) {
                if (getView() != null) {
                    getView().showErrorView();
                    getView().endLoading(refresh);

                }
                loading = false;
                return true;
            }
        });
    }
}
