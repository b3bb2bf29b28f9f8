/*
 * Lets the user choose the fuel type of the cached target car. On bind, it records the car's
 * current fuel parameter id and requests the list of fuel options. In the response, the options
 * whose id matches are marked checked and the list is handed to the view. updateData sends the
 * chosen fuel with the car id. On success it closes the screen, shows the server message and sets
 * BCarDetailActivity's static needRefreshCarDetail flag.
 */
package com.obtavex.yundiuser.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.NetRequest;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.bean.BOilInfo;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.request.Net;
import com.obtavex.yundiuser.view.activity.BCarDetailActivity;
import com.obtavex.yundiuser.view.activity.BOilTypeSelectActivity;

import java.util.List;

public class BOilTypeSelectVM extends AbstractViewModel<BOilTypeSelectActivity> implements
        OnYDNetEventListener {

    private NetRequest fuelRequest;
    private NetRequest updateRequest;

    public List<BOilInfo> oilInfos;

    /**
     * The fuel parameter id captured at bind time and compared with each option's getParmId.
     */
    public int checkId;

    @Override public void onBindView(@NonNull BOilTypeSelectActivity view) {
        super.onBindView(view);
        checkId = DataCache.tagetCarBean.getFuelParamId();
        loadFuelTypes();
    }

    private void loadFuelTypes() {
        fuelRequest = Net.get().getFuel().showProgress(getView()).execute(this);
    }

    public void updateData(String fuel) {
        // Prefixing with "" turns the car id into the string that the request takes.
        updateRequest = Net.get().updateCarInfoUpdateOil("" + DataCache.tagetCarBean.getCarId(), fuel).showProgress(getView()).execute(this);
    }

    @Override public void netRequestSuccess(YDNetEvent event) {
        if (event.whatEqual(fuelRequest)) {
            oilInfos = (List<BOilInfo>) event.getNetResult();

            if (oilInfos != null && oilInfos.size() > 0) {
                for (int i = 0; i < oilInfos.size(); i++) {
                    // Every option whose id matches is checked, not only the first one.
                    if (oilInfos.get(i).getParmId() == checkId) {
                        oilInfos.get(i).setChecked(true);
                    }
                }
            }

            // Called even when the result is null or empty, so the view receives whatever arrived.
            getView().initListView(oilInfos);
        } else if (event.whatEqual(updateRequest)) {
            ActivityManager.getAppManager().finishActivity();
            ToastUtils.showCustomMessage(event.repMsg);
            // The static flag is set after the finish call returns, so it persists beyond this
            // screen.
            BCarDetailActivity.needRefreshCarDetail = true;
        }
    }

    @Override public boolean netRequestFail(YDNetEvent event) {
        return false;
    }
}
