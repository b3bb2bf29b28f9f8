/*
 * Starts payment for an order: the activity sets the order details and the chosen pay type, and
 * pay then asks the DDT API to create a payment for that type. The result goes back to the
 * activity, through pay2 for WeChat and through pay for Alipay. The overtime flag is only stored
 * here for the activity to set and read.
 */
package com.obtavex.yundiuser.viewmodel.ddt;

import android.support.annotation.NonNull;

import com.obtavex.user.wxapi.WXpay;
import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.NetRequest;
import com.obtavex.yundilibrary.utils.http.net.OnDDTNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.ddt.DdtPayCreateBean;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.ToastUtil;
import com.obtavex.user.ddt.activity.DdtPayActivityActivity;

public class DdtPayActivityVM extends AbstractViewModel<DdtPayActivityActivity> {
    /**
     * Channel codes passed back to the activity with the payment data; the create requests send
     * the same values.
     */
    public static final String WEIXINPAY = "12";
    public static final String ALIPAY = "22";
    private static final int PAY_TYPE_OTHER = 2;
    private float payAmount = 0;
    private String orderNum;
    private String payTitle;
    private String payDescription;
    private boolean isDirectPay;
    private String payScene;
    private int payType;
    private NetRequest payRequest;
    private NetRequest pendingRequest;
    /**
     * Flag that the activity sets and reads back; nothing in this class changes it.
     */
    private boolean overTime = false;

    @Override
    public void onBindView(@NonNull DdtPayActivityActivity view) {
        super.onBindView(view);
    }

    public String getOrderNum(){
        return orderNum;
    }

    public boolean getIsOverTime(){
        return overTime;
    }

    public void setIsOverTime(boolean overTime){
        this.overTime = overTime;
    }

    /**
     * Must be called before pay, because pay sends the stored order number.
     */
    public void setPayInfo(String orderNum,String title,String description,boolean isDirectPay,String payScene){
        this.orderNum = orderNum;
        this.payTitle = title;
        this.payDescription = description;
        this.isDirectPay = isDirectPay;
        this.payScene = payScene;
    }

    public void setPayType(int payType){
        this.payType = payType;
    }

    /**
     * A negative pay type shows a prompt and sends nothing. Type 0 uses WeChat and type 1 uses
     * Alipay, and PAY_TYPE_OTHER takes no action.
     */
    public void pay() {
        if (payType < 0) {
            ToastUtils.showCustomMessage(R.string.pay_select_pay_type);
        } else {
            if(getView() != null){
                // pay type 0 is WeChat, 1 is Alipay
                if (payType == 0) {
                    // The WeChat check runs before any request, so no payment is created on a
                    // device that fails it.
                    boolean isSupport = new WXpay(getView()).checkWX();
                    if(isSupport){
                        // The WeChat create call returns a plain string, which goes to pay2
                        // together with the server message.
                        payRequest = Net.getDdt().getApi().payCreate2(orderNum,"12").showProgress(getView()).executeDDT(new OnDDTNetEventListener() {
                            @Override
                            public void netRequestSuccess(YDNetEvent event) {
                                String bean = (String) event.getNetResult();
                                if (getView() != null) {
                                    getView().pay2(WEIXINPAY, bean, event.repMsg);
                                }
                            }
                        });
                    }else{
                        ToastUtil.showShortToast(getView(),"请安装5.0以上版本的微信进行支付");
                    }

                } else if (payType == 1) {
                    // The Alipay create call returns a DdtPayCreateBean, which goes to the
                    // activity's pay method with the channel code.
                    payRequest = Net.getDdt().getApi().payCreate(orderNum,"22").showProgress(getView()).executeDDT(new OnDDTNetEventListener() {
                        @Override
                        public void netRequestSuccess(YDNetEvent event) {
                            DdtPayCreateBean bean = (DdtPayCreateBean) event.getNetResult();
                            if (getView() != null) {
                                getView().pay(ALIPAY, bean, event.repMsg);
                            }
                        }
                    });
                } else if (payType == PAY_TYPE_OTHER) {

                }

            }
        }
    }
}
