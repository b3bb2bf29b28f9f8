/*
 * Shows the user's saved cars and lets them remove one. getCollectCar fetches the list and
 * cancelCar removes an entry. Both replies come to netRequestSuccess, which tells them apart by
 * the stored request handles. The isRefresh flag, set through setIsRefresh, decides whether a list
 * reply replaces the shown data or is appended to it.
 */
package com.obtavex.yundiuser.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.NetRequest;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.CarCollectModel;
import com.obtavex.user.base.request.Net;
import com.obtavex.yundiuser.view.activity.GCarCollectActivity;

import java.util.ArrayList;
import java.util.List;

public class GCarCollectVM extends AbstractViewModel<GCarCollectActivity> implements OnYDNetEventListener {
    public GCarCollectVM() {
    }

    private NetRequest<List<CarCollectModel>> collectCarRequest;
    private NetRequest cancelCarRequest;

    /**
     * True means a list reply replaces what is shown, and false means it is appended; it starts
     * true so the first load on bind is a replacement.
     */
    private boolean isRefresh = true;
    private int page = 1;
    private List<CarCollectModel> carList = new ArrayList<>();

    @Override
    public void onBindView(@NonNull GCarCollectActivity view) {
        super.onBindView(view);
        if(getView() != null){
            getView().setTitle(getView().getResources().getString(R.string.car_collect));
            getView().setRightRes("", 0, 0);
            getCollectCar();
        }
    }

    /**
     * 设置刷新加载
     *
     * @param refresh
     */
    public void setIsRefresh(boolean refresh) {
        // Only a refresh starts a fetch here; setting load-more mode just changes how the next
        // list reply is applied, and that fetch must come from a separate getCollectCar call.
        isRefresh = refresh;
        if (isRefresh) {
            getCollectCar();
        }
    }

    /**
     * 获取收藏的车
     */
    public void getCollectCar() {
        // The request carries no paging argument, so a load-more reply comes from the same call as
        // a refresh.
        collectCarRequest = Net.get().getCollectCar().showProgress(getView()).execute(this);
    }

    public void cancelCar(String carId) {
        cancelCarRequest = Net.get().cancelCollectCar(carId).showProgress(getView()).execute(this);
    }

    @Override
    public void netRequestSuccess(YDNetEvent event) {
        if(event.whatEqual(collectCarRequest)) {
            List<CarCollectModel> carData = (List<CarCollectModel>) event.getNetResult();
            // On refresh, an empty or null reply shows the empty view with its icon and stops the
            // refresh indicator; a non-empty reply replaces the list without calling endRefresh
            // here.
            if (isRefresh) {
                // 下拉刷新
                if (carData == null || carData.size() <= 0) {
                    if(getView() != null){
                        getView().setEmptyViewIco(R.mipmap.no_keep);
                        getView().showEmptyView("您还没有收藏车辆哦");
                        getView().endRefresh();
                    }
                } else {
                    if(getView() != null){
                        getView().showDataView();
                        getView().refreshData(carData);
                    }
                }
            } else {
                // 上拉加载
                if (carData != null && carData.size() > 0) {
                    if(getView() != null){
                        getView().moreData(carData);
                    }
                } else {
                    if(getView() != null){
                        getView().endRefresh();
                    }
                    ToastUtils.showCustomMessage("已没有更多数据");
                }
            }
        }else if(event.whatEqual(cancelCarRequest)){
            if(getView() != null){
                // deleteItem gets no car id, so the view decides which row to remove.
                getView().deleteItem();
            }
        }
    }

    @Override
    public boolean netRequestFail(YDNetEvent event) {
        // Only a failed list fetch shows the error view; a failed removal changes nothing on
        // screen.
        if (event.whatEqual(collectCarRequest)) {
            if(getView() != null){
                getView().showErrorView();
            }
        } else if (event.whatEqual(cancelCarRequest)) {

        }
        return false;
    }
}
