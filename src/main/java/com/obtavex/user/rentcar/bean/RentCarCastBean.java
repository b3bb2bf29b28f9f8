/*
 * One priced line, with a title, a code, a total and a per value, used as the element type of the
 * moneys lists in RentCarCreateCalculateBean and RentCarOrderDetailBean.
 */
package com.obtavex.user.rentcar.bean;

import java.io.Serializable;

public class RentCarCastBean implements Serializable {

    private String title;
    /**
     * total and per are stored separately; nothing here computes total from per.
     */
    private float total;
    private String descUrl;
    private float per;
    private String code;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public float getTotal() {
        return total;
    }

    public void setTotal(float total) {
        this.total = total;
    }

    public String getDescUrl() {
        return descUrl;
    }

    public void setDescUrl(String descUrl) {
        this.descUrl = descUrl;
    }

    public float getPer() {
        return per;
    }

    public void setPer(float per) {
        this.per = per;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
