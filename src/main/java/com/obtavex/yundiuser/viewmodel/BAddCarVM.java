package com.obtavex.yundiuser.viewmodel;

import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.user.base.request.Net;
import com.obtavex.yundiuser.view.activity.BAddCarActivity;

/**
 * 申请添加车型: sends a model the brand list lacks (model, brand, series, year, gearbox,
 * displacement, car type) for review and closes the screen when the server takes it.
 */
public class BAddCarVM extends AbstractViewModel<BAddCarActivity> {

    /**
     * The parameters go to applyAddCar in this order, as given and unchecked.
     */
    public void submitData(String carModle, String carPlat, String carSer, String carYear, String transmissionType, String displacement, String carType) {
        Net.get().applyAddCar(carModle, carPlat, carSer, carYear, transmissionType, displacement, carType).showProgress(getView()).execute(new OnYDNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent event) {
                // If the screen has gone before the answer comes, nothing is shown and nothing is
                // closed; repMsg is the server's text.
                if (getView() != null) {
                    ToastUtils.showCustomMessage(event.repMsg);
                    ActivityManager.getAppManager().finishActivity();
                }
            }

            @Override
            public boolean netRequestFail(YDNetEvent event) {
                return false;
            }
        });
    }
}
