package com.obtavex.user.zhuanche.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * Reply to creating a payment for a ride or rental order: the WeChat pay parameters, or the
 * Alipay order string.
 */
public class WYOrderPayNewBean implements Serializable {

    public String appid;
    public String partnerid;
    public String prepayid;
    /**
     * package is a Java keyword, so fastjson maps the JSON key "package" to packageX. Keep the
     * annotation.
     */
    @JSONField(name = "package")
    public String packageX;
    public String noncestr;
    public String timestamp;
    public String sign;
    public String orderInfo;
}
