/*
 * Loads the candidate pickup areas, each with its stores, once the activity binds, and passes them
 * to the activity. The public fields (find type, coordinates, start city, start store id and start
 * store type) must be set before binding. onBindView sends them straight into the request,
 * together with the activity's cityId. On success the first area is marked selected and its stores
 * are shown. The area list is kept, so selectArea can show another area's stores without a new
 * request.
 */
package com.obtavex.user.rentcar.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.user.base.request.Net;
import com.obtavex.user.rentcar.activity.ChooseStoreActivity;
import com.obtavex.user.rentcar.bean.ChooseAreaBean;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

import java.util.ArrayList;
import java.util.List;

public class ChooseStoreVM extends AbstractViewModel<ChooseStoreActivity> {
    public int findType;
    public String longitude;
    public String latitude;
    public String startCityId;
    public long startStoreId;
    public int startStroreType;

    /**
     * Replaced as a whole by each successful request. It starts empty, so selectArea ignores any
     * click that comes before the response.
     */
    private List<ChooseAreaBean> areas = new ArrayList<>();

    public String getStartCityId() {
        return startCityId;
    }

    public void setStartCityId(String startCityId) {
        this.startCityId = startCityId;
    }

    public long getStartStoreId() {
        return startStoreId;
    }

    public void setStartStoreId(long startStoreId) {
        this.startStoreId = startStoreId;
    }

    public int getStartStroreType() {
        return startStroreType;
    }

    public void setStartStroreType(int startStroreType) {
        this.startStroreType = startStroreType;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public int getFindType() {
        return findType;
    }

    public void setFindType(int findType) {
        this.findType = findType;
    }

    @Override
    public void onBindView(@NonNull ChooseStoreActivity view) {
        super.onBindView(view);
        loadStores();
    }

    private void loadStores(){
        requestStores();
    }

    /**
     * 取地址
     */
    private void requestStores() {
        if (getView() != null) {
            // The parameters are read when the request is built, so setters called after binding
            // have no effect until another request is sent.
            Net.getNew().getApi().findStoreByGps_V2(findType,latitude,longitude,getView().cityId,startCityId,startStoreId,startStroreType)
                    .showProgress(getView())
                    .execute(new OnYDNetEventListener() {
                        @Override
                        public void netRequestSuccess(YDNetEvent event) {
                            // The cast assumes the request's result is a list of ChooseAreaBean.
                            areas = (List<ChooseAreaBean>) event.getNetResult();
                            if (getView() != null) {
                                getView().setAreaData(areas);
                                // With an empty result the empty area list is still passed to the
                                // view, but no area is selected and no store list is sent.
                                if(areas.size()>0){
                                    areas.get(0).setIsSelect(true);
                                    getView().setStoreData(areas.get(0).getStoreOrStation());
                                }
                            }
                        }

                        @Override
                        public boolean netRequestFail(YDNetEvent event) {
                            return true;
                        }
                    });
        }
    }

    public void selectArea(int position){
        // Out-of-range positions are ignored, including any click while the list is still empty.
        if(position>=0 && position < areas.size()){
            getView().setStoreData(areas.get(position).getStoreOrStation());
        }
    }
}
