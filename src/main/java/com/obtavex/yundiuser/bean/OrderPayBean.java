/*
 * Holds three payment strings and the chosen payType code.
 */
package com.obtavex.yundiuser.bean;

public class OrderPayBean {
    private String weixin;
    private String alipay;
    private String unionPay;
    /**
     * A new instance reads payType 0, the first value in the trailing comment, until setPayType is
     * called.
     */
    private int payType;//0:微信 1:支付宝   2:银联支付  空:未支付

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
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
