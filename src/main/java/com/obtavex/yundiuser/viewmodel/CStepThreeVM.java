/*
 * Lets the bound step-three fragment send a refuse-vehicle request for the cached order. On
 * success it tells the fragment to refresh and toasts the reply message. The class also implements
 * OnYDNetEventListener itself, but its own callbacks are empty, and returnCar uses a separate
 * anonymous listener instead.
 */
package com.obtavex.yundiuser.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.request.Net;
import com.obtavex.yundiuser.view.fragment.CStepThreeFragment;

public class CStepThreeVM extends AbstractViewModel<CStepThreeFragment> implements OnYDNetEventListener {

    @Override
    public void onBindView(@NonNull CStepThreeFragment view) {
        super.onBindView(view);
        if(getView()!=null){

        }
    }

    /**
     * 拒绝用车
     */
    public void returnCar(){
        // The order id is read from DataCache's cOrderInfoModel, which must already hold a car
        // order when this is called. Progress is shown on the bound fragment while the request
        // runs.
        Net.get().userRickshaw(DataCache.getInstance().cOrderInfoModel.getCarOrderVo().getCarOrderId())
                .showProgress(getView())
                .execute(new OnYDNetEventListener() {
                    @Override
                    public void netRequestSuccess(YDNetEvent ydNetEvent) {
                        // The fragment is refreshed first, and then the reply's repMsg is toasted.
                        getView().refuseData();
                        ToastUtils.showCustomMessage(ydNetEvent.repMsg);
                    }

                    @Override
                    public boolean netRequestFail(YDNetEvent ydNetEvent) {
                        return false;
                    }
                });
    }

    @Override
    public void netRequestSuccess(YDNetEvent ydNetEvent) {

    }

    @Override
    public boolean netRequestFail(YDNetEvent ydNetEvent) {
        return false;
    }
}
