/*
 * Steps through a three-level region picker (province, then city, then district), loading each
 * level from the server by the id of the parent chosen above it. setCurrentPos records the level,
 * and setTitle sets the matching heading and fetches that level. Binding starts at province with
 * parent id 0. Each reply replaces the view's list and switches between the empty view and the
 * data view.
 */
package com.obtavex.yundiuser.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.NetRequest;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.bean.CityModel;
import com.obtavex.user.base.request.Net;
import com.obtavex.yundiuser.view.activity.GBankAddressActivity;

import java.util.ArrayList;
import java.util.List;

public class GBankAddressVM extends AbstractViewModel<GBankAddressActivity> implements OnYDNetEventListener {

    /**
     * Level markers; setTitle treats any value other than PROVINCE or CITY as the district level.
     */
    public final int PROVINCE = 0x00; //用来标示当前类型为省
    public final int CITY = 0x01; //用来标示当前类型为市
    public final int AREA = 0x02; //用来标示当前类型为区域
    private NetRequest<List<CityModel>> areaRequest;
    private List<CityModel> cities = new ArrayList<>();
    private int currentPos = PROVINCE;

    public GBankAddressVM() {
    }

    @Override
    public void onBindView(@NonNull GBankAddressActivity view) {
        super.onBindView(view);
        getView().setRightRes("", 0, 0);
        // The top level is requested with parent id 0.
        setTitle(PROVINCE, 0);
    }

    public int getCurrentPos() {
        return currentPos;
    }

    public void setCurrentPos(int pos, int upId) {
        currentPos = pos;
        //刷新顶部的选择控件
        setTitle(currentPos, upId);
    }

    /**
     * Every branch calls getArea with upId, and only the title differs; for example,
     * setCurrentPos(CITY, 12) shows "市" and loads the areas whose parent id is 12.
     */
    public void setTitle(int currentPos, int upId) {
        if (currentPos == PROVINCE) {
            getView().setTitle("省份");
            getArea(upId);
        } else if (currentPos == CITY) {
            getView().setTitle("市");
            getArea(upId);
        } else {
            getView().setTitle("区/县");
            getArea(upId);
        }
    }

    public void getArea(int upId) {
        // Each call overwrites areaRequest, so only the latest fetch's reply matches in
        // netRequestSuccess; a reply to an earlier fetch still in flight is not applied.
        areaRequest = Net.get().getAreas(upId).showProgress(getView()).execute(this);
    }

    @Override
    public void netRequestSuccess(YDNetEvent event) {
        if (event.whatEqual(areaRequest)) {
            List<CityModel> dataBeanList = (List<CityModel>) event.getNetResult();
            // An empty or null list is still passed to setData and also shows the empty view,
            // which the next non-empty level replaces with the list; a missing view is skipped.
            if(getView() != null){
                getView().setData(dataBeanList);
                if (dataBeanList == null || dataBeanList.isEmpty()) {
                    getView().showEmptyView();
                } else {
                    getView().showDataView();
                }
            }

        }
    }

    @Override
    public boolean netRequestFail(YDNetEvent event) {
        return false;
    }

}
