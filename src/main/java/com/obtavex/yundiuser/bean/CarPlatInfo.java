/*
 * Mutable record for one car brand: its name, initial letter, hot flag, id and two timestamps,
 * each reached through a getter and setter. It has two constructors, one of which fills only the
 * name and initial letter.
 */
package com.obtavex.yundiuser.bean;

/**
 * 车辆平台
 */
public class CarPlatInfo {
	private String brandName; //品牌名称
    private String firstLetter; //首字母
    private int isHot; //是否热门品牌
    private int brandId; //品牌ID
    private String createTime, updateTime;

    /**
     * Leaves brandId and isHot at 0 and both timestamps null.
     */
    public CarPlatInfo(String brandName, String firstLetter) {
        this.brandName = brandName;
        this.firstLetter = firstLetter;
    }

    /**
     * Empty constructor: every field starts at its default, either null or 0.
     */
    public CarPlatInfo() {
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public int getIsHot() {
        return isHot;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
