/*
 * Holds one collected car's listing data as a Serializable bean. Most accessors simply return or
 * store a field. The one derived read is getTodaysPrice, which returns "0" whenever
 * Tools.isNullString(todayPrice) is true and the stored text otherwise. The fallback applies only
 * on read, so the field itself keeps whatever was set.
 */
package com.obtavex.yundiuser.bean;

import com.obtavex.user.base.utils.Tools;

import java.io.Serializable;

public class CarCollectModel implements Serializable {

    private int collectionId;
    private String carId;
    private String brandName;
    private String genreName;
    /**
     * workingPrice is an int, while todayPrice is a String, so comparing the two needs a
     * conversion.
     */
    private int workingPrice;
    private String carCoverImg;
    private String carImgFace;
    private String carImgLeftAfter;
    private String carImgInsideCenter;
    private String carImgBackRow;
    private String address;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Trace: if todayPrice was never set, the check on null gives "0"; if it was set to "128", the
     * result is "128". The getter is named getTodaysPrice while the setter is setTodayPrice, so
     * accessor-based mapping sees two different property names.
     */
    public String getTodaysPrice() {
        return Tools.isNullString(todayPrice)?"0":todayPrice;
    }

    public void setTodayPrice(String todayPrice) {
        this.todayPrice = todayPrice;
    }

    /**
     * Declared after its accessors; it starts as null, which getTodaysPrice turns into "0".
     */
    private String todayPrice;
    /**
     * Coordinates are text and need parsing before any distance math.
     */
    private String latitude;
    private String longitude;
    /**
     * Both counts read 0 when absent.
     */
    private int acceptOrderPecent;
    private int collectionsCount;

    public int getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(int collectionId) {
        this.collectionId = collectionId;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getGenreName() {
        return genreName;
    }

    public void setGenreName(String genreName) {
        this.genreName = genreName;
    }

    public int getWorkingPrice() {
        return workingPrice;
    }

    public void setWorkingPrice(int workingPrice) {
        this.workingPrice = workingPrice;
    }

    public String getCarCoverImg() {
        return carCoverImg;
    }

    public void setCarCoverImg(String carCoverImg) {
        this.carCoverImg = carCoverImg;
    }

    public String getCarImgFace() {
        return carImgFace;
    }

    public void setCarImgFace(String carImgFace) {
        this.carImgFace = carImgFace;
    }

    public String getCarImgLeftAfter() {
        return carImgLeftAfter;
    }

    public void setCarImgLeftAfter(String carImgLeftAfter) {
        this.carImgLeftAfter = carImgLeftAfter;
    }

    public String getCarImgInsideCenter() {
        return carImgInsideCenter;
    }

    public void setCarImgInsideCenter(String carImgInsideCenter) {
        this.carImgInsideCenter = carImgInsideCenter;
    }

    public String getCarImgBackRow() {
        return carImgBackRow;
    }

    public void setCarImgBackRow(String carImgBackRow) {
        this.carImgBackRow = carImgBackRow;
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

    public int getAcceptOrderPecent() {
        return acceptOrderPecent;
    }

    public void setAcceptOrderPecent(int acceptOrderPecent) {
        this.acceptOrderPecent = acceptOrderPecent;
    }

    public int getCollectionsCount() {
        return collectionsCount;
    }

    public void setCollectionsCount(int collectionsCount) {
        this.collectionsCount = collectionsCount;
    }
}
