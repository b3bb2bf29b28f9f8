/*
 * Holds the full view of one rental order: the car in a nested CarBean, the order's money totals,
 * estimated times, a list of StoresBean locations, a list of RentCarCastBean cost lines, plus
 * review, complaint and share flags and overrun figures. The outer class and both nested classes
 * are Serializable, so a whole detail, lists included, can go through Java serialization when the
 * list implementations allow it. Every member is a stored field with a getter and setter; no value
 * is computed from another, so totals and flags read back exactly as set.
 */
package com.obtavex.user.rentcar.bean;

import java.io.Serializable;
import java.util.List;

public class RentCarOrderDetailBean implements Serializable {

    /**
     * Null until setCar is called, so callers must check it before reading car fields.
     */
    private CarBean car;
    /**
     * actualMoney, totalMoney and totalCouponMoney are independent floats; nothing here subtracts
     * the coupon amount from the total.
     */
    private float actualMoney;
    private long rentOrderId;
    private String orderNo;
    private float totalMoney;
    private int payStatus;
    private int category;
    private float totalCouponMoney;
    private String estimateStillCarTime;
    private String estimateTakeCarTime;
    /**
     * Both lists are null until set and are stored by reference, so the caller's later edits to
     * them show through the getters.
     */
    private List<StoresBean> stores;
    private List<RentCarCastBean> moneys;
    /**
     * These three flags are ints, not booleans; they read 0 when unset, and this class defines no
     * other values for them.
     */
    private int isReplied; //是否已评价
    private int isComplained; //是否已投诉
    private int isShared; //是否已分享
    /**
     * A long count that reads 0 when unset, the same as an order with no overrun.
     */
    private long beyondMileage; //超出公里数
    /**
     * beyondTime and beyondTimeFormat are stored separately; setting the long does not refresh the
     * formatted string, so both must be set together to stay in step.
     */
    private long beyondTime; //超时时间
    private String beyondTimeFormat; //超时时间(格式化)
    /**
     * illegal is a float amount kept apart from the money totals above.
     */
    private float illegal;
    /**
     * orderTime is a float with no unit fixed in this class.
     */
    private float orderTime;
    /**
     * descUrl is a string stored as given and is not validated as a link.
     */
    private String descUrl;
    /**
     * newOrderType is a bare int; its codes are not defined in this class.
     */
    private int newOrderType;

    public int getNewOrderType() {
        return newOrderType;
    }

    public void setNewOrderType(int newOrderType) {
        this.newOrderType = newOrderType;
    }

    public float getTotalCouponMoney() {
        return totalCouponMoney;
    }

    public void setTotalCouponMoney(float totalCouponMoney) {
        this.totalCouponMoney = totalCouponMoney;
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

    public long getBeyondMileage() {
        return beyondMileage;
    }

    public void setBeyondMileage(long beyondMileage) {
        this.beyondMileage = beyondMileage;
    }

    public long getBeyondTime() {
        return beyondTime;
    }

    public void setBeyondTime(long beyondTime) {
        this.beyondTime = beyondTime;
    }

    public String getBeyondTimeFormat() {
        return beyondTimeFormat;
    }

    public void setBeyondTimeFormat(String beyondTimeFormat) {
        this.beyondTimeFormat = beyondTimeFormat;
    }

    public float getIllegal() {
        return illegal;
    }

    public void setIllegal(float illegal) {
        this.illegal = illegal;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public float getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(float orderTime) {
        this.orderTime = orderTime;
    }

    public float getActualMoney() {
        return actualMoney;
    }

    public void setActualMoney(float actualMoney) {
        this.actualMoney = actualMoney;
    }

    public float getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(float totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getDescUrl() {
        return descUrl;
    }

    public void setDescUrl(String descUrl) {
        this.descUrl = descUrl;
    }

    public long getRentOrderId() {
        return rentOrderId;
    }

    public void setRentOrderId(long rentOrderId) {
        this.rentOrderId = rentOrderId;
    }

    public String getEstimateStillCarTime() {
        return estimateStillCarTime;
    }

    public void setEstimateStillCarTime(String estimateStillCarTime) {
        this.estimateStillCarTime = estimateStillCarTime;
    }

    public CarBean getCar() {
        return car;
    }

    public void setCar(CarBean car) {
        this.car = car;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public String getEstimateTakeCarTime() {
        return estimateTakeCarTime;
    }

    public void setEstimateTakeCarTime(String estimateTakeCarTime) {
        this.estimateTakeCarTime = estimateTakeCarTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public List<StoresBean> getStores() {
        return stores;
    }

    public void setStores(List<StoresBean> stores) {
        this.stores = stores;
    }

    public List<RentCarCastBean> getMoneys() {
        return moneys;
    }

    public void setMoneys(List<RentCarCastBean> moneys) {
        this.moneys = moneys;
    }

    /**
     * Car details for the order; displacement and gearbox are strings, stored without parsing.
     */
    public static class CarBean implements Serializable {

        private String genreName;
        private String gearbox;
        private String displacement;
        private long carId;
        private String brandName;
        private String carCoverImg;
        /**
         * attribute is a free-form string; no structure is checked.
         */
        private String attribute;

        public String getAttribute() {
            return attribute;
        }

        public void setAttribute(String attribute) {
            this.attribute = attribute;
        }

        public String getGenreName() {
            return genreName;
        }

        public void setGenreName(String genreName) {
            this.genreName = genreName;
        }

        public String getGearbox() {
            return gearbox;
        }

        public void setGearbox(String gearbox) {
            this.gearbox = gearbox;
        }

        public String getDisplacement() {
            return displacement;
        }

        public void setDisplacement(String displacement) {
            this.displacement = displacement;
        }

        public long getCarId() {
            return carId;
        }

        public void setCarId(long carId) {
            this.carId = carId;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getCarCoverImg() {
            return carCoverImg;
        }

        public void setCarCoverImg(String carCoverImg) {
            this.carCoverImg = carCoverImg;
        }
    }

    /**
     * Location entry of an order detail. It is a different class from
     * RentCarCreateCalculateBean.StoresBean and adds address, coordinate and station fields.
     */
    public static class StoresBean implements Serializable {
        private String cityName;
        /**
         * returnCompanyId is a long id that reads 0 when unset.
         */
        private long returnCompanyId;
        private String address;
        private String areaCode;
        private String title;
        private String storeName;
        /**
         * Coordinates default to 0.0 when unset, which is itself a valid point, so an unset store
         * cannot be told apart from one at 0.0, 0.0.
         */
        private double longitude;
        private double latitude;
        private String code;
        /**
         * pId uses the accessor names getpId and setpId, unlike pid in
         * RentCarCreateCalculateBean.StoresBean, so code that maps between the two must use these
         * names.
         */
        private long pId;

        /**
         * choiceType is a bare int with no named constants here.
         */
        private int choiceType;

        private long stationId;

        /**
         * stationName is kept beside stationId; nothing here looks one up from the other.
         */
        private String stationName;

        public int getChoiceType() {
            return choiceType;
        }

        public void setChoiceType(int choiceType) {
            this.choiceType = choiceType;
        }

        public long getStationId() {
            return stationId;
        }

        public void setStationId(long stationId) {
            this.stationId = stationId;
        }

        public String getStationName() {
            return stationName;
        }

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public long getReturnCompanyId() {
            return returnCompanyId;
        }

        public void setReturnCompanyId(long returnCompanyId) {
            this.returnCompanyId = returnCompanyId;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public long getpId() {
            return pId;
        }

        public void setpId(long pId) {
            this.pId = pId;
        }
    }
}
