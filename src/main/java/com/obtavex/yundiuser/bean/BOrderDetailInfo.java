/*
 * Carries the data for one order's detail view. The outer object holds a day count, a pick-up and
 * delivery fee, a platform charge, a deposit mode, two expiry values, the server's current time
 * and a billing time, and it wraps a nested CarOrderVoBean with the order itself. That bean in
 * turn holds an OrderImgCheckBean of eleven ImgBean photo lists and a StatisticsTotalBean of
 * counts and scores. Each class here implements Serializable, so the whole tree can be written out
 * as one object graph, provided ImgBean is serializable too. No method does more than read or
 * write a single field.
 */
package com.obtavex.yundiuser.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：某天订单详情展示
 */
public class BOrderDetailInfo implements Serializable {

    /**
     * Null until set. Callers must check it before reading any order field through it.
     */
    private CarOrderVoBean carOrderVo;
    /**
     * A float, so part days such as 1.5 can be held. Nothing here rounds it or derives it from the
     * order's times.
     */
    private float carDay;//天数
    /**
     * CarOrderVoBean has its own driverMoney field. The two are separate, and setting one leaves
     * the other unchanged.
     */
    private float driverMoney;//取送车费用
    /**
     * Both expiry values are ints, while CarOrderVoBean keeps its own orderTime and orderOutTime
     * as floats. Nothing links the two pairs, so the caller must choose which one to use.
     */
    private int orderPayOverTime; //支付过期时间
    private int orderOverTime; //订单过期时间
    /**
     * Kept as a long, unlike the String time fields in the nested bean. Comparing it with those
     * fields needs a parse by the caller.
     */
    private long serviceTime;//当前服务器时间
    /**
     * A plain String with no format enforced. Null when never set.
     */
    private String billingTime;//计费时间

    public float getCarDay() {
        return carDay;
    }

    public void setCarDay(float carDay) {
        this.carDay = carDay;
    }

    public float getDriverMoney() {
        return driverMoney;
    }

    public void setDriverMoney(float driverMoney) {
        this.driverMoney = driverMoney;
    }

    /**
     * This charge sits on the wrapper. CarOrderVoBean also has a platformServiceMoney float, which
     * is a separate field and is not kept in sync with this one.
     */
    public float getPlatformServiceCharge() {
        return platformServiceCharge;
    }

    public void setPlatformServiceCharge(float platformServiceCharge) {
        this.platformServiceCharge = platformServiceCharge;
    }

    private float platformServiceCharge;//平台手续费
    /**
     * A free String with no listed codes. Null until set.
     */
    private String depositMode;

    public String getDepositMode() {
        return depositMode;
    }

    public void setDepositMode(String depositMode) {
        this.depositMode = depositMode;
    }

    public String getBillingTime() {
        return billingTime;
    }

    public void setBillingTime(String billingTime) {
        this.billingTime = billingTime;
    }

    /**
     * Returns the very object held in the field, not a copy. Changes made through the returned
     * bean show up in this wrapper.
     */
    public CarOrderVoBean getCarOrderVo() {
        return carOrderVo;
    }

    public void setCarOrderVo(CarOrderVoBean carOrderVo) {
        this.carOrderVo = carOrderVo;
    }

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
     * Returns the long as stored. 0 means it was never set.
     */
    public long getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(long serviceTime) {
        this.serviceTime = serviceTime;
    }

    /**
     * Holds one order: renter and owner contact fields, car details, planned and actual times, the
     * address and coordinates, fees, deposits, status codes, dispatch and penalty amounts, reply
     * flags, and the image and statistics beans. It is static, so it can be created and
     * deserialized without an outer BOrderDetailInfo instance.
     */
    public static class CarOrderVoBean implements Serializable {
        /**
         * carOrderId : 25
         * orderNo : C201609261410
         * userId : 16
         * headimgUrl :
         * carUserId : 6
         * carId : 6
         * carModelName : 哈尔2
         * gearbox : 手动
         * estimateTakeCarTime : 2016-09-26 14:30
         * estimateStillCarTime : 2016-09-27 14:30
         * takeCarTime : 2016-09-26 14:32
         * stillCarTime : null
         * category : 5
         * failCategory : -1
         * depositCategory : 4
         * illegalCategory : 1
         * platform :
         * areaId : 22
         * areaShortName : 成都市
         * createTime : 2016-09-26 14:10:07
         * updateTime : 2016-09-28 16:09:07
         * brandName : 哈弗
         * genreName : 哈弗H32015款 2.0T 自动
         * carRentMoney : 800.0
         * platformEnsureMoney : 200.0
         * platformServiceMoney : 200.0
         * deductiblesMoney : 0.0
         * voucherMoney : (使用50元)
         * actualMoney : 1200.0
         * carDeposit : 2000.0
         * illegalDeposit : 2000.0
         * discountType :
         * discountProportion :
         * address : 成南大道
         * longitude : 30.664513
         * latitude : 104.02869
         * oilCompute : 高于标准:1/10
         * voucher : 是
         * deductibles : 否
         */

