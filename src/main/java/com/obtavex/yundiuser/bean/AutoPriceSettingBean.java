/*
 * Holds one set of car price settings as float fields with plain getters and setters and no checks
 * between them, so nothing here keeps minPriceRange at or below maxPriceRange or keeps the other
 * prices inside that range; unset fields read 0.0.
 */
package com.obtavex.yundiuser.bean;

public class AutoPriceSettingBean {
    private float basicPrice;//基本价
    private float workingPrice;//工作日报价
    private float holidaysPrice;//节假日报价
    private float weekendPrice;//周末报价
    /**
     * A float here, while BCarBean and BCarDetailBean store the same-named charge as a String, so
     * moving values between them needs a conversion.
     */
    private float platformServiceCharge;//平台服务费
    private float minPriceRange;//最低价范围
    private float maxPriceRange;//最高价范围

    public float getBasicPrice() {
        return basicPrice;
    }

    public void setBasicPrice(float basicPrice) {
        this.basicPrice = basicPrice;
    }

    public float getWorkingPrice() {
        return workingPrice;
    }

    public void setWorkingPrice(float workingPrice) {
        this.workingPrice = workingPrice;
    }

    public float getHolidaysPrice() {
        return holidaysPrice;
    }

    public void setHolidaysPrice(float holidaysPrice) {
        this.holidaysPrice = holidaysPrice;
    }

    public float getWeekendPrice() {
        return weekendPrice;
    }

    public void setWeekendPrice(float weekendPrice) {
        this.weekendPrice = weekendPrice;
    }

    public float getPlatformServiceCharge() {
        return platformServiceCharge;
    }

    public void setPlatformServiceCharge(float platformServiceCharge) {
        this.platformServiceCharge = platformServiceCharge;
    }

    public float getMinPriceRange() {
        return minPriceRange;
    }

    public void setMinPriceRange(float minPriceRange) {
        this.minPriceRange = minPriceRange;
    }

    public float getMaxPriceRange() {
        return maxPriceRange;
    }

    public void setMaxPriceRange(float maxPriceRange) {
        this.maxPriceRange = maxPriceRange;
    }

}
