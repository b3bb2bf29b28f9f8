/*
 * Payment data for a special-car bill: one string each for WeChat Pay, Alipay and UnionPay plus an
 * int payType, through plain getters and setters. Nothing here interprets the values.
 */
package com.obtavex.user.zhuanche.bean;

/**
 * 专车账单支付的bean
 */
public class WYOrderPayBean {

    private String wechat; //微信支付
    private String alipay; //支付宝支付
    private String unionPay; //银联支付
    /**
     * An int that is 0 until set; nothing here maps it to one of the three string fields.
     */
    private int payType; //支付类型

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getAlipay() {
        return alipay;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public String getUnionPay() {
        return unionPay;
    }

    public void setUnionPay(String unionPay) {
        this.unionPay = unionPay;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
