/*
 * Describes one review of a car: the writer, the car's brand, genre name and licence, the reply
 * text, a double rating, the reply total and paging values, all through getters and setters. Only
 * getInterstellar changes what it returns; every other accessor returns or stores its field as is.
 * Several ids are text, while carReplyId and carUserId are ints.
 */
package com.obtavex.yundiuser.bean;

import com.obtavex.user.base.utils.Tools;

/**
 * <p>描述：车主评价列表</p>
 */

public class OwnerCarBean {

    /**
     * carReplyId : 7
     * headImg : null
     * carId : 168
     * replyTime : 1498204799000
     * commentLevel : 0.0
     * replyContent : 无结果
     * carUserId : 3555
     * category : 2
     * replyTotal : 11
     * brandName : 品牌Z奔驰
     * genreName : 车型C1
     * carOrderId : null
     * platform : null
     * userId : null
     * interstellar : 3555
     * createTime : 2017-06-23 16:46:39
     * updateTime : 2017-06-23 16:46:39
     * start : 1
     * limit : 2
     * limitStart : 1
     * pageSize : 2
     */

    private int carReplyId;
    private String headImg;
    private String userName;
    /**
     * carId is text, while carReplyId and carUserId are ints, so keep those types in mind when
     * copying values between beans.
     */
    private String carId;
    private String carLicense;
    /**
     * This is text, though the sample shows a bare number; parse it with Long.parseLong if a
     * numeric time is needed, which throws on null or non-numeric text.
     */
    private String replyTime;
    /**
     * The rating is a double; the sample shows 0.0.
     */
    private double commentLevel;
    private String replyContent;
    private int carUserId;
    private String carUserName;
    private String brandName;
    private String genreName;
    private int replyTotal;
    private String carOrderId;
    /**
     * Text here, while RentCarInfo keeps its category as an int.
     */
    private String category;
    //租客
    private String platform;
    //车主
    private String userId;
    //车主
    private String interstellar;
    private String createTime;
    private String updateTime;
    /**
     * start, limit, limitStart and pageSize are paging values stored as given, and nothing here
     * keeps them consistent with each other.
     */
    private int start;
    private int limit;
    private int limitStart;
    private int pageSize;

    public int getCarReplyId() {
        return carReplyId;
    }

    public void setCarReplyId(int carReplyId) {
        this.carReplyId = carReplyId;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    /**
     * Declared to return Object although the field is a String, so callers must cast the result
     * before using String methods.
     */
    public Object getCarOrderId() {
        return carOrderId;
    }

    public void setCarOrderId(String carOrderId) {
        this.carOrderId = carOrderId;
    }

    public int getCarUserId() {
        return carUserId;
    }

    public void setCarUserId(int carUserId) {
        this.carUserId = carUserId;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Returns "0" instead of the stored value whenever Tools.isNullString reports true for it.
     * setInterstellar stores the raw value, so the field itself can still be null.
     */
    public String getInterstellar() {
        return Tools.isNullString(interstellar) ? "0" : interstellar;
    }

    public void setInterstellar(String interstellar) {
        this.interstellar = interstellar;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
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

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getCarLicense() {
        return carLicense;
    }

    public void setCarLicense(String carLicense) {
        this.carLicense = carLicense;
    }

    public String getCarUserName() {
        return carUserName;
    }

    public void setCarUserName(String carUserName) {
        this.carUserName = carUserName;
    }

    public int getLimitStart() {
        return limitStart;
    }

    public void setLimitStart(int limitStart) {
        this.limitStart = limitStart;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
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

    /**
     * replyTotal is an int; the sample shows 11.
     */
    public int getReplyTotal() {
        return replyTotal;
    }

    public void setReplyTotal(int replyTotal) {
        this.replyTotal = replyTotal;
    }

    public double getCommentLevel() {
        return commentLevel;
    }

    public void setCommentLevel(double commentLevel) {
        this.commentLevel = commentLevel;
    }
}
