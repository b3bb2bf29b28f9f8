/*
 * Backs the tenant's cancel-order screen for the order held in DataCache's cOrderInfoModel.
 * Binding fills five fixed cancellation reasons into the view's radio group and requests the
 * liquidated fee. The view reports the chosen index through setReason, and cancle sends the
 * matching reason text with the last fetched fee.
 */
package com.obtavex.yundiuser.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.bean.CancelOrderModel;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.request.Net;
import com.obtavex.yundiuser.view.activity.CancelOrderActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类   说   明: 取消订单ViewModel
 */
public class CancelOrderVM extends AbstractViewModel<CancelOrderActivity> {

    private List<CancelOrderModel> cancelModels = new ArrayList<>();
    /**
     * Index into cancelModels, from 0 to 4; index 4 is the free-text "其他" choice.
     */
    private int reason;
    /**
     * Fee from the last getFee response; it stays 0 if that request fails or its JSON lacks
     * liquidated, and that 0 is then sent with the cancellation.
     */
    private double fee = 0;

    @Override
    public void onBindView(@NonNull CancelOrderActivity cancelOrderActivity) {
        super.onBindView(cancelOrderActivity);
        if (getView() != null) {
            getView().initTitle();
            // Reasons are loaded only while a view is attached, because loadCancelReasons passes
            // the list straight to it.
            loadCancelReasons();
        }
        getFee();
    }

    public void setReason(int reason) {
        this.reason = reason;
    }

    /**
     * 加载取消订单原因
     */
    private void loadCancelReasons() {
        // Clearing first keeps exactly five entries when binding repeats; each entry's position is
        // the index that setReason later supplies.
        cancelModels.clear();
        for (int i = 0; i < 5; i++) {
            CancelOrderModel cancelOrderModel = new CancelOrderModel();
            switch (i) {
                case 0:
                    cancelOrderModel.cancelName = "行程改变";
                    break;
                case 1:
                    cancelOrderModel.cancelName = "误操作下单";
                    break;
                case 2:
                    cancelOrderModel.cancelName = "车辆无法出租";
                    break;
                case 3:
                    cancelOrderModel.cancelName = "租赁公司无法在下单地址交接车";
                    break;
                case 4:
                    cancelOrderModel.cancelName = "其他";
                    break;
            }
            cancelModels.add(cancelOrderModel);
        }
        getView().loadRadioGroup(cancelModels);
    }

    /**
     * 取消订单获取赔付金额
     */
    public void getFee() {
        // The cached order id must parse as a long, otherwise parseLong throws before the request
        // is sent.
        Net.get().cancelCarOrderFee(Long.parseLong(DataCache.getInstance().cOrderInfoModel.getCarOrderVo().getCarOrderId())).showProgress(getView()).execute(new OnYDNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent event) {
                String data = (String) event.getNetResult();
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // A missing or non-numeric liquidated field throws JSONException, which is
                    // only logged, leaving fee unchanged.
                    fee = jsonObject.getDouble("liquidated");
                    if (getView() != null) {
                        getView().setMoney(fee + "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean netRequestFail(YDNetEvent event) {
                return false;
            }
        });
    }

    /**
     * 取消订单
     *
     * @param reason 选择“其他”时使用的原因
     */
    public void cancle(String reason) {
        DataCache.getInstance().cOrderInfoModel.getCarOrderVo().getCategory();
        // With index 4 the caller's text replaces the list entry; for indexes 0 to 3 the reason
        // parameter is ignored.
        String cancelReason = cancelModels.get(this.reason).cancelName;
        if (this.reason == 4) {
            cancelReason = reason;
        }
        // Sends the fee fetched by getFee; cancelling before that response arrives sends 0.
        Net.get().cancelTenantCarOrder(Long.parseLong(DataCache.getInstance().cOrderInfoModel.getCarOrderVo().getCarOrderId()), cancelReason, fee).showProgress(getView()).execute(new OnYDNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent event) {
                ToastUtils.showCustomMessage(event.repMsg);
                if (getView() != null) {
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
