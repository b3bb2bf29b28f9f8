/*
 * Pages through the current user's chartered orders of one category, using the pid of the last
 * order received as the cursor. A refresh resets the cursor to "0" and replaces the list. A
 * load-more appends to it, or ends loading when the server sends nothing more. Each result passes
 * to the view's setOrderList along with the refresh flag. A failure shows the error view instead.
 */
package com.obtavex.user.baoche.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.user.baoche.bean.BaocheOrderBean;
import com.obtavex.user.baoche.fragment.BaocheOrderDetailListFragment;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnDDTNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

import java.util.ArrayList;
import java.util.List;

public class BaocheOrderDetailListVM extends AbstractViewModel<BaocheOrderDetailListFragment> {

    /**
     * Holds every page received so far; the view gets this same list object on each update.
     */
    private List<BaocheOrderBean> orderList = new ArrayList<>();
    /**
     * "0" requests the first page; after each non-empty response it holds the last order's pid.
     */
    private String lastOrderId = "0";
    /**
     * Must be set before the view binds, because onBindView requests the first page with this
     * value.
     */
    private int category = 11;//11.待支付，12.已完成，13.已取消

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    @Override
    public void onBindView(@NonNull BaocheOrderDetailListFragment view) {
        super.onBindView(view);
        getOrderList(true);
    }

    /**
     * Returns null for a position outside the loaded list.
     */
    public String getOrderId(int position) {
        if (position < 0 || position >= orderList.size()) {
            return null;
        }
        return orderList.get(position).getPid();
    }

    public void getOrderList(final boolean refresh) {
        if (refresh) {
            lastOrderId = "0";
        }
        // Sends user id, cursor and category, and shows a progress indicator on the view while the
        // request runs.
        Net.getNew().getApi().getCharteredOrderList(DataCache.getInstance().getUser().getUserId(), lastOrderId, category).showProgress(getView()).executeDDT(new OnDDTNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent entity) {
                List<BaocheOrderBean> list = (List<BaocheOrderBean>) entity.getNetResult();
                // A refresh clears old orders even when the new page is empty, so the view then
                // gets an empty list.
                if (refresh) {
                    orderList.clear();
                } else if (list.size() == 0) {
                    if (getView() != null) {
                        // An empty load-more leaves the list and cursor as they were and only
                        // stops the loading indicator.
                        getView().endLoadingMore();
                    }
                    return;
                }
                for(BaocheOrderBean bean :list){
                    orderList.add(bean);
                }
                if (orderList.size() != 0) {
                    // The guard checks the whole list, so an empty refresh leaves the cursor at
                    // "0". Otherwise, if this page ends with pid 28, the next load-more sends
                    // "28".
                    lastOrderId = list.get(list.size()-1).getPid() + "";
                }


                if (getView() != null) {
                    getView().setOrderList(orderList,refresh);
                }
            }

            @Override
            public boolean netRequestFail(YDNetEvent entity) {
                if (getView() != null) {
                    // Passing refresh tells the view whether to stop the pull-to-refresh or the
                    // load-more indicator.
                    getView().showErrorView();
                    getView().endLoading(refresh);
                }
                return true;
            }
        });
    }
}
