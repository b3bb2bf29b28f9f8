/*
 * Backs the order-taking settings screen: on bind it fetches the default driver price and fills
 * two fixed option lists for driving age and mileage. The activity reports which option indices
 * are selected through the two setters. updateOrderTakersConfig turns those indices into the
 * values the server expects and sends them with either a typed price or the cached car's price. A
 * successful save closes the screen and flags the car detail screen to reload.
 */
package com.obtavex.yundiuser.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.NetRequest;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.bean.InsteadBean;
import com.obtavex.yundiuser.bean.LinerBean;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.request.Net;
import com.obtavex.yundiuser.view.activity.BCarAcceptSettingActivity;
import com.obtavex.yundiuser.view.activity.BCarDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 接单设置vm
 */

public class BCarAcceptSettingVM extends AbstractViewModel<BCarAcceptSettingActivity> implements OnYDNetEventListener {


    /**
     * Rebuilt on every bind and handed to the view, so an option's position in this list is the
     * index the view later reports back through setCarTypeSelectedList.
     */
    private List<LinerBean> carTypeTags = new ArrayList<>();
    /**
     * Same index contract as carTypeTags, for the mileage options.
     */
    private List<LinerBean> carConfigTags = new ArrayList<>();
    /**
     * Holds the last price response; it stays null until getPriceSettingData succeeds.
     */
    public InsteadBean insteadBean;
    private NetRequest priceSettingRequest; //获取开车与日均价格
    private NetRequest updateConfigRequest; //修改接单配置
    /**
     * Stays null until the activity calls the setter, which makes updateOrderTakersConfig stop
     * with a prompt.
     */
    private List<Integer> carTypeSelectedList;
    private List<Integer> carConfigSelectedList;

    @Override
    public void onBindView(@NonNull BCarAcceptSettingActivity view) {
        super.onBindView(view);
        getPriceSettingData();
        // The two load methods call getView() without their own null check, so this guard is what
        // protects them.
        if (getView() != null) {
            loadCarTypeTags();   //驾龄
            loadCarConfigTags();  //车源配置
        }
    }


    /**
     * 获取日均与开车金额
     */
    public void getPriceSettingData() {
        // The response is cast to InsteadBean, so this endpoint must return that type.
        priceSettingRequest = Net.get().getDefaultDriverMoney()
                .showProgress(getView())
                .execute(new OnYDNetEventListener() {
                    @Override
                    public void netRequestSuccess(YDNetEvent event) {
                        if (getView() != null) {
                            //展示或隐藏数据提示
                            getView().showDataView();
                            insteadBean = (InsteadBean) event.getNetResult();
                            getView().initData(insteadBean);
                        }
                    }

                    @Override
                    public boolean netRequestFail(YDNetEvent event) {
                        if (getView() != null)
                            getView().showErrorView();
                        return false;
                    }
                });
    }


    /**
     * 加载驾龄
     */
    private void loadCarTypeTags() {
        // Clearing first keeps a repeat bind from doubling the options and shifting the reported
        // indices.
        carTypeTags.clear();
        String[] mVals = {"没有限制", "1年以上", "3年以上"};
        for (int i = 0; i < mVals.length; i++) {
            carTypeTags.add(new LinerBean(mVals[i]));
        }
        getView().loadCarTypeFlowTag(carTypeTags);
    }


    /**
     * 加载里程
     */
    private void loadCarConfigTags() {
        carConfigTags.clear();
        String[] mVals = {"没有限制", "日均300公里"};
        for (int i = 0; i < mVals.length; i++) {
            carConfigTags.add(new LinerBean(mVals[i]));
        }
        getView().loadCarConfigFlowTag(carConfigTags);
    }

    public void setCarTypeSelectedList(List<Integer> carTypeSelectedList) {
        this.carTypeSelectedList = carTypeSelectedList;
    }


    public void setCarConfigSelectedList(List<Integer> carConfigSelectedList) {
        this.carConfigSelectedList = carConfigSelectedList;
    }


    /**
     * 修改接单设置
     */
    public void updateOrderTakersConfig() {
        // Both selections are required; a null or empty list shows a prompt and sends nothing.
        if (carTypeSelectedList == null || carTypeSelectedList.size() <= 0
                || carConfigSelectedList == null || carConfigSelectedList.size() <= 0) {
            ToastUtils.showCustomMessage("请选择驾龄和里程");
            return;
        }
        // Only the first selected index is used, so the view is treated as single-choice.
        int drivingAge = carTypeSelectedList.get(0);     //驾龄
        int mileage = carConfigSelectedList.get(0);     //里程
        // Index 0 is sent as 0, and any later index is sent as 300. For example, index 1 becomes
        // 300.
        mileage = mileage > 0 ? 300 : mileage;
        // Index 2 is sent as 3, while indices 0 and 1 pass through unchanged. For example, a
        // selection of 2 goes out as drivingAge "3".
        drivingAge = drivingAge == 2 ? 3 : drivingAge;
        // When the switch is on, the typed price is parsed and sent with flag 1. When it is off,
        // the cached car's current driver money is resent with flag 0.
        if (getView().tbSoundSwitch.isChecked()) {//开启
            // An empty or non-numeric price text stops the request with a prompt.
            float money;
            try {
                money = Float.parseFloat((getView().workDaypriceTv.getText().toString()));
            } catch (NumberFormatException e) {
                ToastUtils.showCustomMessage("请输入正确的价格");
                return;
            }
            // The car id comes from DataCache.tagetCarBean, so the car detail load must have
            // filled it before this screen opens.
            updateConfigRequest = Net.get().updateOrderTakersConfig(DataCache.tagetCarBean.getCarId() + "", mileage + "", drivingAge + "", money, 1)
                    .showProgress(getView())
                    .execute(this);

        } else {//关闭
            updateConfigRequest = Net.get().updateOrderTakersConfig(DataCache.tagetCarBean.getCarId() + "", mileage + "", drivingAge + "", DataCache.tagetCarBean.getDriverMoney(), 0)
                    .showProgress(getView())
                    .execute(this);
        }

    }


    /**
     * This listener is used only for the update request; the price fetch has its own anonymous
     * listener.
     */
    @Override
    public void netRequestSuccess(YDNetEvent event) {
        //修改接单设置成功后
        ToastUtils.showCustomMessage(event.repMsg);
        ActivityManager.getAppManager().finishActivity();
        // The flag is set after finishing; BCarDetailVM clears it again when its next detail load
        // succeeds.
        BCarDetailActivity.needRefreshCarDetail = true;   //列表需要刷新
    }

    @Override
    public boolean netRequestFail(YDNetEvent event) {
        return false;
    }
}
