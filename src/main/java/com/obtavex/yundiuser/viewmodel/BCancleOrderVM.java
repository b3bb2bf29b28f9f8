/*
 * Cancels a car order from the owner's side. onBindView marks the order as a company order when
 * the cached order detail has order type 2, then sets the title and clears the right-hand button.
 * cancel sends the cached order id, the fixed value 7 and the reason to the company or the regular
 * cancel endpoint according to that flag. Both success paths flag the order detail and the order
 * list for refresh, then show a toast and close the screen.
 */
package com.obtavex.yundiuser.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.request.Net;
import com.obtavex.yundiuser.view.activity.BCancleOrderActivity;
import com.obtavex.yundiuser.view.activity.BOrderDetailActivity;
import com.obtavex.yundiuser.view.fragment.BOrderOtherFragment;

/**
 * 车主取消订单
 */
public class BCancleOrderVM extends AbstractViewModel<BCancleOrderActivity> {

    /**
     * Stays false unless onBindView sees order type 2, so cancel called before binding uses the
     * regular endpoint.
     */
    public boolean isCompanyOrder;

    @Override
    public void onBindView(@NonNull BCancleOrderActivity view) {
        super.onBindView(view);

        // This runs before the view check and requires DataCache.bOrderDetailInfo to be loaded
        // already.
        if (DataCache.bOrderDetailInfo.getCarOrderVo().getOrderType() == 2) {
            isCompanyOrder = true;
        }
        if (getView() == null)
            return;
        getView().setTitle(getView().getResources().getString(R.string.cacle_order_cancle_reason));
        // Empty text with both resource ids at 0 clears the right-hand title button.
        getView().setRightRes("", 0, 0);

    }

    public void cancel(String des) {
        if (isCompanyOrder) {
            Net.get().ownerCancelCarOrderCompany(DataCache.bOrderDetailInfo.getCarOrderVo().getCarOrderId(), 7, des)
                    .showProgress(getView())
                    .execute(new OnYDNetEventListener() {
                        @Override
                        public void netRequestSuccess(YDNetEvent event) {
                            // The refresh flags are set before the view check, so they take effect
                            // even if this screen is already gone.
                            BOrderDetailActivity.needRefreshOrderDetail = true;
                            BOrderOtherFragment.needRefreshOrderList = true;
                            if (getView() != null) {
                                ToastUtils.showCustomMessage("取消成功");
                                getView().finish();
                            }
                        }

                        @Override
                        public boolean netRequestFail(YDNetEvent event) {
                            return false;
                        }
                    });
        } else {
            Net.get().ownerCancelCarOrder(DataCache.bOrderDetailInfo.getCarOrderVo().getCarOrderId(), 7, des)
                    .showProgress(getView())
                    .execute(new OnYDNetEventListener() {
                        @Override
                        public void netRequestSuccess(YDNetEvent event) {
                            // Same handling as the company path: flag both screens for refresh,
                            // then show a toast and close if the view still exists.
                            BOrderDetailActivity.needRefreshOrderDetail = true;
                            BOrderOtherFragment.needRefreshOrderList = true;
                            if (getView() != null) {
                                ToastUtils.showCustomMessage("取消成功");
                                getView().finish();
                            }
                        }

                        @Override
                        public boolean netRequestFail(YDNetEvent event) {
                            return false;
                        }
                    });
        }

    }
}
