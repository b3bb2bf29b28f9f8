/*
 * Lets a screen change a car order's category on the server and copy the new value into the cached
 * order data. onBindView reads the order id from the intent's "yundi" extra, which is 0 when
 * absent, and submit sends that id with the chosen category.
 */
package com.obtavex.yundiuser.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.request.Net;
import com.obtavex.yundiuser.view.activity.TestActivityActivity;

public class TestActivityVM extends AbstractViewModel<TestActivityActivity> {
public long carOrderId;
    @Override
    public void onBindView(@NonNull TestActivityActivity view) {
        super.onBindView(view);
        carOrderId=getView().getIntent().getLongExtra("yundi",0);

    }

    public void submit(int category){

        Net.get().changeCategory(carOrderId, category).showProgress(getView()).execute(new OnYDNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent event) {
                if (getView() != null) {
                    ToastUtils.showCustomMessage(event.repMsg);
                    // On success the category written to both cached order objects is parsed from
                    // the view's stateEt text. A non-numeric entry throws NumberFormatException,
                    // and a null cached object throws NullPointerException.
                    DataCache.getInstance().cOrderInfoModel.getCarOrderVo().setCategory(Integer.parseInt(getView().stateEt.getText().toString()));
                    DataCache.getInstance().cRentCarInfo.setCategory(Integer.parseInt(getView().stateEt.getText().toString()));
                }
            }

            @Override
            public boolean netRequestFail(YDNetEvent event) {
                return false;
            }
        });

    }


}
