/*
 * Describes one discounted car as a Serializable value object. It holds the car's identity and
 * display names, a current store and city, an end store and city, a distance, a return amount in
 * two forms, and two support flags. Each accessor only reads or writes its field. Several fields
 * are declared after the accessors that use them, which Java allows for instance fields.
 * ChooseCarListBean collects instances in its discountCarList.
 */
package com.obtavex.user.rentcar.bean;

import java.io.Serializable;

public class ChooseSpecialOfferCarBean implements Serializable{
    /**
     * String fields default to null and int fields to 0 until set.
     */
    private String attribute;

    /**
     * Reads endStoreId, which is declared further down with the other end-location fields.
     */
    public int getEndStoreId() {
        return endStoreId;
    }

    public void setEndStoreId(int endStoreId) {
        this.endStoreId = endStoreId;
    }

    private String brandName;
    private String carCoverImg;
    private String carCoverImgApp;
    private int carId;
    /**
     * City codes are Strings here, while ChooseCarBean keeps areaCode as an int, so convert one
     * side before comparing them.
     */
    private String currentCityCode;
    private String currentCityName;
    private String currentStoreAddr;
    private int currentStoreId;
    private String currentStoreName;
    /**
     * dist is a String here but a float in ChooseCarBean, so values copied between the two beans
     * need parsing or formatting.
     */
    private String dist;
    private int driving;
    private String endAddr;
    private String endCityCode;
    private String endCityName;
    private String endStoreName;
    private int endStoreId;
    private String gearbox;
    private String genreName;
    private String modelName;
    /**
     * returnAmount and strReturnAmount are set separately and neither setter updates the other.
     * They can disagree unless the caller fills both from the same value.
     */
    private int returnAmount;
    private int rentType;
    private String strReturnAmount;
    private int storeId;

    /**
     * pid is a long here, while CarStoreBean keeps pid as a String and CarTypeFilterBean keeps it
     * as an int.
     */
    public long getPid() {
        return pid;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    /**
     * Both flags are Strings here but ints in CarStoreBean, and nothing checks their content.
     */
    private String supportDiffAddress;
    private String supportDiffStore;
    private long pid;

    public String getAttribute() {
        return attribute;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getCarCoverImg() {
        return carCoverImg;
    }

    public void setCarCoverImg(String carCoverImg) {
        this.carCoverImg = carCoverImg;
    }

    public String getCarCoverImgApp() {
        return carCoverImgApp;
    }

    public void setCarCoverImgApp(String carCoverImgApp) {
        this.carCoverImgApp = carCoverImgApp;
    }

    public int getCarId() {
        return carId;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public String getCurrentCityCode() {
        return currentCityCode;
    }

    public void setCurrentCityCode(String currentCityCode) {
        this.currentCityCode = currentCityCode;
    }

    public String getCurrentCityName() {
        return currentCityName;
    }

    public void setCurrentCityName(String currentCityName) {
        this.currentCityName = currentCityName;
    }

    public String getCurrentStoreAddr() {
        return currentStoreAddr;
    }

    public void setCurrentStoreAddr(String currentStoreAddr) {
        this.currentStoreAddr = currentStoreAddr;
    }

    public int getCurrentStoreId() {
        return currentStoreId;
    }

    public void setCurrentStoreId(int currentStoreId) {
        this.currentStoreId = currentStoreId;
    }

    public String getCurrentStoreName() {
        return currentStoreName;
    }

    public void setCurrentStoreName(String currentStoreName) {
        this.currentStoreName = currentStoreName;
    }

    public String getDist() {
        return dist;
    }

    public void setDist(String dist) {
        this.dist = dist;
    }

    public int getDriving() {
        return driving;
    }

    public void setDriving(int driving) {
        this.driving = driving;
    }

    public String getEndAddr() {
        return endAddr;
    }

    public void setEndAddr(String endAddr) {
        this.endAddr = endAddr;
    }

    public String getEndCityCode() {
        return endCityCode;
    }

    public void setEndCityCode(String endCityCode) {
        this.endCityCode = endCityCode;
    }

    public String getEndCityName() {
        return endCityName;
    }

    public void setEndCityName(String endCityName) {
        this.endCityName = endCityName;
    }

    public String getEndStoreName() {
        return endStoreName;
    }

    public void setEndStoreName(String endStoreName) {
        this.endStoreName = endStoreName;
    }

    public String getGearbox() {
        return gearbox;
    }

    public void setGearbox(String gearbox) {
        this.gearbox = gearbox;
    }

    public String getGenreName() {
        return genreName;
    }

    public void setGenreName(String genreName) {
        this.genreName = genreName;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public int getReturnAmount() {
        return returnAmount;
    }

    public void setReturnAmount(int returnAmount) {
        this.returnAmount = returnAmount;
    }

    public int getRentType() {
        return rentType;
    }

    public void setRentType(int rentType) {
        this.rentType = rentType;
    }

    public String getStrReturnAmount() {
        return strReturnAmount;
    }

    public void setStrReturnAmount(String strReturnAmount) {
        this.strReturnAmount = strReturnAmount;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getSupportDiffAddress() {
        return supportDiffAddress;
    }

    /**
     * Stores the string as given, including null or an empty string.
     */
    public void setSupportDiffAddress(String supportDiffAddress) {
        this.supportDiffAddress = supportDiffAddress;
    }

    public String getSupportDiffStore() {
        return supportDiffStore;
    }

    public void setSupportDiffStore(String supportDiffStore) {
        this.supportDiffStore = supportDiffStore;
    }
}
