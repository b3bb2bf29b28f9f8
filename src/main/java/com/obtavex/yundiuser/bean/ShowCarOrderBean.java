/*
 * Holds the fee breakdown shown for an order, with each amount as text, plus a list of coupons.
 */
package com.obtavex.yundiuser.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：显示订单费用列表</p>
 */

public class ShowCarOrderBean implements Serializable {

    /**
     * carDeposit : 200
     * carDay : 2
     * carRentMoney : 266.67
     * illegalDeposit : 1000
     * deductiblesMoney : 33.33
     * deductiblesMoneyFee : 150
     * platformEnsureMoney : 60
     * actualMoney : 639
     */

    public String orderPayOverTime;
    public String carDeposit;
    public String carDay;
    /**
     * Amounts are Strings such as 266.67; summing them as BigDecimal avoids float rounding drift.
     */
    public String carRentMoney;
    public String illegalDeposit;
    public String deductiblesMoney;
    public String deductiblesMoneyFee;
    public String platformEnsureMoney;
    public String actualMoney;
    public List<CouponUsers> couponUsers;

    /**
     * Starts couponUsers as an empty list, so code iterating a freshly built instance needs no
     * null check.
     */
    public ShowCarOrderBean() {
        couponUsers = new ArrayList<CouponUsers>();
    }
}
