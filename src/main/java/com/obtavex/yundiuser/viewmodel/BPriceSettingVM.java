/*
 * Fetches and submits the pricing settings of the car cached in DataCache.tagetCarBean. Binding
 * the view requests the current settings right away, then passes the returned bean to initData or
 * shows the error view. submitData sends the new settings. On success it raises the refresh flags
 * of the car detail screen and the owner fragment, copies the values into the cached car and
 * finishes the activity. Both requests read tagetCarBean without a null check, so it must be set
 * before this view model is bound.
 */
package com.obtavex.yundiuser.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.NetRequest;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.bean.AutoPriceSettingBean;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.request.Net;
import com.obtavex.yundiuser.view.activity.BCarDetailActivity;
import com.obtavex.yundiuser.view.activity.BPriceSettingActivity;
import com.obtavex.yundiuser.view.fragment.OwnerFragment;

public class BPriceSettingVM extends AbstractViewModel<BPriceSettingActivity> {
    public AutoPriceSettingBean autoPriceSettingBean;
    private NetRequest priceRequest;
    private NetRequest updateRequest;
    // 1 when intelligent pricing is on, 0 otherwise
    int intelligencePrice = 1;

    @Override
    public void onBindView(@NonNull BPriceSettingActivity view) {
        super.onBindView(view);
        getPriceSettingData();
    }

    public void getPriceSettingData() {
        // Car and model ids are sent as strings here, while updateCarPrice below takes them as
        // they are.
        priceRequest = Net.get().openIntelligencePrice("" + DataCache.tagetCarBean.getCarId(), "" + DataCache.tagetCarBean.getModelId()).showProgress(getView()).execute(new OnYDNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent event) {
                if (getView() != null) {
                    getView().showDataView();
                    autoPriceSettingBean = (AutoPriceSettingBean) event.getNetResult();
                    getView().initData(autoPriceSettingBean);
                }
            }

            @Override
            public boolean netRequestFail(YDNetEvent event) {
                if (getView() != null) {
                    getView().showErrorView();
                }
                return false;
            }
        });
    }

    public void submitData(final boolean intelligence, final float workingPrice, final float weekendPrice, final float holidaysPrice) {
        if (intelligence) {
            intelligencePrice = 1;
        } else {
            intelligencePrice = 0;
        }
        // The argument order is working, holiday, weekend: holidaysPrice comes before
        // weekendPrice, unlike in this method's own parameters.
        updateRequest = Net.get().updateCarPrice(DataCache.tagetCarBean.getCarId(), intelligencePrice, workingPrice, holidaysPrice, weekendPrice, DataCache.tagetCarBean.getModelId()).showProgress(getView()).execute(new OnYDNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent event) {
                // The flags are set before the view check, so the other screens still refresh if
                // this activity is already gone.
                BCarDetailActivity.needRefreshCarDetail = true;
                OwnerFragment.needRefreshOwnCar = true;
                if (getView() != null) {
                    ToastUtils.showCustomMessage(event.repMsg);
                    // With intelligent pricing on, the manual prices are not written to the cache;
                    // submitData(true, 100, 120, 150) stores intelligencePrice 1 and leaves the
                    // cached prices unchanged.
                    if (!intelligence) {
                        DataCache.tagetCarBean.setWorkingPrice(workingPrice);
                        DataCache.tagetCarBean.setWeekendPrice(weekendPrice);
                        DataCache.tagetCarBean.setHolidaysPrice(holidaysPrice);
                    }
                    DataCache.tagetCarBean.setIntelligencePrice(intelligencePrice);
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
