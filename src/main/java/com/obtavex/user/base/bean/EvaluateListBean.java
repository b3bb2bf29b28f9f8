/*
 * Holds one evaluation as a list entry: car, order and user ids, reply text and time, paging
 * values, names and images, a numeric rating and a reply count. Only getCategory does more than
 * return a field: it substitutes "-1" for the stored category when Tools.isNullString reports it
 * as null. The class is Serializable, so it can be passed wherever a Serializable object is
 * required.
 */
package com.obtavex.user.base.bean;

import com.obtavex.user.base.utils.Tools;

import java.io.Serializable;

public class EvaluateListBean implements Serializable {

    private String license;
    private String driverName;
    /**
     * carReplyId, carId, carOrderId and carUserId are Strings, so numeric comparison needs parsing
     * by the caller.
     */
    private String carReplyId;
    private String carId;
    private String carOrderId;
    private String carUserId;
    private String platform;
    private String replyContent;
    /**
     * commentLevel is a double, so a fractional rating such as 4.5 is kept as is; it defaults to
     * 0.0.
     */
    private double commentLevel;
    private String userId;
    private String interstellar;
    private String category;
    private String replyTime;
    private String createTime;
    private String updateTime;
    /**
     * start, limit, limitStart and pageSize are text, not ints, so the caller turns them into
     * numbers; nothing here checks that they are numeric or positive.
     */
    private String start;
    private String limit;
    /**
     * startTime and endTime are independent Strings; no check ties their order.
     */
    private String startTime;
    private String endTime;
    private String userName;
    private String headImg;
    private String nickName;
    private String carLicense;
    private String carUserName;
    private String limitStart;
    private String pageSize;
    private String merchantName;
    private String brandName;
    private String genreName;
	/**
	 * replyTotal is an int defaulting to 0, so a record that was never given a count reads as zero
	 * replies.
	 */
	private int replyTotal;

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
     * When Tools.isNullString(category) is true, the getter returns "-1"; otherwise the stored
     * text comes back unchanged, so a category of "2" returns "2". The field itself is never
     * rewritten.
     */
    public String getCategory() {
        return Tools.isNullString(category) ? "-1" : category;
    }

    /**
     * Stores the raw value, so the field may still hold what getCategory replaces with "-1"; code
     * that reads the field directly does not see that substitution.
     */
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

    /**
     * headImg is returned exactly as stored; no path or address is built from it.
     */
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

    /**
     * brandName, genreName and merchantName are kept exactly as set, with no trimming.
     */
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

    /**
     * Returns the stored double directly; any rounding for display is left to the caller.
     */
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
