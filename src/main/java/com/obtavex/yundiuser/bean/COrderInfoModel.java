/*
 * Carries one order's data as plain mutable fields, each with a getter and setter that read or
 * assign it with no validation, conversion or defaults beyond Java's own. The outer model holds a
 * CarOrderVoBean and a StatisticsTotalBean by reference next to its own scalar fields.
 * CarOrderVoBean in turn holds an OrderImgCheckBean, whose lists hold per-image entries made of
 * createTime and imgName. Every class is Serializable and every nested class is static, so each
 * can be created or serialized without an outer instance. clone is the only method with logic, and
 * it copies just the outer object, so the nested beans stay shared between original and copy.
 */
package com.obtavex.yundiuser.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance also writes carOrderVo and statisticsTotal and everything they hold. Any
 * list put into the nested image record must therefore be a serializable List implementation, or
 * writeObject fails with NotSerializableException. Implementing Cloneable is what lets super.clone
 * in clone() copy fields rather than throw.
 */
public class COrderInfoModel implements Serializable, Cloneable {


    /**
     * Null until setCarOrderVo is called. The getter returns the stored reference, so changes made
     * through a caller's handle show here and in any clone taken from this model.
     */
    private CarOrderVoBean carOrderVo;

    /**
     * Typed as the outer StatisticsTotalBean, not the like-named class nested inside
     * CarOrderVoBean. The two are distinct types despite identical members, so an instance of one
     * cannot be stored in this field.
     */
    private StatisticsTotalBean statisticsTotal;
    /**
     * These String fields are null until set. Their setters store whatever they receive, null
     * included, and nothing in this class trims, parses or checks them.
     */
    private String depositMode;
    /**
     * Separate from CarOrderVoBean.anonymousNumber. Setting one leaves the other unchanged,
     * because nothing in this file copies values between them.
     */
    private String anonymousNumber;
    private String anonymousNumberDate;

    private String idNumber;  //身份证号码
    /**
     * Time values at this level are Strings kept exactly as given. Any parsing into dates, or
     * ordering by time, is left to callers, since plain String comparison follows characters
     * rather than time.
     */
    private String billingTime;
    private String illegalBillingTime;

    /**
     * initialTime, carDay and fileId are also plain Strings stored unchanged. carDay in particular
     * is not turned into a number anywhere in this class.
     */
    private String initialTime;
    private String carDay;
    private String fileId;

    /**
     * These two are ints, so they read 0 when never set, and a zero cannot be told apart from an
     * absent value. CarOrderVoBean keeps fields of the same names as Strings, and no code here
     * converts between the two forms.
     */
    private int orderPayOverTime;
    private int orderOverTime;
    /**
     * A long here but a String in CarOrderVoBean. It defaults to 0L when the source never sets it.
     */
    private long serviceTime;


    public StatisticsTotalBean getStatisticsTotal() {
        return statisticsTotal;
    }

    /**
     * Stores the caller's instance itself. Later changes to that instance are seen here and in
     * every clone that shares it.
     */
    public void setStatisticsTotal(StatisticsTotalBean statisticsTotal) {
        this.statisticsTotal = statisticsTotal;
    }

    public String getCarDay() {
        return carDay;
    }