        /**
         * 以下字段是支付部分所需要的字段
         */
        private long carOrderId;//车单id
        private String orderNo;//订单编号
        /**
         * In this bean, userId, carUserId, carId and areaId are Strings, and carOrderId alone is a
         * long. Lookups that join these ids with numeric ids elsewhere must convert them.
         */
        private String userId;//租客ID
        private String headimgUrl;//头像地址

        private String userName;
        /**
         * Contact fields for both the renter and the car side are plain Strings with no format
         * check.
         */
        private String telephone;
        private String carUserId;
        private String carUserName;
        private String carTelephone;
        private String carId;
        private String carModelName;
        private String carCoverImg;//车图链接
        private String licensePlate;
        private String gearbox;//变速箱
        /**
         * The planned and actual time fields are Strings. stillCarTime may be null, as in the
         * sample above, so readers must handle a missing actual return time.
         */
        private String estimateTakeCarTime;
        private String estimateStillCarTime;
        private String takeCarTime;
        private String stillCarTime;
        private String address;//当前订单所使用的取车地址
        /**
         * Both mileage values are Strings, so comparing the actual figure with the limit needs
         * parsing. As text, "300" sorts after "1000" because '3' is greater than '1', the reverse
         * of the numeric order.
         */
        private String travelMileageLimit;//行驶里程数限制
        private String travelMileageActual;//实际
        /**
         * Coordinates are Strings and need Double.parseDouble before any map or distance maths. A
         * null value throws NullPointerException there, and an empty one throws
         * NumberFormatException.
         */
        private String longitude;
        private String latitude;
        private String oilCompute;
        /**
         * voucher and deductibles hold text flags, not booleans, so tests on them must compare
         * strings.
         */
        private String voucher;//是否使用代金卷
        private String deductibles;//是否购买不计免赔
        /**
         * carRentdateMoney : 2000
         * carRentMoney : 200.0
         * platformEnsureMoney : 0.0
         * platformServiceMoney : 0.0
         * deductiblesMoney : 0.0
         * voucherMoney : (使用200元)
         * actualMoney : 0.0
         * carDeposit : 0.0
         * illegalDeposit : 0.0
         * category : 1
         * failCategory : -1
         * depositCategory : 4
         * illegalCategory : 2
         * platform : Android4.0
         * areaId : 6
         * areaShortName : 北京市
         * createTime : 2016-07-19 13:35:30
         * updateTime : 2016-08-06 14:22:31
         * brandName : 东风风行
         * userReturnCar : 0
         * genreName : 东风风行SX62 2015款 1.5T 手动精英型
         */

