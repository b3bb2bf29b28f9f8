/*
 * Backs the in-progress fragment. On bind it reads the cached order, flags company orders (type 2)
 * and passes the order to the fragment. takeOffCar sends the return confirmation for the cached
 * order id, and on success it reloads the detail activity and raises static flags so the order
 * list and own-car screens reload.
 */
package com.obtavex.yundiuser.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.bean.BOrderDetailInfo;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.request.Net;
import com.obtavex.yundiuser.view.activity.BOrderDetailActivity;
import com.obtavex.yundiuser.view.fragment.BOrderOtherFragment;
import com.obtavex.yundiuser.view.fragment.BOrderStateDoingFragment;
import com.obtavex.yundiuser.view.fragment.OwnerFragment;

public class BOrderStateDoingVM extends AbstractViewModel<BOrderStateDoingFragment> {
    public BOrderDetailInfo mBOrderDetailInfo;
    public boolean isCompanyOrder;

    @Override
    public void onBindView(@NonNull BOrderStateDoingFragment view) {
        super.onBindView(view);
        mBOrderDetailInfo = DataCache.getInstance().bOrderDetailInfo;
        if (mBOrderDetailInfo.getCarOrderVo().getOrderType() == 2)
            isCompanyOrder = true;
        getView().initData(mBOrderDetailInfo);
    }

    public void refreshState(){

    }

    //确认还车
    public void takeOffCar(){
        Net.get().carUserRickshaw(DataCache.getInstance().bOrderDetailInfo.getCarOrderVo().getCarOrderId())
                .showProgress(getView())
                .execute(new OnYDNetEventListener() {


                    @Override
                    public void netRequestSuccess(YDNetEvent event) {
                        ToastUtils.showCustomMessage("确认还车成功");
                        ((BOrderDetailActivity)getView().getActivity()).freshData();
                        // Static flags are read by the list and own-car screens on their next
                        // load.
                        BOrderOtherFragment.needRefreshOrderList=true;
                        OwnerFragment.needRefreshOwnCar = true;
                    }

                    @Override
                    public boolean netRequestFail(YDNetEvent event) {
                        return false;
                    }
                });
    }

}
