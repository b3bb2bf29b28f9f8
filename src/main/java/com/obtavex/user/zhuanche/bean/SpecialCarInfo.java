/*
 * Data for one row of the special-car order list, as drawn by SpecialCarOrderRecyclerAdapter. It
 * holds identifiers, driver contact, pickup and drop-off addresses, car level, estimated and final
 * amounts, a numeric status code, and reply and payment flags. Every field is reached through
 * plain getters and setters; nothing is validated or derived.
 */
package com.obtavex.user.zhuanche.bean;

import java.io.Serializable;

public class SpecialCarInfo implements Serializable {

    /**
     * The order id is a String here but a long in SpecialCarInfoDetail.OrderBean, so matching list
     * and detail orders needs a conversion.
     */
    private String scoId;       //订单id
    private String orderNo;     //订单号
    private String driverId;    //司机id
    private String driverName;  //司机姓名
    private String driverMobile;//司机电话
    private String getonAddress;    //上车地址
    private String getoffAddress;  //下车地址
    /**
     * Car level is a String here but an int in SpecialCarInfoDetail.OrderBean.
     */
    private String carLevel;    //车辆等级
    /**
     * Amounts are floats in yuan. The list shows estimateMoney for categories 0, 3 and 8 and
     * actualMoney for every other category.
     */
    private float estimateMoney;     //预估金额
    private float actualMoney;  //最终金额
    /**
     * Only codes 0–9 have a branch in the list adapter; any other value leaves that row's status
     * label unchanged.
     */
    private int category;       //订单状态(0待接驾/1客户取消/2待评价/3待出行/4客户申请退款/5已拒绝/6不可抗力/7平台取消/8待服务/9待支付)
    private String ownersReply;//车主评价类型
    /**
     * Reply and payment flags are held as strings such as "0" or "1", so they must be compared
     * with equals, not ==.
     */
    private String tenantReply;//客户是否已评价0未评价 1已评价
    private String payStatus;   //支付状态 0未支付/1已支付
    private String createTime;  //创建时间

    public String getScoId() {
        return scoId;
    }

    public void setScoId(String scoId) {
        this.scoId = scoId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    public String getGetonAddress() {
        return getonAddress;
    }

    public void setGetonAddress(String getonAddress) {
        this.getonAddress = getonAddress;
    }

    public String getCarLevel() {
        return carLevel;
    }

    public void setCarLevel(String carLevel) {
        this.carLevel = carLevel;
    }

    public float getEstimateMoney() {
        return estimateMoney;
    }

    public void setEstimateMoney(float estimateMoney) {
        this.estimateMoney = estimateMoney;
    }

    public float getActualMoney() {
        return actualMoney;
    }

    public void setActualMoney(float actualMoney) {
        this.actualMoney = actualMoney;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getGetoffAddress() {
        return getoffAddress;
    }

    public void setGetoffAddress(String getoffAddress) {
        this.getoffAddress = getoffAddress;
    }

    public String getOwnersReply() {
        return ownersReply;
    }

    public void setOwnersReply(String ownersReply) {
        this.ownersReply = ownersReply;
    }

    public String getTenantReply() {
        return tenantReply;
    }

    public void setTenantReply(String tenantReply) {
        this.tenantReply = tenantReply;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }
}
