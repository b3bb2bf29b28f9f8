/*
 * Holds the order being paid and the chosen method, and starts payment when pay() is called. Type
 * 0 confirms the WeChat client through WXpay.checkWX, then requests WeChat data; type 1 requests
 * Alipay data. Each result goes to the activity's pay2 or pay together with the server message.
 * setPayInfo must come before pay(), because orderNum is what the request sends.
 */
package com.obtavex.user.ddt.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.user.R;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.ToastUtil;
import com.obtavex.user.ddt.activity.DdtPayActivityActivity;
import com.obtavex.user.ddt.bean.DdtPayCreateBean;
import com.obtavex.user.wxapi.WXpay;
import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.NetRequest;
import com.obtavex.yundilibrary.utils.http.net.OnDDTNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

public class DdtPayActivityVM extends AbstractViewModel<DdtPayActivityActivity> {


    /**
     * Channel codes sent to the server with the order number.
     */
    public static final String WEIXINPAY = "12";// 微信
    public static final String ALIPAY = "22";// 支付宝
    /**
     * pay() takes no action for this type.
     */
    private static final int OTHER_PAY_TYPE = 2;

    private String orderNum;
    private String subject;
    private String body;
    private boolean needCheck;
    private int payType;
    private String notifyUrl;
    /**
     * payCreateRequest holds the most recent payment-creation request started by pay().
     */
    private NetRequest payCreateRequest;
    private NetRequest payQueryRequest;
    private boolean isOverTime = false;
    private float payAmount = 0;


    @Override
    public void onBindView(@NonNull DdtPayActivityActivity view) {
        super.onBindView(view);
    }


    public String getOrderNum() {
        return orderNum;
    }


    public boolean getIsOverTime() {
        return isOverTime;
    }

    public void setIsOverTime(boolean isOverTime) {
        this.isOverTime = isOverTime;
    }

    /**
     * Only orderNum is read by pay(); the other values are just stored.
     */
    public void setPayInfo(String orderNum, String subject, String body, boolean needCheck, String notifyUrl) {
        this.orderNum = orderNum;
        this.subject = subject;
        this.body = body;
        this.needCheck = needCheck;
        this.notifyUrl = notifyUrl;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    /**
     * payType defaults to 0, so without setPayType the WeChat path runs. A negative type shows a
     * prompt to choose a method, and types 2, 3, 4 and any other value do nothing.
     */
    public void pay() {
        if (payType < 0) {
            ToastUtils.showCustomMessage(R.string.pay_select_pay_type);
            return;
        }
        // The view is needed for progress display, analytics and the WeChat check, so nothing runs
        // once it is gone.
        if (getView() == null)
            return;
        if (payType == 0) {

            getView().uMentOnEvent("Event_pay_wechat");
            WXpay wxPay = new WXpay(getView());
            // If the WeChat check fails, a toast is shown and no request is made.
            if (wxPay.checkWX()) {
                // The WeChat request returns its payload as a String, while the Alipay request
                // below returns a DdtPayCreateBean.
                payCreateRequest = Net.getNew().getApi().payCreate2(orderNum, WEIXINPAY).showProgress(getView()).executeDDT(new OnDDTNetEventListener() {

                    @Override
                    public void netRequestSuccess(YDNetEvent event) {
                        String data = (String) event
                                .getNetResult();
                        /*微信*/
                        if (getView() != null) {
                            // The callback may arrive after the activity is unbound, hence the
                            // null check.
                            getView().pay2(WEIXINPAY, data, event.repMsg);
                        }
                    }

                });
            } else {
                ToastUtil.showShortToast(getView(), "请安装5.0以上版本的微信进行支付");
            }


        } else if (payType == OTHER_PAY_TYPE) {

        } else if (payType == 1) {
            /*支付宝*/
            getView().uMentOnEvent("Event_pay_alipay");
            payCreateRequest = Net.getNew().getApi().payCreate(orderNum, ALIPAY).showProgress(getView()).executeDDT(new OnDDTNetEventListener() {

                @Override
                public void netRequestSuccess(YDNetEvent event) {
                    DdtPayCreateBean data = (DdtPayCreateBean) event.getNetResult();
                    if (getView() != null) {
                        getView().pay(ALIPAY, data, event.repMsg);
                    }
                }

            });

        } else if (payType == 3) {
        } else if (payType == 4) {
        }
    }

}
