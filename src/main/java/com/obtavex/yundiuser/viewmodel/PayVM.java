package com.obtavex.yundiuser.viewmodel;

import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.OrderPayBean;
import com.obtavex.user.base.request.Net;
import com.obtavex.yundiuser.view.activity.PayActivity;

/**
 * 租车支付: keeps the order to pay and the chosen way (0 微信, 1 支付宝, 2 银联, 3 余额), asks the
 * server to create the payment and hands the answer to the screen, which starts the payment.
 * Once the countdown has run out no payment is created.
 */
public class PayVM extends AbstractViewModel<PayActivity> {
    private String orderId;
    private String payBody;
    private String payCost;
    private boolean isFirst;
    private String payOther;
    /**
     * Stays 0 until setPayType is called, so the first way in the list is the default.
     */
    private int payType;
    private boolean isOverTime;

    public void setPayInfo(String orderId, String payBody, String payCost, boolean isFirst, String payOther) {
        this.orderId = orderId;
        this.payBody = payBody;
        this.payCost = payCost;
        this.isFirst = isFirst;
        this.payOther = payOther;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setIsOverTime(boolean isOverTime) {
        this.isOverTime = isOverTime;
    }

    public boolean getIsOverTime() {
        return isOverTime;
    }

    /**
     * setPayInfo must have been called first, and a view must be bound, since the toast reads a
     * string from it without a null check.
     */
    public void pay() {
        // Checked before the request is built, so an order past its countdown sends nothing and
        // only shows pay_again.
        if (isOverTime) {
            ToastUtils.showCustomMessage(getView().getString(R.string.pay_again));
            return;
        }
        Net.get().carOrderPay(orderId, payType, payBody, payCost, payOther).showProgress(getView()).execute(new OnYDNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent event) {
                OrderPayBean orderPayBean = (OrderPayBean) event.getNetResult();
                // A detached screen or an empty result ends here without calling the screen back.
                if (getView() != null && orderPayBean != null) {
                    // The server's message goes along with the bean.
                    getView().pay(orderPayBean, event.repMsg);
                }
            }

            @Override
            public boolean netRequestFail(YDNetEvent event) {
                return false;
            }
        });
    }
}
