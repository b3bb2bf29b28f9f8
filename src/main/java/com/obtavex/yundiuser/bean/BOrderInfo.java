/*
 * Carries one order's data as a serializable bean: a private field per value, each reached through
 * a getter and setter that store and return it without checks or conversion. Nothing is computed
 * here: amounts are floats, counts, ids and codes are ints, and every date or time value stays a
 * String exactly as set. Fields not yet set keep Java defaults, null for Strings and 0 for
 * numbers, so an unset number cannot be told apart from a real zero.
 */
package com.obtavex.yundiuser.bean;

import java.io.Serializable;

public class BOrderInfo implements Serializable {
    private String leaseTime;//租赁时长

    public String getLeaseTime() {
        return leaseTime;
    }

    public void setLeaseTime(String leaseTime) {
        this.leaseTime = leaseTime;
    }

    private int orderPayOverTime;//支付超时时间

    public int getOrderPayOverTime() {
        return orderPayOverTime;
    }

    public void setOrderPayOverTime(int orderPayOverTime) {
        this.orderPayOverTime = orderPayOverTime;
    }

    private int orderOverTime;//倒计时
    /**
     * Float, like every amount here, so a decimal such as 0.1 is stored as its nearest binary
     * value; none of the amounts is derived from another inside this class.
     */
    private float actualMoney;

    public int getOrderOverTime() {
        return orderOverTime;
    }

    public void setOrderOverTime(int orderOverTime) {
        this.orderOverTime = orderOverTime;
    }

    public float getActualMoney() {
        return actualMoney;
    }

    public void setActualMoney(float actualMoney) {
        this.actualMoney = actualMoney;
    }

    /**
     * Any int is accepted; no set of allowed order types is defined in this class.
     */
    private int orderType;

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    /**
     * Set separately from actualMoney; neither setter touches the other.
     */
    private float driverMoney;

    public float getDriverMoney() {
        return driverMoney;
    }

    public void setDriverMoney(float driverMoney) {
        this.driverMoney = driverMoney;
    }

    /**
     * Numeric id kept alongside the String orderNo; the two are set independently and nothing here
     * checks that they refer to the same order.
     */
    private int carOrderId;
    private String orderNo;
    private String userId;
    private String userName;
    private String headimgUrl;
    /**
     * Stored as given with no range check.
     */
    private float commentLevel;
    private int carCount;
    /**
     * Count and total length are separate ints; the total is not recomputed when carCount changes.
     */
    private int carTotalLength;
    private String brandName;
    private String genreName;
    /**
     * These four time values are plain Strings with no enforced format; nothing here parses or
     * orders them, so any text is stored as given.
     */
    private String estimateTakeCarTime;
    private String estimateStillCarTime;
    private String takeCarTime;
    private String stillCarTime;
    private String depositCategory; // 押金类别
    private String illegalCategory;// 违章状况

    /**
     * Returns the int category field declared further down, which is separate from the String
     * depositCategory and illegalCategory fields.
     */
    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    private int category;

    /**
     * Kept as the text it was set with; no timestamp is parsed or generated here.
     */
    private String createTime;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    //收益
    public float getOwnerActualMoney() {
        return ownerActualMoney;
    }

    public void setOwnerActualMoney(float ownerActualMoney) {
        this.ownerActualMoney = ownerActualMoney;
    }

    //双方是否评论
    public int getOwnersWhetherReply() {
        return ownersWhetherReply;
    }

    public void setOwnersWhetherReply(int ownersWhetherReply) {
        this.ownersWhetherReply = ownersWhetherReply;
    }

    public int getTenantWhetherReply() {
        return tenantWhetherReply;
    }

    public void setTenantWhetherReply(int tenantWhetherReply) {
        this.tenantWhetherReply = tenantWhetherReply;
    }

    private float ownerActualMoney;
    /**
     * Two separate int flags, one per side, each changed only by its own setter; any int can be
     * stored.
     */
    private int ownersWhetherReply;
    private int tenantWhetherReply;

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

    public String getDepositCategory() {
        return depositCategory;
    }

    public void setDepositCategory(String depositCategory) {
        this.depositCategory = depositCategory;
    }

    public String getIllegalCategory() {
        return illegalCategory;
    }

    public void setIllegalCategory(String illegalCategory) {
        this.illegalCategory = illegalCategory;
    }

    public int getCarOrderId() {
        return carOrderId;
    }


    public void setCarOrderId(int carOrderId) {
        this.carOrderId = carOrderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadimgUrl() {
        return headimgUrl;
    }

    public void setHeadimgUrl(String headimgUrl) {
        this.headimgUrl = headimgUrl;
    }

    public float getCommentLevel() {
        return commentLevel;
    }

    public void setCommentLevel(float commentLevel) {
        this.commentLevel = commentLevel;
    }

    public int getCarCount() {
        return carCount;
    }

    public void setCarCount(int carCount) {
        this.carCount = carCount;
    }

    public int getCarTotalLength() {
        return carTotalLength;
    }

    public void setCarTotalLength(int carTotalLength) {
        this.carTotalLength = carTotalLength;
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
}