        private String carRentdateMoney;
        private float carRentMoney;
        private float platformEnsureMoney;
        private float platformServiceMoney;
        /**
         * deductiblesMoney and voucherMoney are Strings. The sample shows voucherMoney as a phrase
         * in parentheses with text around the number, so Float.parseFloat on it would throw
         * NumberFormatException.
         */
        private String deductiblesMoney;
        private String voucherMoney;
        /**
         * These float amounts keep about seven significant digits: 123456.78f is stored as
         * 123456.78125. Values may need rounding before display.
         */
        private float actualMoney;
        private float carDeposit;
        private float illegalDeposit;
        /**
         * Both discount fields are Strings and can be empty, as in the sample above. Nothing here
         * parses them.
         */
        private String discountType;
        private String discountProportion;
        /**
         * Status fields in this bean are ints, while BCarOrderVo keeps its own as Strings. Moving
         * a value between the two needs Integer.parseInt or String.valueOf.
         */
        private int category;//	订单状态0:初始状态 1: 等待支付 2：等待取车 3:等待还车 4:待追款 5: 已完成 6:等待退款',
        /**
         * Java starts this int at 0. An object that was never given a value therefore reads 0, not
         * the -1 listed beside it as the default.
         */
        private int failCategory;//退款失败状态-1 [默认] 1:车东风违约退款	2:车主违约退款3:车主延期时限到-退款,
        private int depositCategory;//押金类型1:未支付；2:待确认；3:已支付4:支付失败5:待退款6:已退款',
        private int illegalCategory;//违章押金1:未支付；2:待确认；3:待托管；4:已托管',
        private String platform ;//下单平台类型Android ;IOS
        private String areaId;
        private String areaShortName;//地区简称
        private String createTime;
        private String updateTime;
        private String brandName;//品牌
        /**
         * An unset int reads 0, which is also the first listed state. A missing value and state 0
         * look the same to readers.
         */
        private int userReturnCar;//租客-是否还车 0-还车有效时间内未被车主同意 1-还车有效时间内被车主同意 2-还车有效时间内不同意还车或主动取消还车
        private String genreName;//车型
        private float ownersDispatch;//车主调度费
        private String ownersDispatchReason;//车主调度费理由备注
        /**
         * 0 means no fee and is also the int default. An unset fee and no fee therefore read the
         * same.
         */
        private float tenantDispatch;// "租客调度费"(0-无调度费)
        private String tenantDispatchReason;
        /**
         * Unlike the float tenantLiquidated, this amount is a String. The no-penalty case noted as
         * 0 must be tested with "0".equals or by parsing, not with == 0.
         */
        private String ownersLiquidated;// "车主违约金"(0-无违约金)
        private String ownersLiquidatedReason;
        private float tenantLiquidated;// "租客违约金"(0-无违约金)
        private String tenantLiquidatedReason;
        /**
         * A float amount with no listed meaning here. It reads 0.0f when unset.
         */
        private float timeOutMoney;
        /**
         * StatisticsTotalBean has its own respondTime String. The two are separate fields and are
         * not kept in step.
         */
        private String respondTime;//响应时长
        /**
         * Reply flags are ints, and 0 is also their unset value.
         */
        private int ownersWhetherReply;//车主是否回复
        private int tenantWhetherReply;//租户是否回复
        /**
         * Both nested beans are null until set. Each must be checked before its fields are read.
         */
        private OrderImgCheckBean orderImgCheck;
        private StatisticsTotalBean statisticsTotal;

        private String anonymousNumber;
        private String anonymousNumberDate;
        private int orderType;
        private String idNumber;

        public float getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(float orderTime) {
            this.orderTime = orderTime;
        }

        public float getOrderOutTime() {
            return orderOutTime;
        }

        public void setOrderOutTime(float orderOutTime) {
            this.orderOutTime = orderOutTime;
        }

        /**
         * Floats here, while the outer class keeps its two expiry values as ints. Nothing copies
         * between the two pairs.
         */
        private float orderTime;//	订单倒计时
        private float orderOutTime;//等待支付超时


        public float getDriverMoney() {
            return driverMoney;
        }

        public void setDriverMoney(float driverMoney) {
            this.driverMoney = driverMoney;
        }

        /**
         * A float here, while BCarOrderVo keeps its ownerActualMoney as a String.
         */
        public float getOwnerActualMoney() {
            return ownerActualMoney;
        }

        public void setOwnerActualMoney(float ownerActualMoney) {
            this.ownerActualMoney = ownerActualMoney;
        }

        private float driverMoney;
        //商家实际到账金额
        private float ownerActualMoney;

        /**
         * Returns the float field widened to double, so the float's rounding carries through. For
         * example, 0.1f comes back as 0.10000000149011612, not 0.1.
         */
        public double getTotalMoney() {
            return totalMoney;
        }

        /**
         * Takes a float while the getter returns a double. Writing back a value read from
         * getTotalMoney needs an explicit (float) cast by the caller.
         */
        public void setTotalMoney(float totalMoney) {
            this.totalMoney = totalMoney;
        }

        private float totalMoney;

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

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public void setIdNumber(String idNumber) {
            this.idNumber = idNumber;
        }

        public long getCarOrderId() {
            return carOrderId;
        }

