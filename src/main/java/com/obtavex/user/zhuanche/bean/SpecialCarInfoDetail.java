/*
 * Holds the full detail of one special-car order. It carries the server's current time, an
 * OrderBean with trip, car, money, status and discount fields, a DriverBean with the driver's
 * profile and rating, and a list of Fee key/value pairs. FeeAdapter is typed on Fee and turns each
 * pair into one row. The nested classes are static and Serializable, so the whole object graph
 * serializes with the outer bean. clone() makes a shallow copy that shares those nested objects
 * with the original.
 */
package com.obtavex.user.zhuanche.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 专车账单详情
 */
public class SpecialCarInfoDetail implements Serializable, Cloneable {
    /**
     * Server time arrives as text and is not parsed here. Any use against the order's time strings
     * must parse both in the same format.
     */
    private String currentTime;                                         //当前服务器时间
    private OrderBean order;
    private DriverBean driver;
    /**
     * Null until set. Its element order is the order in which rows appear when the list is handed
     * to a FeeAdapter.
     */
    private List<Fee> priceParam;                                       //费用明细 里程费+预约单费用+基本服务费+超公里费

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public List<Fee> getPriceParam() {
        return priceParam;
    }

    public void setPriceParam(List<Fee> priceParam) {
        this.priceParam = priceParam;
    }

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public DriverBean getDriver() {
        return driver;
    }

