/*
 * Holds one rental store record as plain mutable fields, each with a getter and setter. No method
 * validates, converts or derives anything, so every value reads back exactly as it was last set.
 * Unset int and double fields read as 0 and unset String fields as null, so callers can't tell an
 * absent id or coordinate from a real zero. Coordinates are doubles here, while StroeBean keeps
 * them as Strings, so copying between the two needs an explicit parse or format.
 */
package com.obtavex.user.rentcar.bean;

/**
 * Every setter stores its argument unchanged. Keeping the object consistent, for example the
 * merchant id matching the merchant name, is left to whoever fills it.
 */
public class RentCarStoreBean {

    private String storeName;
    /**
     * Kept as a String rather than a boolean, as is supportDiffStore. Callers must compare text
     * values, and this class gives no meaning to any particular value.
     */
    private String supportDiffAddress;
    private int parentId;
    private String cityName;
    private String areaCode;
    /**
     * A plain int with no constants or range checks here. Any int is accepted, and 0 is also what
     * an unset record reports.
     */
    private int status;
    private int areaId;
    private String bank;
    private int carNum;
    private String supportDiffStore;
    private String provinceCode;
    private String provinceName;
    private String liableName;
    private String address;
    private int managerId;
    /**
     * Opening and closing times are raw Strings, paired with storeEndTime. Nothing here parses
     * them or checks that the start comes before the end.
     */
    private String storeStartTime;
    private String picture;
    private int pid;
    /**
     * Stored as a double and paired with latitude. There is no range check, so swapped or
     * out-of-range coordinates pass through unchanged.
     */
    private double longitude;
    private String storeEndTime;
    /**
     * An int, so a fractional value must already be rounded or truncated before setDist. An unset
     * record reads 0 here.
     */
    private int dist;
    private String cityCode;
    private int merchantId;
    private String managerName;
    private String updateTime;
    private String areaName;
    private String merchantName;
    /**
     * Creation and update times are Strings, so ordering records by them depends on the text
     * format chosen by whoever sets them.
     */
    private String createTime;
    private double latitude;
    private String storePhone;
    private String liablePhone;
    private String managerAccount;

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getSupportDiffAddress() {
        return supportDiffAddress;
    }

    public void setSupportDiffAddress(String supportDiffAddress) {
        this.supportDiffAddress = supportDiffAddress;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public int getCarNum() {
        return carNum;
    }

    public void setCarNum(int carNum) {
        this.carNum = carNum;
    }

    public String getSupportDiffStore() {
        return supportDiffStore;
    }

    public void setSupportDiffStore(String supportDiffStore) {
        this.supportDiffStore = supportDiffStore;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getLiableName() {
        return liableName;
    }

    public void setLiableName(String liableName) {
        this.liableName = liableName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getManagerId() {
        return managerId;
    }

    public void setManagerId(int managerId) {
        this.managerId = managerId;
    }

    public String getStoreStartTime() {
        return storeStartTime;
    }

    public void setStoreStartTime(String storeStartTime) {
        this.storeStartTime = storeStartTime;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getStoreEndTime() {
        return storeEndTime;
    }

    public void setStoreEndTime(String storeEndTime) {
        this.storeEndTime = storeEndTime;
    }

    public int getDist() {
        return dist;
    }

    public void setDist(int dist) {
        this.dist = dist;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public String getManagerName() {
        return managerName;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public void setStorePhone(String storePhone) {
        this.storePhone = storePhone;
    }

    public String getLiablePhone() {
        return liablePhone;
    }

    public void setLiablePhone(String liablePhone) {
        this.liablePhone = liablePhone;
    }

    public String getManagerAccount() {
        return managerAccount;
    }

    public void setManagerAccount(String managerAccount) {
        this.managerAccount = managerAccount;
    }
}
