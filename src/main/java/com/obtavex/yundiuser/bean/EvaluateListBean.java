/*
 * Mutable serializable record of one evaluation entry, which also carries paging and time-range
 * values, each behind a getter and setter. Almost every field is a String, including ids, counts
 * such as limit and pageSize, and dates. replyTotal is an int and commentLevel is a double, and
 * both start at 0. Only getCategory changes what it returns: when Tools.isNullString reports
 * category as null-like it returns "-1", and otherwise it returns the stored text.
 */
package com.obtavex.yundiuser.bean;

import com.obtavex.user.base.utils.Tools;

import java.io.Serializable;

public class EvaluateListBean implements Serializable {

    /**
     * carReplyId : 1
     * carUserId : 1
     * userId : 3
     * carOrderId : 1
     * platform : 1
     * interstellar : 5
     * replyContent : 1
     * category : 2
     * replyTime : 2015-09-14
     * createTime : 2015-09-15
     * updateTime : 2015-09-15
     * start : 2
     * limit : 8
     * startTime : 2015-09-15
     * endTime : 2015-09-15
     * userName : 3
     * headImg :
     * nickName : 1
     * carLicense : 测试车牌
     * carUserName : 首个
     * limitStart : 2
     * pageSize : 8
     */

    private String carReplyId;
    /**
     * carId has no entry in the sample above, and neither do driverName, license, brandName,
     * genreName, replyTotal, commentLevel or merchantName.
     */
    private String carId;
    private String carUserId;
    private String carOrderId;
    private String platform;
    /**
     * Stored as a string here, while EvaluateModel holds interstellar as an int.
     */
    private String interstellar;
    private String replyContent;
    private String category;
    private String replyTime;
    private String createTime;
    private String updateTime;
    /**
     * start and limit, like limitStart and pageSize below, are strings. The sample shows start 2
     * with limit 8 and limitStart 2 with pageSize 8. Nothing here ties one pair to the other or
     * checks that they are numbers.
     */
    private String start;
    private String limit;
    private String startTime; //时间筛选的开始值
    private String endTime; // 时间筛选的结束值
    private String userId;
    private String userName;
    private String headImg;
    private String nickName;
    /**
     * carLicense and license are separate fields with their own accessors, so setting one leaves
     * the other unchanged.
     */
    private String carLicense;
    private String carUserName;
    private String driverName; //司机名称
    private String license; //车牌号
    private String limitStart;
    private String pageSize;

    private String brandName;
    private String genreName;
    /**
     * Primitive int, so 0 until setReplyTotal is called.
     */
    private int replyTotal;
    /**
     * A double, so a fractional level such as 4.5 fits; it is 0.0 until set.
     */
    private double commentLevel;

    private String merchantName;

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getCarReplyId() {
        return carReplyId;
    }

    public void setCarReplyId(String carReplyId) {
        this.carReplyId = carReplyId;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getCarOrderId() {
        return carOrderId;
    }

    public void setCarOrderId(String carOrderId) {
        this.carOrderId = carOrderId;
    }

    public String getCarUserId() {
        return carUserId;
    }

    public void setCarUserId(String carUserId) {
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

    public String getInterstellar() {
        return interstellar;
    }

    public void setInterstellar(String interstellar) {
        this.interstellar = interstellar;
    }

    /**
     * For example, a stored "2" returns "2", while a stored null returns "-1" and the field itself
     * stays null.
     */
    public String getCategory() {
        return Tools.isNullString(category) ? "-1" : category;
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

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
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

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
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

    public String getLimitStart() {
        return limitStart;
    }

    public void setLimitStart(String limitStart) {
        this.limitStart = limitStart;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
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

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }
}