    public void setCarDay(String carDay) {
        this.carDay = carDay;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getInitialTime() {
        return initialTime;
    }

    public void setInitialTime(String initialTime) {
        this.initialTime = initialTime;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }


    public String getBillingTime() {
        return billingTime;
    }

    public void setBillingTime(String billingTime) {
        this.billingTime = billingTime;
    }

    public String getIllegalBillingTime() {
        return illegalBillingTime;
    }

    public void setIllegalBillingTime(String illegalBillingTime) {
        this.illegalBillingTime = illegalBillingTime;
    }

    public String getDepositMode() {
        return depositMode;
    }

    public void setDepositMode(String depositMode) {
        this.depositMode = depositMode;
    }

    public String getAnonymousNumber() {
        return anonymousNumber;
    }

    public void setAnonymousNumber(String anonymousNumber) {
        this.anonymousNumber = anonymousNumber;
    }

    public String getAnonymousNumberDate() {
        return anonymousNumberDate;
    }

    public void setAnonymousNumberDate(String anonymousNumberDate) {
        this.anonymousNumberDate = anonymousNumberDate;
    }

    public CarOrderVoBean getCarOrderVo() {
        return carOrderVo;
    }

    /**
     * Stores the reference as given. A clone shares this reference at first: setting a new
     * CarOrderVoBean on the clone afterwards detaches it from the original, but mutating the
     * shared one changes both.
     */
    public void setCarOrderVo(CarOrderVoBean carOrderVo) {
        this.carOrderVo = carOrderVo;
    }

    /**
     * Returns the int form of this value. CarOrderVoBean.getOrderPayOverTime returns a String of
     * the same name, so switching between the two getters changes the result type.
     */
    public int getOrderPayOverTime() {
        return orderPayOverTime;
    }

    public void setOrderPayOverTime(int orderPayOverTime) {
        this.orderPayOverTime = orderPayOverTime;
    }

    public int getOrderOverTime() {
        return orderOverTime;
    }

    public void setOrderOverTime(int orderOverTime) {
        this.orderOverTime = orderOverTime;
    }

    /**
     * Returns the long form of this value. The same-named getter on CarOrderVoBean returns a
     * String.
     */
    public long getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(long serviceTime) {
        this.serviceTime = serviceTime;
    }

    /**
     * Declared to return Object, so callers cast the result, as in COrderInfoModel c =
     * (COrderInfoModel) model.clone().
     */
    @Override
    public Object clone() {
        // Stays null only if super.clone throws. Object.clone throws CloneNotSupportedException
        // only for classes that don't implement Cloneable, and this class does, so in practice a
        // populated copy comes back.
        COrderInfoModel copy = null;
        try {
            // Primitives are copied by value and Strings by reference, which is harmless since
            // Strings are immutable. carOrderVo and statisticsTotal are shared, though:
            // copy.getCarOrderVo().setOrderNo(x) also changes what the original model reports.
            copy = (COrderInfoModel) super.clone();//浅复制
        } catch (CloneNotSupportedException e) {
            // Prints the trace and falls through. Any failure would reach the caller as a null
            // return rather than as an exception.
            e.printStackTrace();
        }
        return copy;
    }


    /**
     * All six int fields default to 0 and accept any int, negatives included. respondTime is the
     * one String and defaults to null. The class has no behaviour beyond its accessors.
     */
    public static class StatisticsTotalBean implements Serializable {
        private int acceptOrderPecent;
        private int ordersCount;
        private int responseLength;
        private int replyScore;
        private int commentLevel;
        private int replyTotal;

        public int getAcceptOrderPecent() {
            return acceptOrderPecent;
        }

        public void setAcceptOrderPecent(int acceptOrderPecent) {
            this.acceptOrderPecent = acceptOrderPecent;
        }

        public int getOrdersCount() {
            return ordersCount;
        }

        public void setOrdersCount(int ordersCount) {
            this.ordersCount = ordersCount;
        }

        public int getResponseLength() {
            return responseLength;
        }

        public void setResponseLength(int responseLength) {
            this.responseLength = responseLength;
        }

        public int getReplyScore() {
            return replyScore;
        }

        public void setReplyScore(int replyScore) {
            this.replyScore = replyScore;
        }

        public int getCommentLevel() {
            return commentLevel;
        }

        public void setCommentLevel(int commentLevel) {
            this.commentLevel = commentLevel;
        }

        public int getReplyTotal() {
            return replyTotal;
        }

        public void setReplyTotal(int replyTotal) {
            this.replyTotal = replyTotal;
        }

        /**
         * Declared after the accessors above, but field position inside a class has no effect in
         * Java, so moving it changes nothing. It is separate from CarOrderVoBean's own
         * respondTime.
         */
        private String respondTime;

        public String getRespondTime() {
            return respondTime;
        }

        public void setRespondTime(String respondTime) {
            this.respondTime = respondTime;
        }

    }


    /**
     * Flat holder for the order record: identity and party fields, car details, times, money
     * amounts, payment references, failure and dispatch fields, and the nested image record. Ids
     * are mixed: driverId, merchantId and storeId are ints, while id, userId and carId are
     * Strings. Comparing the former uses == and the latter needs equals.
     */
    public static class CarOrderVoBean implements Serializable {
        /**
         * id and carOrderId are independent Strings. Nothing here keeps them equal or derives one
         * from the other.
         */
        private String id;
        private String carOrderId;
        private String orderNo;
        private String userId;
        private String userName;
        private String telephone;
        /**
         * An int, so an unset driver reads as 0 rather than null. The driver's name and mobile are
         * separate Strings that no setter keeps in step with this id.
         */
        private int driverId;
        private String driverName;
        private String driverMobile;

        /**
         * merchantId and storeId behave like driverId: they default to 0, and their names are
         * separate Strings not tied to the ids.
         */
        private int merchantId;
        private String merchantName;
        private int storeId;
        private String storeName;
        private String carId;
        private String carModelName;
        private String carCoverImg;
        private String licensePlate;
        private String brandName;
        private String genreName;
        private String gearbox;
        /**
         * Estimated and actual take and return times are four independent Strings. No code here
         * checks that a return time follows its take time.
         */
        private String estimateTakeCarTime;
        private String estimateStillCarTime;
        private String carTotalLength;
        private String takeCarTime;
        private String stillCarTime;
        private String address;
        /**
         * Limit and actual mileage are Strings, so any comparison must parse them first. For
         * example, new BigDecimal(actual).compareTo(new BigDecimal(limit)) throws
         * NumberFormatException on non-numeric text and NullPointerException when a field is
         * unset.
         */
        private String travelMileageLimit;
        private String travelMileageActual;
        /**
         * Coordinates are held as Strings and both default to null. Double.parseDouble on either
         * one throws NullPointerException if it was never set.
         */
        private String longitude;
        private String latitude;
        private String oilCompute;
        private String carRentMoney;

        /**
         * orderTime is stored as text, like every other time field in this class except
         * createTimeToLong.
         */
        private String orderTime;
        /**
         * Both reply markers are Strings rather than booleans, so they hold whatever text the
         * source sends. No code here maps them to true or false.
         */
        private String ownersWhetherReply;
        private String tenantWhetherReply;
        /**
         * orderType, enterpriseId and carType are coded as ints with no constants or range checks
         * here. Any int is accepted, and 0 is what an unset field reads.
         */
        private int orderType;
        private int enterpriseId;
        private int carType;
        private String anonymousNumber; //虚拟号码
        private String carAddress;
        /**
         * voucherId is an int defaulting to 0, while voucherMoney is a separate String. Setting
         * one does not touch the other.
         */
        private int voucherId;
        private String voucherMoney;
        private String driverMoney;
        private String totalMoney;//总费用
        /**
         * Stored apart from totalMoney. No code in this class computes either one from the other,
         * or from the voucher, discount or deductible fields.
         */
        private String actualMoney;
        //押金
        private float carDeposit;
        /**
         * illegalDeposit, like carDeposit above and liquidated below, is a float rather than a
         * String. It reads 0.0f when unset and holds binary approximations: 0.1f widened to double
         * reads back as 0.10000000149011612.
         */
        private float illegalDeposit;
        private float liquidated; //违约金
        /**
         * 超时金额
         */
        private String timeOutMoney;
        /**
         * orderOutTime is a String of its own. It is distinct from the outer model's int
         * orderOverTime and from the String orderOverTime further down, and none of them is
         * derived from another.
         */
        private String orderOutTime;
        private String userReturnCar;
        private String platform;
        /**
         * category, payMode and payStatus are ints that take any value. Each reads 0 when the
         * source omits it.
         */
        private int category;
        private int payMode;
        private String payTime;
        private int payStatus;
        /**
         * One reference field per payment channel. All three may be set at once, since assigning
         * one never clears the others.
         */
        private String wxPayOrderNo;
        private String alipayOrderNo;
        private String unionPayOrderNo;
        //微信支付金额
        private String wechatPay;
        //支付宝支付金额
        private String alipay;
        /**
         * Per-channel paid amounts are Strings, like the channel references. Summing them needs
         * each one parsed, with null for any channel never set.
         */
        private String unionPay;
        /**
         * createTime is a String and createTimeToLong a separate long. Setting either leaves the
         * other as it was, so a caller that needs both must set both.
         */
        private String createTime;
        private String updateTime;
        /**
         * A long, as the millisecond timestamp this holds exceeds the int range.
         */
        private long createTimeToLong;
        /**
         * Plain ints defaulting to 0, held on the same bean as startTime and endTime. No code here
         * reads them or checks that they are non-negative.
         */
        private int start;
        private int limit;
        private String startTime;
        private String endTime;
        /**
         * Three Strings, each null until set. Setting one does not touch the other two.
         */
        private String failCategory;
        private String failCause;
        private String failUpdateTime;
        /**
         * headimgUrl and the carUser fields are ordinary Strings, read and written only through
         * their accessors, which sit below the image record class.
         */
        private String headimgUrl;
        private String carUserId;
        private String carUserName;
        private String carTelephone;

        private String voucher;//抵用券金额
        /**
         * deductibles and deductiblesMoney are separate fields, and neither setter updates the
         * other.
         */
        private String deductibles;
        /**
         * areaId is a String here, unlike the int ids on this bean, so it compares with equals.
         */
        private String areaId;
        private String areaShortName;

        /**
         * Reads the field declared just below. Java resolves fields by name regardless of their
         * place in the class, so this accessor works even though it comes first in source order.
         */
        public String getIllegalMoney() {
            return illegalMoney;
        }

        public void setIllegalMoney(String illegalMoney) {
            this.illegalMoney = illegalMoney;
        }

        private String illegalMoney;
        /**
         * carRentdateMoney, the two platform amounts and deductiblesMoney are all Strings, kept
         * apart from carRentMoney. No arithmetic in this class ties any of them to totalMoney or
         * actualMoney.
         */
        private String carRentdateMoney;
        private String platformEnsureMoney;
        private String platformServiceMoney;
        private String deductiblesMoney;
        /**
         * discountType is held as a String with no set of allowed values checked here, just like
         * discountProportion below.
         */
        private String discountType;
        //折扣比例
        private String discountProportion;

        private String illegalCategory;
        /**
         * Owner and tenant each have a dispatch value and a reason: four independent Strings that
         * are null until set.
         */
        private String ownersDispatch;
        private String ownersDispatchReason;
        private String tenantDispatch;
        private String tenantDispatchReason;
        //接单时间
        private String respondTime;
        /**
         * These fields share names with the outer model's int orderPayOverTime and orderOverTime
         * and its long serviceTime, but they are Strings here. Moving a value across needs
         * Integer.parseInt or Long.parseLong, which throw NumberFormatException on non-numeric
         * text and on null.
         */
        private String orderPayOverTime;
        private String orderOverTime;
        private String serviceTime;
        /**
         * Both timeout amounts are Strings kept apart from timeOutMoney. Setting one leaves the
         * others as they were.
         */
        private String timeOutPlatformEnsureMoney;
        private String timeOutDeductiblesMoney;

        /**
         * Null until setOrderImgCheck is called. Reading its lists without a null check throws
         * NullPointerException on any bean where the image record was never set.
         */
        private OrderImgCheckBean orderImgCheck;


        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCarOrderId() {
            return carOrderId;
        }

        public void setCarOrderId(String carOrderId) {
            this.carOrderId = carOrderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public int getDriverId() {
            return driverId;
        }

        public void setDriverId(int driverId) {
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

        public int getMerchantId() {
            return merchantId;
        }

        public void setMerchantId(int merchantId) {
            this.merchantId = merchantId;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public int getStoreId() {
            return storeId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getCarId() {
            return carId;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public String getCarModelName() {
            return carModelName;
        }

        public void setCarModelName(String carModelName) {
            this.carModelName = carModelName;
        }

        public String getCarCoverImg() {
            return carCoverImg;
        }

        public void setCarCoverImg(String carCoverImg) {
            this.carCoverImg = carCoverImg;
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

        public String getGearbox() {
            return gearbox;
        }

        public void setGearbox(String gearbox) {
            this.gearbox = gearbox;
        }

        public String getEstimateTakeCarTime() {
            return estimateTakeCarTime;
        }

        public void setEstimateTakeCarTime(String estimateTakeCarTime) {
            this.estimateTakeCarTime = estimateTakeCarTime;
        }

        public String getEstimateStillCarTime() {
            return estimateStillCarTime;
        }

        public void setEstimateStillCarTime(String estimateStillCarTime) {
            this.estimateStillCarTime = estimateStillCarTime;
        }

        public String getCarTotalLength() {
            return carTotalLength;
        }

        public void setCarTotalLength(String carTotalLength) {
            this.carTotalLength = carTotalLength;
        }

        public String getTakeCarTime() {
            return takeCarTime;
        }

        public void setTakeCarTime(String takeCarTime) {
            this.takeCarTime = takeCarTime;
        }

        public String getStillCarTime() {
            return stillCarTime;
        }

        public void setStillCarTime(String stillCarTime) {
            this.stillCarTime = stillCarTime;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getTravelMileageLimit() {
            return travelMileageLimit;
        }

        public void setTravelMileageLimit(String travelMileageLimit) {
            this.travelMileageLimit = travelMileageLimit;
        }

        public String getTravelMileageActual() {
            return travelMileageActual;
        }

        public void setTravelMileageActual(String travelMileageActual) {
            this.travelMileageActual = travelMileageActual;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getOilCompute() {
            return oilCompute;
        }

        public void setOilCompute(String oilCompute) {
            this.oilCompute = oilCompute;
        }

        public String getCarRentMoney() {
            return carRentMoney;
        }

        public void setCarRentMoney(String carRentMoney) {
            this.carRentMoney = carRentMoney;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public String getOwnersWhetherReply() {
            return ownersWhetherReply;
        }

        public void setOwnersWhetherReply(String ownersWhetherReply) {
            this.ownersWhetherReply = ownersWhetherReply;
        }

        public String getTenantWhetherReply() {
            return tenantWhetherReply;
        }

        public void setTenantWhetherReply(String tenantWhetherReply) {
            this.tenantWhetherReply = tenantWhetherReply;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public int getEnterpriseId() {
            return enterpriseId;
        }

        public void setEnterpriseId(int enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        public int getCarType() {
            return carType;
        }

        public void setCarType(int carType) {
            this.carType = carType;
        }

        public String getAnonymousNumber() {
            return anonymousNumber;
        }

        public void setAnonymousNumber(String anonymousNumber) {
            this.anonymousNumber = anonymousNumber;
        }

        public String getCarAddress() {
            return carAddress;
        }

        public void setCarAddress(String carAddress) {
            this.carAddress = carAddress;
        }


        public int getVoucherId() {
            return voucherId;
        }

        public void setVoucherId(int voucherId) {
            this.voucherId = voucherId;
        }

        public String getVoucherMoney() {
            return voucherMoney;
        }

        public void setVoucherMoney(String voucherMoney) {
            this.voucherMoney = voucherMoney;
        }

        public String getDriverMoney() {
            return driverMoney;
        }

        public void setDriverMoney(String driverMoney) {
            this.driverMoney = driverMoney;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }

        public String getActualMoney() {
            return actualMoney;
        }

        public void setActualMoney(String actualMoney) {
            this.actualMoney = actualMoney;
        }

        public float getCarDeposit() {
            return carDeposit;
        }

        public void setCarDeposit(float carDeposit) {
            this.carDeposit = carDeposit;
        }

        public float getIllegalDeposit() {
            return illegalDeposit;
        }

        public void setIllegalDeposit(float illegalDeposit) {
            this.illegalDeposit = illegalDeposit;
        }

        public float getLiquidated() {
            return liquidated;
        }

        public void setLiquidated(float liquidated) {
            this.liquidated = liquidated;
        }

        public String getTimeOutMoney() {
            return timeOutMoney;
        }

        public void setTimeOutMoney(String timeOutMoney) {
            this.timeOutMoney = timeOutMoney;
        }

        public String getOrderOutTime() {
            return orderOutTime;
        }

        public void setOrderOutTime(String orderOutTime) {
            this.orderOutTime = orderOutTime;
        }

        public String getUserReturnCar() {
            return userReturnCar;
        }

        public void setUserReturnCar(String userReturnCar) {
            this.userReturnCar = userReturnCar;
        }

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public int getCategory() {
            return category;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public int getPayMode() {
            return payMode;
        }

        public void setPayMode(int payMode) {
            this.payMode = payMode;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }


        public int getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public String getWxPayOrderNo() {
            return wxPayOrderNo;
        }

        public void setWxPayOrderNo(String wxPayOrderNo) {
            this.wxPayOrderNo = wxPayOrderNo;
        }

        public String getAlipayOrderNo() {
            return alipayOrderNo;
        }

        public void setAlipayOrderNo(String alipayOrderNo) {
            this.alipayOrderNo = alipayOrderNo;
        }

        public String getUnionPayOrderNo() {
            return unionPayOrderNo;
        }

        public void setUnionPayOrderNo(String unionPayOrderNo) {
            this.unionPayOrderNo = unionPayOrderNo;
        }

        public String getWechatPay() {
            return wechatPay;
        }

        public void setWechatPay(String wechatPay) {
            this.wechatPay = wechatPay;
        }

        public String getAlipay() {
            return alipay;
        }

        public void setAlipay(String alipay) {
            this.alipay = alipay;
        }

        public String getUnionPay() {
            return unionPay;
        }

        public void setUnionPay(String unionPay) {
            this.unionPay = unionPay;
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

        public long getCreateTimeToLong() {
            return createTimeToLong;
        }

        /**
         * Accepts any long, negatives included. No conversion from the createTime String happens
         * here or in the getter.
         */
        public void setCreateTimeToLong(long createTimeToLong) {
            this.createTimeToLong = createTimeToLong;
        }

        public int getStart() {
            return start;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public int getLimit() {
            return limit;
        }

        public void setLimit(int limit) {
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

        public String getFailCategory() {
            return failCategory;
        }

        public void setFailCategory(String failCategory) {
            this.failCategory = failCategory;
        }

        public String getFailCause() {
            return failCause;
        }

        public void setFailCause(String failCause) {
            this.failCause = failCause;
        }

        public String getFailUpdateTime() {
            return failUpdateTime;
        }

        public void setFailUpdateTime(String failUpdateTime) {
            this.failUpdateTime = failUpdateTime;
        }


        /**
         * Matches COrderInfoModel.StatisticsTotalBean member for member, but it is a distinct
         * type. A value of one cannot be assigned where the other is declared; copying means
         * calling each setter in turn.
         */
        public static class StatisticsTotalBean implements Serializable {
            private int acceptOrderPecent;
            private int ordersCount;
            private int responseLength;
            private int replyScore;
            private int commentLevel;
            private int replyTotal;

            public int getAcceptOrderPecent() {
                return acceptOrderPecent;
            }

            public void setAcceptOrderPecent(int acceptOrderPecent) {
                this.acceptOrderPecent = acceptOrderPecent;
            }

            public int getOrdersCount() {
                return ordersCount;
            }

            public void setOrdersCount(int ordersCount) {
                this.ordersCount = ordersCount;
            }

            public int getResponseLength() {
                return responseLength;
            }

            public void setResponseLength(int responseLength) {
                this.responseLength = responseLength;
            }

            public int getReplyScore() {
                return replyScore;
            }

            public void setReplyScore(int replyScore) {
                this.replyScore = replyScore;
            }

            public int getCommentLevel() {
                return commentLevel;
            }

            public void setCommentLevel(int commentLevel) {
                this.commentLevel = commentLevel;
            }

            public int getReplyTotal() {
                return replyTotal;
            }

            public void setReplyTotal(int replyTotal) {
                this.replyTotal = replyTotal;
            }

            /**
             * Separate from both CarOrderVoBean.respondTime and the outer StatisticsTotalBean's
             * respondTime. None of the three is copied into another.
             */
            private String respondTime;

            public String getRespondTime() {
                return respondTime;
            }

            public void setRespondTime(String respondTime) {
                this.respondTime = respondTime;
            }

        }

        /**
         * Returns the stored instance itself. Lists added to it later are visible through this
         * bean and through every other holder of the same reference.
         */
        public OrderImgCheckBean getOrderImgCheck() {
            return orderImgCheck;
        }

        public void setOrderImgCheck(OrderImgCheckBean orderImgCheck) {
            this.orderImgCheck = orderImgCheck;
        }


        /**
         * Groups image entries by side and stage. The owner lists each use their own nested
         * element class, while the tenant lists are declared with element type ImgBean, so the
         * owner lists and tenant lists accept different element types.
         */
        public static class OrderImgCheckBean implements Serializable {
            /**
             * An int defaulting to 0, so an image record built without an id reads 0.
             */
            private int orderImgId;
            /**
             * Every list field here starts as null, not empty, so callers must check for null
             * before iterating. Each setter stores the given list itself, so later adds or removes
             * on that list show through this bean.
             */
            private List<OwnercarImgBean> ownercarImg;//车体照片
            private List<OwnerTravelMileageImgBean> ownerTravelMileageImg;//车辆里程图片
            private List<OwnerChuxianImgBean> ownerChuxianImg;//车辆出险图片
            private List<OwnerOtherBean> ownerOther;
            private List<OwnerReturnCarImgBean> ownerReturnCarImg;
            private List<OwnerTakeCarImgBean> ownerTakeCarImg;
            /**
             * The tenant lists share one element type, so an entry can be moved from one tenant
             * list to another without conversion.
             */
            private List<ImgBean> tenantTravelMileageImg;
            private List<ImgBean> tenantChuxianImg;
            private List<ImgBean> tenantOther;
            private List<ImgBean> tenantReturnCarImg;
            private List<ImgBean> tenantTakeCarImg;

            public int getOrderImgId() {
                return orderImgId;
            }

            public void setOrderImgId(int orderImgId) {
                this.orderImgId = orderImgId;
            }

            public List<OwnercarImgBean> getOwnercarImg() {
                return ownercarImg;
            }

            /**
             * Keeps the caller's list reference. Passing null puts the field back to its unset
             * state.
             */
            public void setOwnercarImg(List<OwnercarImgBean> ownercarImg) {
                this.ownercarImg = ownercarImg;
            }

            public List<OwnerTravelMileageImgBean> getOwnerTravelMileageImg() {
                return ownerTravelMileageImg;
            }

            public void setOwnerTravelMileageImg(List<OwnerTravelMileageImgBean> ownerTravelMileageImg) {
                this.ownerTravelMileageImg = ownerTravelMileageImg;
            }

            public List<OwnerChuxianImgBean> getOwnerChuxianImg() {
                return ownerChuxianImg;
            }

            public void setOwnerChuxianImg(List<OwnerChuxianImgBean> ownerChuxianImg) {
                this.ownerChuxianImg = ownerChuxianImg;
            }

            public List<OwnerOtherBean> getOwnerOther() {
                return ownerOther;
            }

            public void setOwnerOther(List<OwnerOtherBean> ownerOther) {
                this.ownerOther = ownerOther;
            }

            public List<OwnerReturnCarImgBean> getOwnerReturnCarImg() {
                return ownerReturnCarImg;
            }

            public void setOwnerReturnCarImg(List<OwnerReturnCarImgBean> ownerReturnCarImg) {
                this.ownerReturnCarImg = ownerReturnCarImg;
            }

            public List<OwnerTakeCarImgBean> getOwnerTakeCarImg() {
                return ownerTakeCarImg;
            }

            public void setOwnerTakeCarImg(List<OwnerTakeCarImgBean> ownerTakeCarImg) {
                this.ownerTakeCarImg = ownerTakeCarImg;
            }

            public List<ImgBean> getTenantTravelMileageImg() {
                return tenantTravelMileageImg;
            }

            public void setTenantTravelMileageImg(List<ImgBean> tenantTravelMileageImg) {
                this.tenantTravelMileageImg = tenantTravelMileageImg;
            }

            public List<ImgBean> getTenantChuxianImg() {
                return tenantChuxianImg;
            }

            public void setTenantChuxianImg(List<ImgBean> tenantChuxianImg) {
                this.tenantChuxianImg = tenantChuxianImg;
            }

            public List<ImgBean> getTenantOther() {
                return tenantOther;
            }

            public void setTenantOther(List<ImgBean> tenantOther) {
                this.tenantOther = tenantOther;
            }

            public List<ImgBean> getTenantReturnCarImg() {
                return tenantReturnCarImg;
            }

            public void setTenantReturnCarImg(List<ImgBean> tenantReturnCarImg) {
                this.tenantReturnCarImg = tenantReturnCarImg;
            }

            public List<ImgBean> getTenantTakeCarImg() {
                return tenantTakeCarImg;
            }

            public void setTenantTakeCarImg(List<ImgBean> tenantTakeCarImg) {
                this.tenantTakeCarImg = tenantTakeCarImg;
            }

            /**
             * This entry and every image entry class below has the same two String fields and no
             * equals or hashCode of its own. Two entries with equal values still compare unequal,
             * and List.contains matches only the same instance.
             */
            public static class TenantTakeCarImgBean implements Serializable {

                private String createTime;
                private String imgName;

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public String getImgName() {
                    return imgName;
                }

                public void setImgName(String imgName) {
                    this.imgName = imgName;
                }
            }

            /**
             * Same shape as the take-car entry above, but a separate class, so instances of the
             * two are not interchangeable.
             */
            public static class TenantReturnCarImgBean implements Serializable {

                private String createTime;
                private String imgName;

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public String getImgName() {
                    return imgName;
                }

                public void setImgName(String imgName) {
                    this.imgName = imgName;
                }
            }

            public static class TenantOtherBean implements Serializable {

                private String createTime;
                private String imgName;

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public String getImgName() {
                    return imgName;
                }

                public void setImgName(String imgName) {
                    this.imgName = imgName;
                }
            }

            public static class TenantChuxianImgBean implements Serializable {

                private String createTime;
                private String imgName;

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public String getImgName() {
                    return imgName;
                }

                public void setImgName(String imgName) {
                    this.imgName = imgName;
                }
            }

            public static class TenantTravelMileageImgBean implements Serializable {

                private String createTime;
                private String imgName;

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public String getImgName() {
                    return imgName;
                }

                public void setImgName(String imgName) {
                    this.imgName = imgName;
                }
            }

            /**
             * Element type of ownerTakeCarImg. It is a separate class from its siblings, so an
             * entry cannot go into ownerReturnCarImg without creating a new OwnerReturnCarImgBean
             * and copying both fields into it.
             */
            public static class OwnerTakeCarImgBean implements Serializable {

                private String createTime;
                private String imgName;

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public String getImgName() {
                    return imgName;
                }

                public void setImgName(String imgName) {
                    this.imgName = imgName;
                }
            }

            /**
             * Element type of ownerReturnCarImg, whose entries are null-safe only if the caller
             * sets both fields; each field defaults to null.
             */
            public static class OwnerReturnCarImgBean implements Serializable {

                private String createTime;
                private String imgName;

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public String getImgName() {
                    return imgName;
                }

                public void setImgName(String imgName) {
                    this.imgName = imgName;
                }
            }

            public static class OwnerOtherBean implements Serializable {

                private String createTime;
                private String imgName;

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public String getImgName() {
                    return imgName;
                }

                public void setImgName(String imgName) {
                    this.imgName = imgName;
                }
            }

            public static class OwnerChuxianImgBean implements Serializable {

                private String createTime;
                private String imgName;

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public String getImgName() {
                    return imgName;
                }

                public void setImgName(String imgName) {
                    this.imgName = imgName;
                }
            }

            public static class OwnerTravelMileageImgBean implements Serializable {

                private String createTime;
                private String imgName;

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public String getImgName() {
                    return imgName;
                }

                public void setImgName(String imgName) {
                    this.imgName = imgName;
                }
            }

            /**
             * Element type of ownercarImg. imgName is stored as given, and no path or URL is built
             * from it in this class.
             */
            public static class OwnercarImgBean implements Serializable {

                private String createTime;
                private String imgName;

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public String getImgName() {
                    return imgName;
                }

                public void setImgName(String imgName) {
                    this.imgName = imgName;
                }
            }
        }

        public String getHeadimgUrl() {
            return headimgUrl;
        }

        public void setHeadimgUrl(String headimgUrl) {
            this.headimgUrl = headimgUrl;
        }

        public String getCarUserId() {
            return carUserId;
        }

        public void setCarUserId(String carUserId) {
            this.carUserId = carUserId;
        }

        public String getCarUserName() {
            return carUserName;
        }

        public void setCarUserName(String carUserName) {
            this.carUserName = carUserName;
        }

        public String getCarTelephone() {
            return carTelephone;
        }

        public void setCarTelephone(String carTelephone) {
            this.carTelephone = carTelephone;
        }


        public String getVoucher() {
            return voucher;
        }

        public void setVoucher(String voucher) {
            this.voucher = voucher;
        }

        public String getDeductibles() {
            return deductibles;
        }

        public void setDeductibles(String deductibles) {
            this.deductibles = deductibles;
        }

        public String getCarRentdateMoney() {
            return carRentdateMoney;
        }

        public void setCarRentdateMoney(String carRentdateMoney) {
            this.carRentdateMoney = carRentdateMoney;
        }

        public String getPlatformEnsureMoney() {
            return platformEnsureMoney;
        }

        public void setPlatformEnsureMoney(String platformEnsureMoney) {
            this.platformEnsureMoney = platformEnsureMoney;
        }

        public String getPlatformServiceMoney() {
            return platformServiceMoney;
        }

        public void setPlatformServiceMoney(String platformServiceMoney) {
            this.platformServiceMoney = platformServiceMoney;
        }

        public String getDeductiblesMoney() {
            return deductiblesMoney;
        }

        public void setDeductiblesMoney(String deductiblesMoney) {
            this.deductiblesMoney = deductiblesMoney;
        }

        public String getDiscountType() {
            return discountType;
        }

        public void setDiscountType(String discountType) {
            this.discountType = discountType;
        }

        public String getDiscountProportion() {
            return discountProportion;
        }

        public void setDiscountProportion(String discountProportion) {
            this.discountProportion = discountProportion;
        }

        public String getIllegalCategory() {
            return illegalCategory;
        }

        public void setIllegalCategory(String illegalCategory) {
            this.illegalCategory = illegalCategory;
        }

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public String getAreaShortName() {
            return areaShortName;
        }

        public void setAreaShortName(String areaShortName) {
            this.areaShortName = areaShortName;
        }

        public String getOwnersDispatch() {
            return ownersDispatch;
        }

        public void setOwnersDispatch(String ownersDispatch) {
            this.ownersDispatch = ownersDispatch;
        }

        public String getOwnersDispatchReason() {
            return ownersDispatchReason;
        }

        public void setOwnersDispatchReason(String ownersDispatchReason) {
            this.ownersDispatchReason = ownersDispatchReason;
        }

        public String getTenantDispatch() {
            return tenantDispatch;
        }

        public void setTenantDispatch(String tenantDispatch) {
            this.tenantDispatch = tenantDispatch;
        }

        public String getTenantDispatchReason() {
            return tenantDispatchReason;
        }

        public void setTenantDispatchReason(String tenantDispatchReason) {
            this.tenantDispatchReason = tenantDispatchReason;
        }


        /**
         * Returns this bean's own respondTime, which is separate from the respondTime on either
         * StatisticsTotalBean.
         */
        public String getRespondTime() {
            return respondTime;
        }

        public void setRespondTime(String respondTime) {
            this.respondTime = respondTime;
        }

        /**
         * Returns the String form. A caller that wants the outer model's int must parse it, so
         * Integer.parseInt("30") gives 30.
         */
        public String getOrderPayOverTime() {
            return orderPayOverTime;
        }

        public void setOrderPayOverTime(String orderPayOverTime) {
            this.orderPayOverTime = orderPayOverTime;
        }

        public String getOrderOverTime() {
            return orderOverTime;
        }

        public void setOrderOverTime(String orderOverTime) {
            this.orderOverTime = orderOverTime;
        }

        /**
         * A String here, while the outer model's getServiceTime returns a long. Code that switches
         * between model.getServiceTime() and model.getCarOrderVo().getServiceTime() therefore gets
         * different types for the same name.
         */
        public String getServiceTime() {
            return serviceTime;
        }

        public void setServiceTime(String serviceTime) {
            this.serviceTime = serviceTime;
        }

        public String getTimeOutPlatformEnsureMoney() {
            return timeOutPlatformEnsureMoney;
        }

        public void setTimeOutPlatformEnsureMoney(String timeOutPlatformEnsureMoney) {
            this.timeOutPlatformEnsureMoney = timeOutPlatformEnsureMoney;
        }

        public String getTimeOutDeductiblesMoney() {
            return timeOutDeductiblesMoney;
        }

        public void setTimeOutDeductiblesMoney(String timeOutDeductiblesMoney) {
            this.timeOutDeductiblesMoney = timeOutDeductiblesMoney;
        }
    }


}
