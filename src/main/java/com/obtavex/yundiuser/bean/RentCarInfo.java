/*
 * Describes one rental that can be reviewed: order ids, merchant, car cover image and names, the
 * estimate and actual take and return times, a category, and owner and tenant reply flags. Every
 * accessor stores or returns its field unchanged. Apart from category, all values are text.
 */
package com.obtavex.yundiuser.bean;

import java.io.Serializable;

/**
 * 可评价的 车辆 信息
 */
public class RentCarInfo implements Serializable {

    /**
     * id : 22
     * carOrderId : 36
     * orderNo : ZCD201706131113512300
     * merchantName : 12
     * carCoverImg : n
     * brandName : 品牌Z奔驰
     * genreName : 车型Z2
     * estimateTakeCarTime : 2017-06-13 11:13:51
     * estimateStillCarTime : 2017-06-14 11:13:51
     * takeCarTime : 2017-06-13 11:13:51
     * stillCarTime : 2017-06-14 11:13:51
     * category : 1
     * ownersWhetherReply : 0
     * tenantWhetherReply : 1
     * createTime : 2017-06-13 11:22:48
     */

    private String id;
    /**
     * This is text here, while SubmitOrderModel holds carOrderId as an int; matching the two needs
     * Integer.parseInt, which throws on null or non-numeric text.
     */
    private String carOrderId;
    /**
     * orderNo is a separate text field from carOrderId, and the sample shows a letter prefix
     * followed by digits.
     */
    private String orderNo;
    private String merchantName;
    private String carCoverImg;
    private String brandName;
    private String genreName;
    /**
     * The estimate fields and the plain takeCarTime and stillCarTime fields are separate values.
     * In the sample each pair holds the same text, so neither can be derived from the other.
     */
    private String estimateTakeCarTime;
    private String estimateStillCarTime;
    private String takeCarTime;
    private String stillCarTime;
    /**
     * category is an int here, while OwnerCarBean keeps its field of the same name as a String.
     */
    private int category;
    /**
     * The reply flags are text, with sample values "0" and "1", so test them with equals on the
     * string rather than a numeric comparison.
     */
    private String ownersWhetherReply;
    private String tenantWhetherReply;
    /**
     * createTime is unparsed text, like every time field in this class.
     */
    private String createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCarOrderId() {
        return carOrderId;
    }

    public void setCarOrderId(String carOrderId) {
        this.carOrderId = carOrderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getCarCoverImg() {
        return carCoverImg;
    }

    public void setCarCoverImg(String carCoverImg) {
        this.carCoverImg = carCoverImg;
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

    public String getEstimateTakeCarTime() {
        return estimateTakeCarTime;
    }

    public void setEstimateTakeCarTime(String estimateTakeCarTime) {
        this.estimateTakeCarTime = estimateTakeCarTime;
    }

    public String getEstimateStillCarTime() {
        return estimateStillCarTime;
    }

    public void setEstimateStillCarTime(String estimateStillCarTime) {
        this.estimateStillCarTime = estimateStillCarTime;
    }

    public String getTakeCarTime() {
        return takeCarTime;
    }

    public void setTakeCarTime(String takeCarTime) {
        this.takeCarTime = takeCarTime;
    }

    public String getStillCarTime() {
        return stillCarTime;
    }

    public void setStillCarTime(String stillCarTime) {
        this.stillCarTime = stillCarTime;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getOwnersWhetherReply() {
        return ownersWhetherReply;
    }

    public void setOwnersWhetherReply(String ownersWhetherReply) {
        this.ownersWhetherReply = ownersWhetherReply;
    }

    public String getTenantWhetherReply() {
        return tenantWhetherReply;
    }

    public void setTenantWhetherReply(String tenantWhetherReply) {
        this.tenantWhetherReply = tenantWhetherReply;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
