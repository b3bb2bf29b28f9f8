/*
 * Passes the car already cached by the detail screen to the info view once on bind, without a
 * network request.
 */
package com.obtavex.yundiuser.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.yundiuser.view.activity.BCarInfoDetailActivity;

public class BCarInfoDetailVM extends AbstractViewModel<BCarInfoDetailActivity> {


    @Override
    public void onBindView(@NonNull BCarInfoDetailActivity view) {
        super.onBindView(view);
        // When nothing is cached, initData is skipped and the view keeps its initial state.
        if (DataCache.tagetCarBean != null && null != getView())
            getView().initData(DataCache.tagetCarBean);
    }
}
