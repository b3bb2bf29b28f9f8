/*
 * Filled from the pay-creation reply by fastjson, which maps JSON keys to fields by name; the
 * annotation covers the one key that cannot be a Java name. The first seven fields line up one to
 * one, in order, with the parameters of WXpay.pay. orderInfo carries the Alipay string. Which
 * fields are filled depends on the reply, and the others stay null.
 */
package com.obtavex.user.ddt.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * Reply to creating a coach payment: the WeChat pay parameters, or the Alipay order string.
 */
public class DdtPayCreateBean implements Serializable {

    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * package is a Java keyword and cannot be used as a field name, so JSONField binds the JSON
     * key package to packageX.
     */
    @JSONField(name = "package")
    private String packageX;
    private String noncestr;
    /**
     * Kept as text because it is handed on as a string, which is the type PayReq.timeStamp takes.
     */
    private String timestamp;
    private String sign;
    private String orderInfo;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public void setPackageX(String packageX) {
        this.packageX = packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }
}

