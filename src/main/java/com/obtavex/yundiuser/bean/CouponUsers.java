/*
 * Serializable record of one coupon held by a user. Its public fields follow the sample below,
 * with an extra isSelected flag added.
 */
package com.obtavex.yundiuser.bean;

import java.io.Serializable;

public class CouponUsers implements Serializable {

    /**
     * cuId : 1
     * couponId : 1
     * couponState : 1
     * couponAmount : 1
     * couponType : 1
     * tenancy : 1
     * rent : 1
     * isFirst : 1
     * couponInvalidTime : 2015-12-26
     * couponSendTime : 2015-12-26
     * couponSendUserId : 1
     * couponSendUserName : 1
     * couponName : 1
     * createTime : 2015-12-26
     * updateTime : 2015-12-26
     */

    public String cuId;
    public String couponId;
    /**
     * This field and tenancy, rent and isFirst below are int and default to 0; couponAmount stays
     * a string and must be parsed before any arithmetic.
     */
    public int couponState;
    public String couponAmount;
    public String couponType;
    public int tenancy;
    public int rent;
    public int isFirst;
    public String couponInvalidTime;
    public String couponSendTime;
    public String couponSendUserId;
    public String couponSendUserName;
    public String couponName;
    public String createTime;
    public String updateTime;

    //选中状态
    public boolean isSelected;
}
