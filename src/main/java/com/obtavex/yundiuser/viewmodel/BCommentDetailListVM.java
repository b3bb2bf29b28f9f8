/*
 * Loads the comments for one car and user in pages of 20, using the order id passed to getData as
 * a cursor. A cursor of 0 asks for the first page and replaces the list, while a positive cursor
 * asks for a further page and appends to it. When userType is 1 the ids come from the string
 * setters; otherwise they come from DataCache.tagetCarBean. Each request handle is stored, so a
 * response is routed by comparing it with refreshRequest or loadMoreRequest.
 */
package com.obtavex.yundiuser.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.NetRequest;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.bean.BCarUserConmmentInfo;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.request.Net;
import com.obtavex.yundiuser.view.activity.BCommentDetailListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Class comments：车主给用户的评价页Activity  VM
 */
public class BCommentDetailListVM extends AbstractViewModel<BCommentDetailListActivity> implements OnYDNetEventListener {

    /**
     * Holds every page loaded so far. A refresh replaces it and a load-more appends to it, and the
     * whole list is handed to the view each time.
     */
    public List<BCarUserConmmentInfo> commentInfos = new ArrayList<>();
    /**
     * The last cursor given to getData; 0 marks a first-page load.
     */
    public long mCarOrderId = 0;
    private int userType;
    private String carId;
    private String carUserId;

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setCarUserId(String carUserId) {
        this.carUserId = carUserId;
    }

    /**
     * Kept only so the callbacks can tell a refresh response from a load-more response, since both
     * use the same endpoint.
     */
    private NetRequest refreshRequest;
    private NetRequest loadMoreRequest;

    @Override
    public void onBindView(@NonNull BCommentDetailListActivity view) {
        super.onBindView(view);
        // Requests the first page as soon as the view binds, so when userType is 1 the setters
        // must run before binding. Otherwise Long.parseLong gets a null id and throws
        // NumberFormatException.
        getData(0);
    }

    /**
     * Class comments：根据 carUserId， carId
     */
    public void getData(long mCarOrderId) {
        this.mCarOrderId = mCarOrderId;
        // The four branches differ only in where the ids come from and which handle stores the
        // request.
        if (userType == 1) {
            if (mCarOrderId > 0) {
                loadMoreRequest = Net.get().getReplyByUserCar(Long.parseLong(carUserId), Long.parseLong(carId), this.mCarOrderId,
                        20).showProgress(getView()).execute(this);
            } else {
                refreshRequest = Net.get().getReplyByUserCar(Long.parseLong(carUserId), Long.parseLong(carId), this.mCarOrderId,
                        20).showProgress(getView()).execute(this);
            }
        } else {
            if (mCarOrderId > 0) {
                loadMoreRequest = Net.get().getReplyByUserCar(DataCache.tagetCarBean.getUserId(), DataCache.tagetCarBean.getCarId(), this.mCarOrderId,
                        20).showProgress(getView()).execute(this);
            } else {
                refreshRequest = Net.get().getReplyByUserCar(DataCache.tagetCarBean.getUserId(), DataCache.tagetCarBean.getCarId(), this.mCarOrderId,
                        20).showProgress(getView()).execute(this);
            }
        }
    }

    @Override
    public void netRequestSuccess(YDNetEvent event) {
        if (event.whatEqual(refreshRequest)) {
            // A new list drops the older pages, so a refresh never shows stale entries.
            commentInfos = new ArrayList<>();
            List<BCarUserConmmentInfo> mList = (List<BCarUserConmmentInfo>) event.getNetResult();
            if (mList != null && mList.size() > 0) {
                this.commentInfos.addAll(mList);
            }
            getView().setData(commentInfos);
            if (commentInfos.size() > 0)
                getView().showDataView();
            else
                getView().showEmptyView("当前暂无评价");
            getView().mRefreshLayout.endRefreshing();
        } else if (event.whatEqual(loadMoreRequest)) {
            List<BCarUserConmmentInfo> mList = (List<BCarUserConmmentInfo>) event.getNetResult();
            if (mList != null && mList.size() > 0) {
                this.commentInfos.addAll(mList);
            } else {
                // An empty further page still refreshes the view and ends the load-more spinner,
                // so the list stays as it was.
                ToastUtils.showCustomMessage("已没有更多数据");
            }
            getView().setData(commentInfos);
            getView().showDataView();
            getView().mRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public boolean netRequestFail(YDNetEvent event) {
        // On failure only the matching spinner is stopped, and the list is left unchanged.
        if (event.whatEqual(refreshRequest)) {
            getView().mRefreshLayout.endRefreshing();
        } else if (event.whatEqual(loadMoreRequest)) {
            getView().mRefreshLayout.endLoadingMore();
        }
        return false;
    }

}
