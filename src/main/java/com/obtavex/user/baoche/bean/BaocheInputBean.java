/*
 * Holds the values gathered while placing a charter order as plain strings, grouped into a start
 * leg and an end leg, each with city name, city code, district, address and time. The accessors
 * only store and return references and do no checks or conversion, so any field stays null until
 * its setter is called.
 */
package com.obtavex.user.baoche.bean;

/**
 * 描述：包车下单时，传值bean
 */

public class BaocheInputBean {
    /**
     * orderType and passengerNum are Strings here, while the fields with the same names in
     * BaocheOrderBean are ints, so moving values between the two beans needs an explicit
     * conversion.
     */
    String orderType;
    String passengerNum;
    String startCityName;
    String startCityCode;
    /**
     * startDistrict and startTime have no counterpart in BaocheOrderBean, which keeps only the
     * start city name and address.
     */
    String startDistrict;
    String startAddress;
    String startTime;

    /**
     * The end fields mirror the start fields one for one, so a new leg attribute needs a field,
     * getter and setter on both sides.
     */
    String endCityName;
    String endCityCode;
    String endDistrict;
    String endAddress;
    String endTime;
    /**
     * remark and extraInfo have no getters or setters, so only code in this same package can read
     * or write them, through field access.
     */
    String remark;
    String extraInfo;


    /**
     * Every other field follows this plain getter and setter pattern with no defaulting.
     */
    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getPassengerNum() {
        return passengerNum;
    }

    public void setPassengerNum(String passengerNum) {
        this.passengerNum = passengerNum;
    }

    public String getStartCityName() {
        return startCityName;
    }

    public void setStartCityName(String startCityName) {
        this.startCityName = startCityName;
    }

    public String getStartCityCode() {
        return startCityCode;
    }

    public void setStartCityCode(String startCityCode) {
        this.startCityCode = startCityCode;
    }

    public String getStartDistrict() {
        return startDistrict;
    }

    public void setStartDistrict(String startDistrict) {
        this.startDistrict = startDistrict;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndCityName() {
        return endCityName;
    }

    public void setEndCityName(String endCityName) {
        this.endCityName = endCityName;
    }

    public String getEndCityCode() {
        return endCityCode;
    }

    public void setEndCityCode(String endCityCode) {
        this.endCityCode = endCityCode;
    }

    public String getEndDistrict() {
        return endDistrict;
    }

    public void setEndDistrict(String endDistrict) {
        this.endDistrict = endDistrict;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
