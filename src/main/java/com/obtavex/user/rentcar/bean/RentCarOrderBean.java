/*
 * Serializable summary of one rental order: its id, the car's brand, genre and cover image, the
 * estimated pick-up and return times, and status codes. It holds a subset of the fields in
 * RentCarOrderDetailBean, as plain accessors with no logic.
 */
package com.obtavex.user.rentcar.bean;

import java.io.Serializable;

public class RentCarOrderBean implements Serializable {

    /**
     * A long id that reads 0 when unset.
     */
    private long rentOrderId;
    private String brandName;
    private String genreName;
    private String carCoverImg;
    /**
     * Estimated times are strings kept without parsing, so sorting by time requires the caller to
     * parse them.
     */
    private String estimateStillCarTime;
    private String estimateTakeCarTime;
    /**
     * payStatus and category are bare int codes with no named constants here; both read 0 when
     * unset.
     */
    private int payStatus;
    private int category;

    public long getRentOrderId() {
        return rentOrderId;
    }

    public void setRentOrderId(long rentOrderId) {
        this.rentOrderId = rentOrderId;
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

    public String getCarCoverImg() {
        return carCoverImg;
    }

    public void setCarCoverImg(String carCoverImg) {
        this.carCoverImg = carCoverImg;
    }

    public String getEstimateStillCarTime() {
        return estimateStillCarTime;
    }

    public void setEstimateStillCarTime(String estimateStillCarTime) {
        this.estimateStillCarTime = estimateStillCarTime;
    }

    public String getEstimateTakeCarTime() {
        return estimateTakeCarTime;
    }

    public void setEstimateTakeCarTime(String estimateTakeCarTime) {
        this.estimateTakeCarTime = estimateTakeCarTime;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

}
