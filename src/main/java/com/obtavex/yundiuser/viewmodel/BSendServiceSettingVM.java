/*
 * Shows the cached target car in BSendServiceSettingActivity and saves two service settings for
 * it. onBindView fills the view from DataCache.tagetCarBean, updateCarInfo sends the update, and
 * netRequestSuccess tells the view when that request succeeds.
 */
package com.obtavex.yundiuser.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.NetRequest;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.request.Net;
import com.obtavex.yundiuser.view.activity.BSendServiceSettingActivity;

import java.util.ArrayList;
import java.util.List;

public class BSendServiceSettingVM extends AbstractViewModel<BSendServiceSettingActivity> implements OnYDNetEventListener {
    private List<String> stringList = new ArrayList<>();
    private NetRequest updateRequest;

    /*
     * 当绑定视图后被调用
     * */
    @Override
    public void onBindView(@NonNull BSendServiceSettingActivity view) {
        super.onBindView(view);

        /*** 装载数据**/
        getView().initData(DataCache.tagetCarBean);
    }

    public void updateCarInfo(int carSearchStatus, String carOutStatus) {
        // The car id becomes a string by concatenation, and the request is kept so that
        // netRequestSuccess can tell this reply apart from others.
        updateRequest = Net.get().updateCarInfoSendService(DataCache.tagetCarBean.getCarId()+"",carSearchStatus,carOutStatus)
                .showProgress(getView(),"正在保存...")
                .execute(this);
    }

    @Override
    public void netRequestSuccess(YDNetEvent event) {
        // Replies to other requests are ignored, and so are replies that arrive after the view is
        // detached.
        if (event.whatEqual(updateRequest))
            if (getView() != null) {
                getView().saveSuccess();
            }
    }

    @Override
    public boolean netRequestFail(YDNetEvent event) {
        return false;
    }

}
