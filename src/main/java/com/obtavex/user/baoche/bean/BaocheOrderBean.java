/*
 * Represents one charter order entry as it is shown in the order list.
 * BaocheOrderDetailListAdapter passes each instance to the row filler. The class is only fields
 * with matching getters and setters and contains no logic, so unset values stay at 0, 0.0f or
 * null.
 */
package com.obtavex.user.baoche.bean;

/**
 * 描述：包车列表信息
 */

public class BaocheOrderBean {

    /**
     * category is a bare int code, and this class defines none of its values.
     */
    private int category;
    private String endAddress;
    private String endCityCode;
    private String endCityName;
    private String endTime;
    /**
     * isComplained, isReplied and isShared are ints rather than booleans, so any code reading them
     * has to compare numeric values instead of testing a flag.
     */
    private int isComplained;
    private int isReplied;
    private int isShared;
    /**
     * orderNo is a String, while pid is a separate identifier field further down.
     */
    private String orderNo;
    /**
     * orderType, passengerNum and payStatus are ints here, whereas the input bean keeps orderType
     * and passengerNum as Strings.
     */
    private int orderType;
    private int passengerNum;
    private int payStatus;
    /**
     * pid is a String in this bean but an int in BaocheOrderDetailBean, so copying it between the
     * two needs a conversion.
     */
    private String pid;
    private String startAddress;
    /**
     * Only the start city name is kept for the start leg, while the end leg has both endCityCode
     * and endCityName.
     */
    private String startCityName;
    private String startTime;
    /**
     * totalMoney is a float here, while the detail bean stores an int amount together with a
     * separate display String.
     */
    private float totalMoney;
    /**
     * userId is an int, and userName and userPhone sit beside it as Strings.
     */
    private int userId;
    private String userName;
    private String userPhone;

    /**
     * Each accessor only reads or writes its field directly.
     */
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

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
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

    public float getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(float totalMoney) {
        this.totalMoney = totalMoney;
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
}
