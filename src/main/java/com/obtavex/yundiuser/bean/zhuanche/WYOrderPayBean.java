/*
 * Holds three payment strings, one per channel, and an int pay type, exposed through getters and
 * setters with no logic. Unlike most beans here it does not implement Serializable, so it cannot
 * be written with java.io serialization as it stands.
 */
package com.obtavex.yundiuser.bean.zhuanche;

public class WYOrderPayBean {

    private String wechat;
    private String alipay;
    private String unionPay;

    /**
     * A plain int that defaults to 0. This bean does not link its value to which of the three
     * strings is set.
     */
    private int payType;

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