    public void setDriver(DriverBean driver) {
        this.driver = driver;
    }
    /**
     * Object.clone copies only the field references. The copy and the original therefore share the
     * same OrderBean, DriverBean and fee list, and a change to, say, the copy's order status also
     * shows in the original. Only currentTime can be replaced independently, because a reassigned
     * String reference touches only one copy.
     */
    @Override
    public Object clone() {
        SpecialCarInfoDetail st = null;
        try {
            // The class implements Cloneable, so super.clone does not throw here. The null return
            // in the catch path is not reached in practice.
            st = (SpecialCarInfoDetail) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return st;
    }


    /**
     * Order part of the detail: driver contact, car description, amounts, ids, status, timestamps,
     * feedback flags and discount data. Several fields are declared after their accessors, which
     * has no effect on behaviour.
     */
    public static class OrderBean implements Serializable {


        /**
         * driverId: 司机id
         * driverName
         * driverMobile
         * getonAddress: 上车地址
         * getoffAddress: 下车地址
         * genreName: 车型名字
         * brandName: 品牌名称
         * carColor: 车辆颜色
         * licensePlate: 车牌
         * estimateMoney: 预估费用（单位：元）
         * actualMoney: 最终费用（单位：元）
         * scoId: 订单Id
         * orderNo: 订单号
         * category: 订单状态
         * payStatus: 支付状态
         * payMode: 支付方式
         * discountType: 优惠类型
         * isShared: 是否分享 0否 1是
         * isComplaint: 是否被投诉 0：否 1：是
         * isReplied: 是否已回复
         * isComplained: 是否投诉
         * discountMoney: 优惠金额（单位：元）
         * discountRebate: 优惠返利（单位：元）
         */
        private String driverId;
        private String driverName;
        private String driverMobile;
        private String getonAddress;
        private String getoffAddress;
        private String genreName;
        private String brandName;
        private String carColor;
        /**
         * License plate, brand, model name and colour are separate strings; nothing here combines
         * them into one description.
         */
        private String licensePlate; //车牌号
        /**
         * Amounts are floats in yuan. Unlike the discount fields below, they can be used in
         * arithmetic directly.
         */
        private float estimateMoney;
        private float actualMoney;
        /**
         * A long here but a String in SpecialCarInfo, so the same order id appears in two types.
         */
        private long scoId; //订单Id
        private String orderNo;
        private int category;
        private String payStatus;
        /**
         * The reply, complaint and share flags are ints using 0 and 1, whereas SpecialCarInfo
         * keeps its reply and payment flags as Strings.
         */
        private int isReplied;
        private int isComplained;
        private int isShared;
        private String createTime;
        /**
         * Arrangement, boarding and end-of-trip times are kept as unparsed strings, like
         * createTime.
         */
        private String arrangeTime;//"安排时间"
        private String boardingTime;//"实际上车时间"
        private String offTime;//"行程结束时间"
        /**
         * Discount type is an int code, but the amounts for a waived commission and for a rebate
         * are Strings. They must be parsed before any comparison or sum, e.g. discountType 2 pairs
         * with discountRebate "5.00".
         */
        private int discountType;    //优惠方式1免佣 2返利 0无优惠
        private String discountMoney;       //减免金额
        private String discountRebate;   //返利
        /**
         * Starts at -1 rather than 0, so a bean built through its constructor with no pay mode set
         * reads as -1. That keeps "not set" distinct from a real mode 0.
         */
        private int payMode = -1;
        public int getPayMode() {
            return payMode;
        }

        public void setPayMode(int payMode) {
            this.payMode = payMode;
        }

        public int getIsReplied() {
            return isReplied;
        }

        public void setIsReplied(int isReplied) {
            this.isReplied = isReplied;
        }

        public int getIsComplained() {
            return isComplained;
        }

        public void setIsComplained(int isComplained) {
            this.isComplained = isComplained;
        }

        public int getIsShared() {
            return isShared;
        }

        public void setIsShared(int isShared) {
            this.isShared = isShared;
        }

        public int getDiscountType() {
            return discountType;
        }

        public void setDiscountType(int discountType) {
            this.discountType = discountType;
        }

        public String getDiscountMoney() {
            return discountMoney;
        }

        public void setDiscountMoney(String discountMoney) {
            this.discountMoney = discountMoney;
        }

        public String getDiscountRebate() {
            return discountRebate;
        }

        public void setDiscountRebate(String discountRebate) {
            this.discountRebate = discountRebate;
        }

        public String getBoardingTime() {
            return boardingTime;
        }

        public void setBoardingTime(String boardingTime) {
            this.boardingTime = boardingTime;
        }

        public String getOffTime() {
            return offTime;
        }

        public void setOffTime(String offTime) {
            this.offTime = offTime;
        }

        public String getArrangeTime() {
            return arrangeTime;
        }

        public void setArrangeTime(String arrangeTime) {
            this.arrangeTime = arrangeTime;
        }

        public int getIsComplaint() {
            return isComplaint;
        }

        public void setIsComplaint(int isComplaint) {
            this.isComplaint = isComplaint;
        }

        /**
         * A separate int flag from isComplained; the field doc lists one as having been complained
         * about and the other as having complained.
         */
        private int isComplaint;

        public String getCarColor() {
            return carColor;
        }

        public void setCarColor(String carColor) {
            this.carColor = carColor;
        }

        public long getScoId() {
            return scoId;
        }

        public void setScoId(long scoId) {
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

        public String getGetoffAddress() {
            return getoffAddress;
        }

        public void setGetoffAddress(String getoffAddress) {
            this.getoffAddress = getoffAddress;
        }

        public int getCarLevel() {
            return carLevel;
        }

        public void setCarLevel(int carLevel) {
            this.carLevel = carLevel;
        }

        /**
         * Car type as an int, unlike the String carLevel in SpecialCarInfo.
         */
        private int carLevel;   //车型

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

        /**
         * Two more int reply flags for the driver side and the passenger side. The list bean
         * carries its reply data as the Strings ownersReply and tenantReply.
         */
        private int ownersWhetherReply;
        private int tenantWhetherReply;

        public String getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }

        public String getLicensePlate() {
            return licensePlate;
        }

        public void setLicensePlate(String licensePlate) {
            this.licensePlate = licensePlate;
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

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }

    /**
     * Driver profile attached to the order: a String id, an avatar URL, a count of accepted
     * orders, the name and a star rating.
     */
    public static class DriverBean implements Serializable {
        private String driverId; //接口定义为String
        private String headimgUrl;//司机头像
        private int driverTimes;//接单数
        private String driverName;//司机姓名
        /**
         * Rating as a float so fractional values such as 4.5 fit; SpecialReplyBean keeps its
         * rating as a String instead.
         */
        private float interstellar;//星级

        public String getDriverId() {
            return driverId;
        }

        public void setDriverId(String driverId) {
            this.driverId = driverId;
        }

        public String getHeadimgUrl() {
            return headimgUrl;
        }

        public void setHeadimgUrl(String headimgUrl) {
            this.headimgUrl = headimgUrl;
        }

        public int getDriverTimes() {
            return driverTimes;
        }

        public void setDriverTimes(int driverTimes) {
            this.driverTimes = driverTimes;
        }

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public float getInterstellar() {
            return interstellar;
        }

        public void setInterstellar(float interstellar) {
            this.interstellar = interstellar;
        }
    }

    /**
     * One line of the price breakdown. Key and val are both display strings that FeeAdapter shows
     * unchanged, so any unit or formatting must already be inside val.
     */
    public static class Fee implements Serializable {
        private String key;         //Key
        private String val;         //Value

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getVal() {
            return val;
        }

        public void setVal(String val) {
            this.val = val;
        }
    }


}
