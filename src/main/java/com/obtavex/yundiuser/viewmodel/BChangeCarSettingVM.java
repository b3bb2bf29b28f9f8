/*
 * Edits the pickup and delivery address settings of the cached car. The view is filled from
 * DataCache.tagetCarBean on bind, and submitData posts one address with its coordinates for the
 * given type. A successful post closes the screen and flags the detail screen for reload. It also
 * supplies the hour and minute lists for the time pickers.
 */
package com.obtavex.yundiuser.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.user.rentcar.bean.Constant;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.request.Net;
import com.obtavex.yundiuser.view.activity.BCarDetailActivity;
import com.obtavex.yundiuser.view.activity.BChangeCarSettingActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提车/送车设置vm
 */
public class BChangeCarSettingVM extends AbstractViewModel<BChangeCarSettingActivity> {

    /**
     * Map keys used by getWheelViewsData; the view must look up the two lists with these same
     * strings.
     */
    public static String TIME_m = "m";
    public static String TIME_h = "h";

    @Override
    public void onBindView(@NonNull BChangeCarSettingActivity view) {
        super.onBindView(view);
        // Requires the detail screen to have cached the car before this screen opens.
        getView().initData(DataCache.tagetCarBean);
    }


    /**
     * 提交数据
     */
    public void submitData(int type, String adds, float longitude, float latitude, String addsDetail) {
        long carId = DataCache.tagetCarBean.getCarId();
        // The type value is sent as given; this class does not decide which address it refers to.
        Net.get().updateCarInfoUpdateChangeCarAdr(carId, type, adds, longitude, latitude, addsDetail)
                .showProgress(getView())
                .execute(new OnYDNetEventListener() {
                    @Override
                    public void netRequestSuccess(YDNetEvent event) {
                        if (getView() != null) {
                            ToastUtils.showCustomMessage(event.repMsg);
                            BCarDetailActivity.needRefreshCarDetail = true;
                            ActivityManager.getAppManager().finishActivity();
                        }
                    }

                    @Override
                    public boolean netRequestFail(YDNetEvent event) {
                        return false;
                    }
                });
    }

    /**
     * Returns the cached car id as a decimal string, for example 42 becomes "42".
     */
    public String getCarId() {
        return DataCache.tagetCarBean.getCarId() + "";
    }

    /**
     * 返回时间的源数据，包含时和分
     */
    public Map<String, List<String>> getWheelViewsData() {
        // A new map is built on each call. Arrays.asList returns fixed-size lists backed by the
        // Constant arrays, so callers cannot add to them.
        Map<String, List<String>> map = new HashMap<>();
        List<String> asList_h = Arrays.asList(Constant.times_h);
        List<String> asList_m = Arrays.asList(Constant.times_m);
        map.put(TIME_h, asList_h);
        map.put(TIME_m, asList_m);
        return map;
    }
}
