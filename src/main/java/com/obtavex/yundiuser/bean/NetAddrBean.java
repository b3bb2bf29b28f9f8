/*
 * Describes one store location: its id, name, company id, area code, address, coordinates, status
 * and timestamps, all through plain getters and setters. Only carStoreId is numeric. Everything
 * else, including coordinates and status, is text and is returned exactly as stored.
 */
package com.obtavex.yundiuser.bean;

import java.io.Serializable;

public class NetAddrBean implements Serializable {


    /**
     * carStoreId : 1
     * storeName : 宜宾门市
     * returnCompanyId : 1
     * areaCode : 512001
     * address : 宜宾门市具体详细地址信息
     * longitude : 104.622324
     * latitude : 28.818141
     * status : 1
     * createTime : 2017-03-18 21:12:47
     * updateTime : 2017-03-18 21:12:47
     */

    private int carStoreId;
    private String storeName;
    /**
     * This is text even though the sample value is a number, so compare it with equals, not ==.
     */
    private String returnCompanyId;
    private String areaCode;
    private String address;
    /**
     * Parse the coordinates, for example with Double.parseDouble(getLongitude()), before any
     * arithmetic; null or malformed text makes that throw.
     */
    private String longitude;
    private String latitude;
    /**
     * Kept as text; the sample shows "1".
     */
    private String status;
    /**
     * The timestamps are unparsed text.
     */
    private String createTime;
    private String updateTime;

    public int getCarStoreId() {
        return carStoreId;
    }

    public void setCarStoreId(int carStoreId) {
        this.carStoreId = carStoreId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getReturnCompanyId() {
        return returnCompanyId;
    }

    public void setReturnCompanyId(String returnCompanyId) {
        this.returnCompanyId = returnCompanyId;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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
