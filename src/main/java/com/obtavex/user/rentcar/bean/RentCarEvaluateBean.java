/*
 * Holds one review of a rental order. It carries star ratings and comments for the user and mer
 * fields; ids for the order, store, driver and user; and the user's labels in two forms, a String
 * userLabelsJson and a list of LabelListBean. Unlike most beans in this package it does not
 * implement Serializable, so it cannot be written with Java serialization as it stands. All
 * members are plain accessors with no checks.
 */
package com.obtavex.user.rentcar.bean;

import com.obtavex.user.base.bean.LabelListBean;

import java.util.List;

public class RentCarEvaluateBean {

    private String carNo;
    /**
     * commentsType and serviceType are bare ints with no named constants in this class.
     */
    private int commentsType;
    private String createTime;
    private int driverId;
    /**
     * Star fields are ints with no range check; a star that was never set reads 0.
     */
    private int drvierStar;
    private String merComments;
    private int merId;
    private int merLabelsJson;
    private int merStar;
    /**
     * Ids here are int, so they hold values up to 2147483647; copying a long id from another bean
     * needs a narrowing cast.
     */
    private int orderId;
    private String orderNo;
    private int pid;
    private int serviceType;
    private int storeId;
    private String updateTime;
    private String userComments;
    /**
     * Times are strings, stored without parsing.
     */
    private String userCommentsTime;
    private int userId;
    /**
     * userLabelsJson and userLabels are separate fields; setting one does not update the other, so
     * a caller that changes the labels must set both to keep them in step.
     */
    private String userLabelsJson;
    /**
     * userMobile and userName are stored as given, with no format check.
     */
    private String userMobile;
    private String userName;
    private int userStar;
    /**
     * Null until set; the list reference is stored and returned as is.
     */
    private List<LabelListBean> userLabels;

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public int getCommentsType() {
        return commentsType;
    }

    public void setCommentsType(int commentsType) {
        this.commentsType = commentsType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getDriverId() {
        return driverId;
    }

    public void setDriverId(int driverId) {
        this.driverId = driverId;
    }

    public int getDrvierStar() {
        return drvierStar;
    }

    public void setDrvierStar(int drvierStar) {
        this.drvierStar = drvierStar;
    }

    public String getMerComments() {
        return merComments;
    }

    public void setMerComments(String merComments) {
        this.merComments = merComments;
    }

    public int getMerId() {
        return merId;
    }

    public void setMerId(int merId) {
        this.merId = merId;
    }

    public int getMerLabelsJson() {
        return merLabelsJson;
    }

    public void setMerLabelsJson(int merLabelsJson) {
        this.merLabelsJson = merLabelsJson;
    }

    public int getMerStar() {
        return merStar;
    }

    public void setMerStar(int merStar) {
        this.merStar = merStar;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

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

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUserComments() {
        return userComments;
    }

    public void setUserComments(String userComments) {
        this.userComments = userComments;
    }

    public String getUserCommentsTime() {
        return userCommentsTime;
    }

    public void setUserCommentsTime(String userCommentsTime) {
        this.userCommentsTime = userCommentsTime;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserLabelsJson() {
        return userLabelsJson;
    }

    public void setUserLabelsJson(String userLabelsJson) {
        this.userLabelsJson = userLabelsJson;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getUserStar() {
        return userStar;
    }

    public void setUserStar(int userStar) {
        this.userStar = userStar;
    }

    public List<LabelListBean> getUserLabels() {
        return userLabels;
    }

    public void setUserLabels(List<LabelListBean> userLabels) {
        this.userLabels = userLabels;
    }

}
