/*
 * Loads one car's detail by the id passed in the launching intent. It stores the result as the
 * shared DataCache.tagetCarBean, which the other car setting view models in this package read
 * their car id and current values from.
 */
package com.obtavex.yundiuser.viewmodel;

import android.support.annotation.NonNull;
import android.view.View;

import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.bean.BCarDetailBean;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.request.Net;
import com.obtavex.yundiuser.view.activity.BCarDetailActivity;

/**
 * @desc 车辆详情
 */
public class BCarDetailVM extends AbstractViewModel<BCarDetailActivity> {


    /**
     * Read from the "yundi" extra, so it is 0 when the extra is absent.
     */
    public long carId;

    @Override
    public void onBindView(@NonNull BCarDetailActivity view) {
        super.onBindView(view);
        carId = getView().getIntent().getLongExtra("yundi", 0L);
    }

    /**
     * Sends the request only when the activity calls this method; binding alone only reads the id.
     */
    public void getCarDetail() {
        Net.get().getCarInfo(carId)
                .showProgress(getView())
                .execute(new OnYDNetEventListener() {
                    @Override
                    public void netRequestSuccess(YDNetEvent event) {
                        //需要刷新数据设置为false
                        BCarDetailActivity.needRefreshCarDetail = false;
                        //展示或隐藏数据提示
                        if (null != getView()) {
                            // On success the third title button is shown. On failure it is hidden,
                            // so that action appears only once detail data exists.
                            getView().setTitleBtnVisibility(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE);
                            DataCache.tagetCarBean = ((BCarDetailBean) event.getNetResult());
                            getView().initDatas(DataCache.tagetCarBean);
                            getView().showDataView();
                        }
                    }

                    @Override
                    public boolean netRequestFail(YDNetEvent event) {
                        if (null != getView()) {
                            getView().showErrorView();
                            getView().setTitleBtnVisibility(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE);
                        }
                        return false;
                    }
                });

    }
}
