/*
 * Carries the full details of a single charter order. It has the same order fields as
 * BaocheOrderBean, except that pid and totalMoney are ints, and it adds confirmation and current
 * times, a String form of the total, and a refund amount in both int and String form. The class
 * contains no logic, and every pair of related fields is set independently.
 */
package com.obtavex.user.baoche.bean;

/**
 * 描述：包车订单详情
 */

public class BaocheOrderDetailBean {

    private int category;
    private String endAddress;
    private String endCityCode;
    private String endCityName;
    private String endTime;
    private int isComplained;
    private int isReplied;
    private int isShared;
    private String orderNo;
    private int orderType;
    private int passengerNum;
    private int payStatus;
    /**
     * pid is an int here, unlike the String pid of the list bean.
     */
    private int pid;
    private String startAddress;
    private String startCityName;
    private String startTime;
    /**
     * totalMoney and totalMoneyY hold the same amount in two forms, but each has its own setter
     * and nothing here keeps the two consistent.
     */
    private int totalMoney;
    private String totalMoneyY;
    private int userId;
    private String userName;
    private String userPhone;

    /**
     * confirmTime and nowTime are kept as raw Strings, so comparing them or computing elapsed time
     * requires parsing outside this class.
     */
    private String confirmTime;
    private String nowTime;

    /**
     * refundFee and refundFeeY form a pair like totalMoney and totalMoneyY: an int amount plus a
     * separate String, each set independently.
     */
    private int refundFee;
    private String refundFeeY;

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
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

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getIsComplained() {
        return isComplained;
    }

    public void setIsComplained(int isComplained) {
        this.isComplained = isComplained;
    }

    public int getIsReplied() {
        return isReplied;
    }

    public void setIsReplied(int isReplied) {
        this.isReplied = isReplied;
    }

    public int getIsShared() {
        return isShared;
    }

    public void setIsShared(int isShared) {
        this.isShared = isShared;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getPassengerNum() {
        return passengerNum;
    }

    public void setPassengerNum(int passengerNum) {
        this.passengerNum = passengerNum;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public String getStartCityName() {
        return startCityName;
    }

    public void setStartCityName(String startCityName) {
        this.startCityName = startCityName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(int totalMoney) {
        this.totalMoney = totalMoney;
    }

    /**
     * Returns the stored String exactly as set, with no formatting derived from totalMoney.
     */
    public String getTotalMoneyY() {
        return totalMoneyY;
    }

    public void setTotalMoneyY(String totalMoneyY) {
        this.totalMoneyY = totalMoneyY;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getConfirmTime() {
        return confirmTime;
    }

    public void setConfirmTime(String confirmTime) {
        this.confirmTime = confirmTime;
    }

    public String getNowTime() {
        return nowTime;
    }

    public void setNowTime(String nowTime) {
        this.nowTime = nowTime;
    }

    /**
     * Returns the raw int, which stays 0 when no refund value was set.
     */
    public int getRefundFee() {
        return refundFee;
    }

    public void setRefundFee(int refundFee) {
        this.refundFee = refundFee;
    }

    /**
     * Returns the String form of the refund, which is null when it was never set.
     */
    public String getRefundFeeY() {
        return refundFeeY;
    }

    public void setRefundFeeY(String refundFeeY) {
        this.refundFeeY = refundFeeY;
    }
}
