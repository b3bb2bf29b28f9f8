/*
 * Fetches stores for a fixed order from the network as soon as the view model is bound to its
 * activity. A non-empty result is handed to the activity's store-change popup. onBindView calls
 * test, and test's success callback saves the list only while a view is still attached.
 */
package com.obtavex.user.base.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.user.base.activity.TestApiActivity;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.rentcar.bean.CityStoreBean;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

import java.util.ArrayList;
import java.util.List;

public class TestApiVM extends AbstractViewModel<TestApiActivity> {


    /**
     * Replaced by each successful response rather than appended to.
     */
    List<CityStoreBean> storeList = new ArrayList<>();

    @Override
    public void onBindView(@NonNull TestApiActivity activity) {
        super.onBindView(activity);
        test();
    }

    public void test() {
        // All arguments are fixed; showProgress ties the progress indicator to the current view
        // while the request runs.
        Net.getNew().getApi().findStoreByOrderInfo(126L, 1, 126L, "2017-07-20 10:34:53", "2017-07-20 10:34:53", 1L, 1, 1L, 1).showProgress(getView()).execute(new OnYDNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent netEvent) {
                if (getView() != null) {
                    storeList = (List<CityStoreBean>) netEvent.getNetResult();
                    storeList = (List<CityStoreBean>) netEvent.getNetResult();
                    // A null or empty result shows no popup, but it has still replaced the
                    // previous list.
                    if (storeList != null && storeList.size() > 0) {
                        getView().showChangeStorePop(storeList);
                    }

                }
            }

            @Override
            public boolean netRequestFail(YDNetEvent netEvent) {
                return false;
            }

        });
    }




}
