/*
 * Holds one evaluation record: ids for user, order, merchant, store and driver, star ratings from
 * each side, comment texts and times, and a list of user labels. Every member is a plain getter
 * and setter pair with no checks, so the record reflects whatever was last set.
 */
package com.obtavex.user.base.bean;

import java.util.List;

public class EvaluateBean {

    private int pid;
    private int serviceType;
    private int userId;
    private String remark;
    /**
     * driverCommentsTime and userCommentsTime are unparsed text.
     */
    private String driverCommentsTime;
    /**
     * orderId is an int here, so an order number above 2147483647 cannot be stored in this record.
     */
    private int orderId;
    private int merId;
    private String driverComments;
    private int storeId;
    private int driverId;
    /**
     * commentsType, like serviceType, is an int code with no allowed values listed here; an unset
     * value reads as 0.
     */
    private int commentsType;
    /**
     * merStar, userStar and drvierStar are ints with no range check, so any value set, including a
     * negative one, is returned unchanged.
     */
    private int merStar;
    private String userCommentsTime;
    private int userStar;
    /**
     * status is a String while most codes here are ints, so callers compare it as text; an unset
     * value is null.
     */
    private String status;
    private String carNo;
    private String merName;
    private String updateTime;
    /**
     * The field and its accessors keep the spelling drvierStar; renaming any of them changes the
     * property name a mapper sees.
     */
    private int drvierStar;
    private String createTime;
    private String driverMobile;
    private String userComments;
    /**
     * merLabelsJson is declared int, so only a whole number can be stored in it.
     */
    private int merLabelsJson;
    private String orderInfo;
    private List<LabelListBean> userLabels;


    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDriverCommentsTime() {
        return driverCommentsTime;
    }

    public void setDriverCommentsTime(String driverCommentsTime) {
        this.driverCommentsTime = driverCommentsTime;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getMerId() {
        return merId;
    }

    public void setMerId(int merId) {
        this.merId = merId;
    }

    public String getDriverComments() {
        return driverComments;
    }

    public void setDriverComments(String driverComments) {
        this.driverComments = driverComments;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public int getDriverId() {
        return driverId;
    }

    public void setDriverId(int driverId) {
        this.driverId = driverId;
    }

    public int getCommentsType() {
        return commentsType;
    }

    public void setCommentsType(int commentsType) {
        this.commentsType = commentsType;
    }

    public int getMerStar() {
        return merStar;
    }

    public void setMerStar(int merStar) {
        this.merStar = merStar;
    }

    public String getUserCommentsTime() {
        return userCommentsTime;
    }

    public void setUserCommentsTime(String userCommentsTime) {
        this.userCommentsTime = userCommentsTime;
    }

    public int getUserStar() {
        return userStar;
    }

    public void setUserStar(int userStar) {
        this.userStar = userStar;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getMerName() {
        return merName;
    }

    public void setMerName(String merName) {
        this.merName = merName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getDrvierStar() {
        return drvierStar;
    }

    public void setDrvierStar(int drvierStar) {
        this.drvierStar = drvierStar;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    public String getUserComments() {
        return userComments;
    }

    public void setUserComments(String userComments) {
        this.userComments = userComments;
    }

    public int getMerLabelsJson() {
        return merLabelsJson;
    }

    public void setMerLabelsJson(int merLabelsJson) {
        this.merLabelsJson = merLabelsJson;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it change this bean; it is null
     * until setUserLabels runs.
     */
    public List<LabelListBean> getUserLabels() {
        return userLabels;
    }

    /**
     * Keeps the caller's list by reference rather than copying it.
     */
    public void setUserLabels(List<LabelListBean> userLabels) {
        this.userLabels = userLabels;
    }
}
