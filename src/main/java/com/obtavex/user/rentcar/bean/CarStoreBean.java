/*
 * Describes one store as a Serializable value object: identity, name, address, phone, map
 * coordinates, distance, city, type, two return-option flags and opening hours, each with a plain
 * getter and setter. Coordinates, distance and times are held as strings, so the caller must parse
 * them before any arithmetic or comparison. ChooseAreaBean groups instances of this class in its
 * storeOrStation list.
 */
package com.obtavex.user.rentcar.bean;

import java.io.Serializable;

/**
 * 提车门店
 */
public class CarStoreBean implements Serializable {

    /**
     * pid is a String here, while CarTypeFilterBean and ChooseSpecialOfferCarBean use int and long
     * for their pid fields, so values must be converted when moving between them.
     */
    private String pid;
    private String name;             //	门店名称
    private String address;        //	详细地址
    private String phone;        //	联系电话
    private String latitude;        //	纬度
    private String longitude;        //	经度
    /**
     * Kept as text exactly as set. Nothing here computes it from the coordinates.
     */
    private String dist;             //	距离
    private String areaName;           //	城市名称
    private String areaCode;           //	城市编码
    /**
     * Plain int with no named constants here, so 0 is both the default and a possible value.
     */
    private int type;
    /**
     * Both flags are ints, not booleans. ChooseSpecialOfferCarBean holds fields of the same names
     * as Strings, so copying between the two needs conversion.
     */
    private int supportDiffAddress;       //	是否支持异地还车
    private int supportDiffStore;       //	是否支持异店还车
    /**
     * The opening and closing times are free strings. Neither their format nor a start-before-end
     * order is checked here.
     */
    private String storeStartTime;    //门店/站点-开始营业时间
    private String storeEndTime;    //门店/站点-结束营业时间

    public int getSupportDiffAddress() {
        return supportDiffAddress;
    }

    public void setSupportDiffAddress(int supportDiffAddress) {
        this.supportDiffAddress = supportDiffAddress;
    }

    public int getSupportDiffStore() {
        return supportDiffStore;
    }

    public void setSupportDiffStore(int supportDiffStore) {
        this.supportDiffStore = supportDiffStore;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getDist() {
        return dist;
    }

    public void setDist(String dist) {
        this.dist = dist;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStoreEndTime() {
        return storeEndTime;
    }

    public void setStoreEndTime(String storeEndTime) {
        this.storeEndTime = storeEndTime;
    }

    public String getStoreStartTime() {
        return storeStartTime;
    }

    public void setStoreStartTime(String storeStartTime) {
        this.storeStartTime = storeStartTime;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
