/*
 * Mutable serializable record of a coupon amount stored as a string, an int type that defaults to
 * 0 and a date string, each with a getter and setter.
 */
package com.obtavex.yundiuser.bean;

import java.io.Serializable;

public class CouponsModel implements Serializable {
    private String money;
    private int type;

    private String date;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