        public void setCarOrderId(long carOrderId) {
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

        public String getHeadimgUrl() {
            return headimgUrl;
        }

        public void setHeadimgUrl(String headimgUrl) {
            this.headimgUrl = headimgUrl;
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

        public float getCarRentMoney() {
            return carRentMoney;
        }

        public void setCarRentMoney(float carRentMoney) {
            this.carRentMoney = carRentMoney;
        }

        public float getPlatformEnsureMoney() {
            return platformEnsureMoney;
        }

        public void setPlatformEnsureMoney(float platformEnsureMoney) {
            this.platformEnsureMoney = platformEnsureMoney;
        }

        public float getPlatformServiceMoney() {
            return platformServiceMoney;
        }

        public void setPlatformServiceMoney(float platformServiceMoney) {
            this.platformServiceMoney = platformServiceMoney;
        }

        public String getDeductiblesMoney() {
            return deductiblesMoney;
        }

        public void setDeductiblesMoney(String deductiblesMoney) {
            this.deductiblesMoney = deductiblesMoney;
        }

        public String getVoucherMoney() {
            return voucherMoney;
        }

        public void setVoucherMoney(String voucherMoney) {
            this.voucherMoney = voucherMoney;
        }

        public float getActualMoney() {
            return actualMoney;
        }

        public void setActualMoney(float actualMoney) {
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

        public int getCategory() {
            return category;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public int getFailCategory() {
            return failCategory;
        }

        public void setFailCategory(int failCategory) {
            this.failCategory = failCategory;
        }

        public int getDepositCategory() {
            return depositCategory;
        }

        public void setDepositCategory(int depositCategory) {
            this.depositCategory = depositCategory;
        }

        public int getIllegalCategory() {
            return illegalCategory;
        }

        public void setIllegalCategory(int illegalCategory) {
            this.illegalCategory = illegalCategory;
        }

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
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

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public int getUserReturnCar() {
            return userReturnCar;
        }

        public void setUserReturnCar(int userReturnCar) {
            this.userReturnCar = userReturnCar;
        }

        public String getGenreName() {
            return genreName;
        }

        public void setGenreName(String genreName) {
            this.genreName = genreName;
        }

        public float getOwnersDispatch() {
            return ownersDispatch;
        }

        public void setOwnersDispatch(float ownersDispatch) {
            this.ownersDispatch = ownersDispatch;
        }

        public String getOwnersDispatchReason() {
            return ownersDispatchReason;
        }

        public void setOwnersDispatchReason(String ownersDispatchReason) {
            this.ownersDispatchReason = ownersDispatchReason;
        }

        public float getTenantDispatch() {
            return tenantDispatch;
        }

        public void setTenantDispatch(float tenantDispatch) {
            this.tenantDispatch = tenantDispatch;
        }

        public String getTenantDispatchReason() {
            return tenantDispatchReason;
        }

        public void setTenantDispatchReason(String tenantDispatchReason) {
            this.tenantDispatchReason = tenantDispatchReason;
        }

        public String getOwnersLiquidated() {
            return ownersLiquidated;
        }

        public void setOwnersLiquidated(String ownersLiquidated) {
            this.ownersLiquidated = ownersLiquidated;
        }

        public String getOwnersLiquidatedReason() {
            return ownersLiquidatedReason;
        }

        public void setOwnersLiquidatedReason(String ownersLiquidatedReason) {
            this.ownersLiquidatedReason = ownersLiquidatedReason;
        }

        public float getTenantLiquidated() {
            return tenantLiquidated;
        }

        public void setTenantLiquidated(float tenantLiquidated) {
            this.tenantLiquidated = tenantLiquidated;
        }

        public String getTenantLiquidatedReason() {
            return tenantLiquidatedReason;
        }

        public void setTenantLiquidatedReason(String tenantLiquidatedReason) {
            this.tenantLiquidatedReason = tenantLiquidatedReason;
        }

        public float getTimeOutMoney() {
            return timeOutMoney;
        }

        public void setTimeOutMoney(float timeOutMoney) {
            this.timeOutMoney = timeOutMoney;
        }

        public String getRespondTime() {
            return respondTime;
        }

        public void setRespondTime(String respondTime) {
            this.respondTime = respondTime;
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
         * Returns the held bean itself. Edits made to it change this order's image data.
         */
        public OrderImgCheckBean getOrderImgCheck() {
            return orderImgCheck;
        }

        public void setOrderImgCheck(OrderImgCheckBean orderImgCheck) {
            this.orderImgCheck = orderImgCheck;
        }

        public StatisticsTotalBean getStatisticsTotal() {
            return statisticsTotal;
        }

        public void setStatisticsTotal(StatisticsTotalBean statisticsTotal) {
            this.statisticsTotal = statisticsTotal;
        }

        /**
         * Groups one order's photos into eleven lists: six on the owner side, including
         * ownercarImg, and five on the tenant side, which has no counterpart to ownercarImg. Each
         * list is null until set and may be empty, so loops must check for null first.
         */
        public static class OrderImgCheckBean implements Serializable {
            /**
             * orderImgId : 11
             * ownercarImg : [{"orderImgId":9,"createTime":"2016-07-19 15:34:24","width":800,"updateTime":"2016-07-19 15:34:24","keys":"f0ce77d63760406c9ed1edda08432cb5","height":600},{"orderImgId":9,"createTime":"2016-07-19 15:34:25","width":718,"updateTime":"2016-07-19 15:34:25","keys":"d90498136772452c987d08f7a94ad127","height":438}]
             * ownerTravelMileageImg : [{"orderImgId":9,"createTime":"2016-07-19 15:34:28","width":800,"updateTime":"2016-07-19 15:34:28","keys":"12625f5c5a0f4df0bb1c2bb076179a3f","height":600},{"orderImgId":9,"createTime":"2016-07-19 15:34:29","width":800,"updateTime":"2016-07-19 15:34:29","keys":"0a5ddac776274a05ba829df4d8f66dd0","height":600}]
             * ownerChuxianImg : [{"orderImgId":9,"createTime":"2016-07-19 15:34:31","width":799,"updateTime":"2016-07-19 15:34:31","keys":"e16da63ee773417f99879e834d7ffd37","height":600},{"orderImgId":9,"createTime":"2016-07-19 15:34:32","width":800,"updateTime":"2016-07-19 15:34:32","keys":"4bc53178775c4edfad9c825a8e204b85","height":600}]
             * ownerOther : [{"orderImgId":9,"createTime":"2016-07-19 15:34:45","width":403,"updateTime":"2016-07-19 15:34:45","keys":"31e86ba15a6445eba1b8e3980dd5fba9","height":403},{"orderImgId":9,"createTime":"2016-07-19 15:34:48","width":403,"updateTime":"2016-07-19 15:34:48","keys":"d08d683cb5ec45a38fb9458e2f5ebe53","height":403}]
             * ownerReturnCarImg : [{"orderImgId":9,"createTime":"2016-07-19 15:34:37","width":544,"updateTime":"2016-07-19 15:34:37","keys":"c76e71ac3fea45b586107d278da471ac","height":408},{"orderImgId":9,"createTime":"2016-07-19 15:34:38","width":8,"updateTime":"2016-07-19 15:34:38","keys":"3e4fc897632f41ac8a4c90971a4fc8bc","height":9},{"orderImgId":9,"createTime":"2016-07-19 15:34:39","width":279,"updateTime":"2016-07-19 15:34:39","keys":"f981536bb70a46a2bd4c89bf3fb032e1","height":372}]
             * ownerTakeCarImg : [{"orderImgId":9,"createTime":"2016-07-19 15:34:33","width":800,"updateTime":"2016-07-19 15:34:33","keys":"2ca8bbb9afbe48479a4650efc47e18ae","height":600},{"orderImgId":9,"createTime":"2016-07-19 15:34:34","width":800,"updateTime":"2016-07-19 15:34:34","keys":"e5c519a24add432e970bd7296c9c2e80","height":600}]
             * tenantTravelMileageImg : [{"orderImgId":9,"createTime":"2016-07-19 15:55:10","width":800,"updateTime":"2016-07-19 15:55:10","keys":"4e1639d038454942b9d083771f452c82","height":600},{"orderImgId":9,"createTime":"2016-07-19 15:55:11","width":800,"updateTime":"2016-07-19 15:55:11","keys":"f6618d85e89040c79c5bd24b49ed38d7","height":600}]
             * tenantChuxianImg : [{"orderImgId":9,"createTime":"2016-07-19 15:55:13","width":800,"updateTime":"2016-07-19 15:55:13","keys":"674e0ad43c204f5daf5bc63ed8b1c649","height":600},{"orderImgId":9,"createTime":"2016-07-19 15:55:15","width":800,"updateTime":"2016-07-19 15:55:15","keys":"7a3516ba799f45d695fecc15aa83cf37","height":600}]
             * tenantOther : [{"orderImgId":9,"createTime":"2016-07-19 15:55:23","width":600,"updateTime":"2016-07-19 15:55:23","keys":"28e2b2c5f6b041f2ae483981dc5980b3","height":600}]
             * tenantReturnCarImg : [{"orderImgId":9,"createTime":"2016-07-19 15:55:19","width":293,"updateTime":"2016-07-19 15:55:19","keys":"951a0cc1a737405db285b2399fc5bd7a","height":293},{"orderImgId":9,"createTime":"2016-07-19 15:55:20","width":800,"updateTime":"2016-07-19 15:55:20","keys":"6be1ab4cfeac4484bcc50ee2940d966f","height":600}]
             * tenantTakeCarImg : [{"orderImgId":9,"createTime":"2016-07-19 15:55:16","width":800,"updateTime":"2016-07-19 15:55:16","keys":"76bfb8ccb2ab49b29eb1597f13470869","height":600},{"orderImgId":9,"createTime":"2016-07-19 15:55:17","width":800,"updateTime":"2016-07-19 15:55:17","keys":"ee627c2bd59e4eafb374f73490497b71","height":600}]
             */

            private int orderImgId;//车单Id
            private List<ImgBean> ownercarImg;//车主用车图片
            private List<ImgBean> ownerTravelMileageImg;//车主里程数
            private List<ImgBean> ownerChuxianImg;//车主偏缩进图
            private List<ImgBean> ownerOther;//车主
            /**
             * Return-car and take-car lists exist for both sides with the same ImgBean element
             * type, so one routine can render either side's list.
             */
            private List<ImgBean> ownerReturnCarImg;
            private List<ImgBean> ownerTakeCarImg;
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

            /**
             * Getters hand back the stored list itself. Adding to or clearing the returned list
             * alters this bean.
             */
            public List<ImgBean> getOwnercarImg() {
                return ownercarImg;
            }

            public void setOwnercarImg(List<ImgBean> ownercarImg) {
                this.ownercarImg = ownercarImg;
            }

            public List<ImgBean> getOwnerTravelMileageImg() {
                return ownerTravelMileageImg;
            }

            public void setOwnerTravelMileageImg(List<ImgBean> ownerTravelMileageImg) {
                this.ownerTravelMileageImg = ownerTravelMileageImg;
            }

            public List<ImgBean> getOwnerChuxianImg() {
                return ownerChuxianImg;
            }

            public void setOwnerChuxianImg(List<ImgBean> ownerChuxianImg) {
                this.ownerChuxianImg = ownerChuxianImg;
            }

            public List<ImgBean> getOwnerOther() {
                return ownerOther;
            }

            public void setOwnerOther(List<ImgBean> ownerOther) {
                this.ownerOther = ownerOther;
            }

            public List<ImgBean> getOwnerReturnCarImg() {
                return ownerReturnCarImg;
            }

            public void setOwnerReturnCarImg(List<ImgBean> ownerReturnCarImg) {
                this.ownerReturnCarImg = ownerReturnCarImg;
            }

            public List<ImgBean> getOwnerTakeCarImg() {
                return ownerTakeCarImg;
            }

            public void setOwnerTakeCarImg(List<ImgBean> ownerTakeCarImg) {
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

        }

        /**
         * Holds whole-number figures for one user: an accept-order figure, an order count, a
         * response length, a reply score, a comment level and a reply total, plus a respond time
         * as text. The numeric fields are ints, so a fractional value such as 4.5 cannot be kept
         * here.
         */
        public static class StatisticsTotalBean implements Serializable {
            /**
             * acceptOrderPecent : 1
             * ordersCount : 2
             * responseLength : 14
             * replyScore : 4
             * commentLevel : 4
             * replyTotal : 6
             */

            private int acceptOrderPecent;
            private int ordersCount;
            /**
             * 租客 平均回复时间 单位分钟
             */
            private int responseLength;
            /**
             * Scores here are ints, while BCarUserConmmentInfo holds commentLevel as a float.
             * Copying a float such as 4.6 into this field with a cast gives 4.
             */
            private int replyScore;
            private int commentLevel;
            private int replyTotal;
            //接单时间 响应时长
            private String respondTime;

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

            /**
             * Returns the stored count as is. 0 covers both an unset value and a real zero.
             */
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
             * A plain String, separate from CarOrderVoBean.respondTime. Setting one does not
             * update the other.
             */
            public String getRespondTime() {
                return respondTime;
            }

            public void setRespondTime(String respondTime) {
                this.respondTime = respondTime;
            }
        }
    }


}
