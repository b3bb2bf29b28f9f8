/*
 * Loads one rental store's details and its comments for the store-info screen, and when choiceType
 * is 2 also loads one station's details. Binding the activity starts the store-detail and comment
 * requests at once using storeId, so setStoreId, setChoiceType and setStationId must be called
 * before binding. Detail results reach the view as data or as an error page. Comment results reach
 * the view only when they succeed.
 */
package com.obtavex.user.rentcar.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.user.base.request.Net;
import com.obtavex.user.rentcar.activity.RentcarStoreInfoActivity;
import com.obtavex.user.rentcar.bean.RentCarStoreBean;
import com.obtavex.user.rentcar.bean.StationBean;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

import java.util.ArrayList;
import java.util.List;

public class RentcarStoreInfoVM extends AbstractViewModel<RentcarStoreInfoActivity> {

    private long storeId;
    /**
     * Only the value 2 matters in the code here: it makes a successful store-detail load go on to
     * fetch the station with stationId.
     */
    public int choiceType;
    public StationBean stationBean;
    private RentCarStoreBean storeBean;
    private long stationId;

    public long getStoreId() {
        return storeId;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public long getStationId() {
        return stationId;
    }

    public void setStationId(long stationId) {
        this.stationId = stationId;
    }

    public int getChoiceType() {
        return choiceType;
    }

    public void setChoiceType(int choiceType) {
        this.choiceType = choiceType;
    }

    public RentCarStoreBean getStoreBean() {
        return storeBean;
    }

    public void setStoreBean(RentCarStoreBean storeBean) {
        this.storeBean = storeBean;
    }

    @Override
    public void onBindView(@NonNull RentcarStoreInfoActivity view) {
        super.onBindView(view);
        getStroeDetail();
        getEvaluate();
    }

    /**
     * Shows progress on the activity. On success it swaps in the data view, keeps the bean for
     * getStoreBean and renders it.
     */
    public void getStroeDetail(){
        Net.getNew().getApi().rentCarGetStoreDetail(3000,storeId).showProgress(getView())
                .execute(new OnYDNetEventListener() {
                    @Override
                    public void netRequestSuccess(YDNetEvent event) {
                        if(getView() != null){
                            getView().showDataView();
                            storeBean = (RentCarStoreBean) event.getNetResult();
                            getView().setData(storeBean);
                            // The station request starts only after the store detail has arrived,
                            // so a station failure switches to the error page even when the store
                            // itself loaded.
                            if(choiceType == 2){
                                getServiceDetail();
                            }
                        }
                    }

                    // Only an attached activity gets the error page, and false goes back to the
                    // network listener.
                    @Override
                    public boolean netRequestFail(YDNetEvent event) {
                        if(getView() != null){
                            getView().showErrorView();
                        }
                        return false;
                    }
                });
    }

    /**
     * 获取网点详情
     */
    public void getServiceDetail(){
        // Fills stationBean from stationId. If the activity never set stationId, its default of 0
        // is sent unchanged.
        Net.getNew().getApi().rentCarGetServiceDetail(stationId).showProgress(getView())
                .execute(new OnYDNetEventListener() {
                    @Override
                    public void netRequestSuccess(YDNetEvent event) {
                        if(getView() != null){
                            getView().showDataView();
                            stationBean = (StationBean) event.getNetResult();
                            getView().setStationData(stationBean);
                        }
                    }

                    @Override
                    public boolean netRequestFail(YDNetEvent event) {
                        if(getView() != null){
                            getView().showErrorView();
                        }
                        return false;
                    }
                });
    }
    /**
     * 获取门店评价
     */
    public void getEvaluate() {
        Net.getNew().getApi().getStoreComments(storeId, 0L).showProgress(getView())
                .execute(new OnYDNetEventListener() {
                    @Override
                    public void netRequestSuccess(YDNetEvent event) {
                        // The reply is copied into a fresh ArrayList before it reaches the view,
                        // so the view does not receive the request's own list object.
                        List item = (List) event.getNetResult();
                        List beans = new ArrayList<>();
                        beans.addAll(item);
                        if (getView() != null) {
                            getView().refreshData(beans);
                        }
                    }

                    // A failed comment request is silent: nothing is sent to the view and no error
                    // page appears.
                    @Override
                    public boolean netRequestFail(YDNetEvent event) {
                        return false;
                    }
                });
    }
}
