/*
 * Submits the rent time settings of the cached target car. Binding calls initData on the view.
 * submitData turns the toggle into rentTimeType 1 or 0 and sends it with both advance times as
 * strings. On success it shows the server message, marks the car detail and owner car screens for
 * refresh, and finishes the activity.
 */
package com.obtavex.yundiuser.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.request.Net;
import com.obtavex.yundiuser.view.activity.BCarDetailActivity;
import com.obtavex.yundiuser.view.activity.BRentSetttingActivity;
import com.obtavex.yundiuser.view.fragment.OwnerFragment;

public class BRentSetttingVM extends AbstractViewModel<BRentSetttingActivity> {
    @Override
    public void onBindView(@NonNull BRentSetttingActivity view) {
        super.onBindView(view);
        getView().initData();
    }

    public void submitData(boolean addRentTime, int advanceTime, int advanceDepartureTime) {
        // Without a cached car there is no id to send, so the method shows a toast and makes no
        // request.
        if (DataCache.tagetCarBean == null) {
            ToastUtils.showCustomMessage("未获取到实体");
            return;
        }
        int rentTimeType = 0;
        if (addRentTime) {
            rentTimeType = 1;
        }
        Net.get().updateCarInfoRentTime(DataCache.tagetCarBean.getCarId() + "", rentTimeType, advanceTime + "", advanceDepartureTime + "").showProgress(getView()).execute(new OnYDNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent event) {
                // The refresh flags are set only while the view is still attached, unlike in the
                // price setting screen.
                if (getView() != null) {
                    ToastUtils.showCustomMessage(event.repMsg);
                    BCarDetailActivity.needRefreshCarDetail = true;
                    OwnerFragment.needRefreshOwnCar = true;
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
