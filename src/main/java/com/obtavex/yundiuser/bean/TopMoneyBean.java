/*
 * Wraps a single float topMoney, 0.0 on a new instance, through plain accessors.
 */
package com.obtavex.yundiuser.bean;

public class TopMoneyBean {


    /**
     * topMoney : 0.0
     */

    private float topMoney;

    public float getTopMoney() {
        return topMoney;
    }

    public void setTopMoney(float topMoney) {
        this.topMoney = topMoney;
    }
}
