/*
 * Loads and saves the description text of the cached car. The car id is taken from
 * DataCache.tagetCarBean on bind, the current description category is fetched, and
 * updateCarDescription posts new text. Both requests report to this single listener, which routes
 * by request identity. A successful save closes the screen and asks the detail screen to reload.
 */
package com.obtavex.yundiuser.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.NetRequest;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.CarDescriptionCategory;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.yundiuser.view.activity.BCarDetailActivity;
import com.obtavex.yundiuser.view.activity.BCarIntroduceActivity;

/**
 * @desc 车辆介绍
 */
public class BCarIntroduceVM extends AbstractViewModel<BCarIntroduceActivity> implements OnYDNetEventListener {

    public CarDescriptionCategory carDescriptionCategory;
    private NetRequest descriptionRequest;
    private NetRequest updateDescriptionRequest;
    /**
     * Captured once on bind for the load. The update call reads the cache again instead of using
     * this field.
     */
    private long carId;

    @Override
    public void onBindView(@NonNull BCarIntroduceActivity view) {
        super.onBindView(view);
        carId = DataCache.tagetCarBean.getCarId();
        loadCarDescription();
    }

    /**
     * 获取车辆描述
     */
    private void loadCarDescription() {
        descriptionRequest = Net.get().getCarDescriptionCategory(carId)
                .showProgress(getView())
                .execute(this);
    }

    /**
     * 修改车辆描述
     */
    public void updateCarDescription(String description) {
        // The description is passed through as given; no length or empty check happens here.
        updateDescriptionRequest = Net.get().updateCarDescription(DataCache.tagetCarBean.getCarId() + "", description)
                .showProgress(getView())
                .execute(this);
    }

    @Override
    public void netRequestSuccess(YDNetEvent event) {
        // The server message is shown for both the load and the save before branching.
        ToastUtils.showCustomMessage(event.repMsg);
        if (event.whatEqual(descriptionRequest)) {
            //数据请求成功后
            getView().showDataView();
            carDescriptionCategory = (CarDescriptionCategory) event.getNetResult();
            //设置数据到控件上
            getView().initData(carDescriptionCategory);
        } else if (event.whatEqual(updateDescriptionRequest)) {
            ActivityManager.getAppManager().finishActivity();
            // Tells the detail screen that its cached car is stale, so it reloads when shown
            // again.
            BCarDetailActivity.needRefreshCarDetail = true;
        }
    }

    @Override
    public boolean netRequestFail(YDNetEvent event) {
        //数据请求失败
        if (event.whatEqual(descriptionRequest)) {
            getView().showErrorView();
        } else if (event.whatEqual(updateDescriptionRequest)) {
            // A failed save only shows a toast, so the screen stays open and the text can be
            // resubmitted.
            ToastUtils.showCustomMessage(ResUtil.getString(R.string.save_faile));
        }
        return false;
    }
}
