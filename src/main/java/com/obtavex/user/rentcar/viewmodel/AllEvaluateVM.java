/*
 * Loads a store's comments page by page and feeds them to AllEvaluateActivity. Paging uses the pid
 * of the last comment received as a cursor. A refresh restarts from 0, while a load-more request,
 * made after setIsRefresh(false), continues from the stored lastPid. Binding the view starts the
 * first load, so storeId should be set before then.
 */
package com.obtavex.user.rentcar.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.user.base.request.Net;
import com.obtavex.user.rentcar.activity.AllEvaluateActivity;
import com.obtavex.user.rentcar.bean.RentCarEvaluateBean;
import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.NetRequest;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

import java.util.ArrayList;
import java.util.List;

public class AllEvaluateVM extends AbstractViewModel<AllEvaluateActivity> implements OnYDNetEventListener {
    private boolean isRefresh = true;
    private NetRequest netRequest;
    private List<RentCarEvaluateBean> evaluateList = new ArrayList<>();
    private long storeId;
    /**
     * A value of 0 also means no comment has arrived yet, which netRequestSuccess uses to choose
     * the empty view over the toast.
     */
    private int lastPid = 0;

    public long getStoreId() {
        return storeId;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }


    @Override
    public void onBindView(@NonNull AllEvaluateActivity v) {
        super.onBindView(v);
        loadListData();
    }

    public void setIsRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    @Override
    public boolean netRequestFail(YDNetEvent event) {
        return false;
    }

    @Override
    public void netRequestSuccess(YDNetEvent event) {
        // Only the response to the latest request is handled, because loadListData replaces
        // netRequest on each call.
        if (event.whatEqual(netRequest)) {
            List<RentCarEvaluateBean> result = (List<RentCarEvaluateBean>) event.getNetResult();
            if (result.size() != 0 && getView() != null) {
                if (isRefresh == true) {
                    getView().setDataView();
                    getView().refreshData(result);
                } else {
                    getView().moreData(result);
                }
                // For example, a page ending with a comment whose pid is 57 makes the next
                // load-more request ask from 57.
                lastPid = result.get(result.size() - 1).getPid();

            } else {
                // An empty first page shows the no-comments view and stops the refresh. An empty
                // later page only shows a no-more-data toast.
                if (lastPid == 0 && getView() != null) {
                    getView().showEmptyView("当前暂无评论");
                    getView().endRefresh();
                } else {
                    ToastUtils.showCustomMessage("已没有更多数据");
                }

            }

        }
    }


    public void loadListData() {
        if (isRefresh == true) {
            // The two branches send the same request. The only difference is that a refresh first
            // resets the cursor to 0.
            lastPid = 0;
            netRequest = Net.getNew().getApi().getStoreComments(storeId, lastPid).showProgress(getView()).execute(this);
        } else {
            netRequest = Net.getNew().getApi().getStoreComments(storeId, lastPid).showProgress(getView()).execute(this);
        }

    }
}
