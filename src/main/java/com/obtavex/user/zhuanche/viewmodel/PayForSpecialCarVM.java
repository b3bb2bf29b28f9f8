/*
 * Requests payment parameters for a special-car or charter order and passes the result to the
 * view's pay method. The view first calls setPayInfo with the order id, an optional coupon id and
 * the order type, and may change the pay method with setPayType (default 12). getPayInfo picks the
 * special-car or charter endpoint when no coupon is set, and the coupon endpoint otherwise. Each
 * success sets haveGetPayInfo so the view can tell that payment data has arrived.
 */
package com.obtavex.user.zhuanche.viewmodel;

import android.text.TextUtils;

import com.obtavex.user.R;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.zhuanche.activity.PayForSpecialCarActivity;
import com.obtavex.user.zhuanche.bean.WYOrderPayNewBean;
import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

public class PayForSpecialCarVM extends AbstractViewModel<PayForSpecialCarActivity> {

    /**
     * Starts false, and nothing here resets it after a success, so it stays true for the rest of
     * this view model's life.
     */
    public boolean haveGetPayInfo = false;

    private int orderType;

    private String orderScoId;
    private String couponId;

    /**
     * Pay method code sent with every request; a negative value counts as no selection.
     */
    private int payType = 12;

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPayInfo(String orderScoId, String couponId, int orderType) {
        this.orderScoId = orderScoId;
        this.couponId = couponId;
        this.orderType = orderType;
    }

    public void getPayInfo() {

        // Example: after setPayType(-1), this shows the select-pay-type prompt and sends nothing.
        if (this.payType < 0) {
            ToastUtils.showCustomMessage(R.string.pay_select_pay_type);
            return;
        }
        // Returns with no message when no order id is set or the view is gone; the request needs
        // the view for the IP lookup and the progress dialog.
        if (TextUtils.isEmpty(orderScoId) || getView() == null) {
            return;
        }
        // With no coupon, orderType chooses the endpoint. Any value other than 0 or 1 matches no
        // case and sends nothing.
        if (Tools.isNullString(couponId)) {
            //当前未使用优惠劵
            switch (orderType) {
                case 0:
                    //0->专车服务,1->包车服务
                    Net.getNew().getApi().getZhuanchePayInfo(orderScoId, Tools.getIP(getView()), payType).showProgress(getView()).execute(new OnYDNetEventListener() {
                        @Override
                        public void netRequestSuccess(YDNetEvent ydNetEvent) {
                            WYOrderPayNewBean wxOrderPay = (WYOrderPayNewBean) ydNetEvent.getNetResult();
                            getView().pay(payType, wxOrderPay, ydNetEvent.repMsg);
                            // Set only after pay() has been handed the result.
                            haveGetPayInfo = true;
                        }

                        @Override
                        public boolean netRequestFail(YDNetEvent ydNetEvent) {
                            return false;
                        }
                    });
                    break;
                case 1:
                    //0->专车服务,1->包车服务
                    Net.getNew().getApi().getRentPayInfo(orderScoId, Tools.getIP(getView()), payType).showProgress(getView()).execute(new OnYDNetEventListener() {
                        @Override
                        public void netRequestSuccess(YDNetEvent ydNetEvent) {
                            WYOrderPayNewBean wxOrderPay = (WYOrderPayNewBean) ydNetEvent.getNetResult();
                            getView().pay(payType, wxOrderPay, ydNetEvent.repMsg);
                            haveGetPayInfo = true;
                        }

                        @Override
                        public boolean netRequestFail(YDNetEvent ydNetEvent) {
                            return false;
                        }
                    });
                    break;

            }
            // Keeps the coupon request below from also running for coupon-free orders.
            return;
        }
        // With a coupon the special-car coupon endpoint is used whatever orderType is, so a
        // charter order with a coupon also comes here.
        Net.getNew().getApi().getZhuanchePayInfoHaveCouponId(orderScoId, Tools.getIP(getView()), payType, couponId).showProgress(getView()).execute(new OnYDNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent ydNetEvent) {
                WYOrderPayNewBean wxOrderPay = (WYOrderPayNewBean) ydNetEvent.getNetResult();
                getView().pay(payType, wxOrderPay, ydNetEvent.repMsg);
                haveGetPayInfo = true;
            }

            @Override
            public boolean netRequestFail(YDNetEvent ydNetEvent) {
                return false;
            }
        });
    }
}
