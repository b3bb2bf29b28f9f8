/*
 * Holds one order's data as plain Serializable objects. The top-level record has a few timing
 * values and a nested CarOrderVoBean that carries the order body. That bean in turn nests
 * OrderImgCheckBean, with lists of image records, and StatisticsTotalBean, with counters. Nothing
 * is computed: every getter returns the stored field and every setter overwrites it, so nested
 * objects and lists are shared by reference, not copied. Calls may come in any order, and a field
 * never set reads as null for references or 0 for int and long.
 */
package com.obtavex.yundiuser.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level record: the timing numbers and a few text fields live here, and the order body is
 * reached through carOrderVo. No serialVersionUID is declared, so the JVM derives the serial
 * version from the class's members. Adding or removing a field therefore makes earlier serialized
 * instances fail to read back with InvalidClassException. Java serialization of the whole tree
 * succeeds only if the List instances stored in the nested beans are serializable as well.
 */
public class COrderInfoModel2 implements Serializable {

    /**
     * orderPayOverTime and orderOverTime are int here, and serviceTime below is long.
     * CarOrderVoBean declares fields with the same names as String. The two sets are independent,
     * so setting one never updates the other, and readers must pick the copy they mean.
     */
    private int orderPayOverTime;
    private int orderOverTime;
    /**
     * long holds values past int's limit of 2,147,483,647; nothing here fixes a unit for it.
     */
    private long serviceTime;
    /**
     * billingTime through carDay are kept as raw text with no format check, so code that parses
     * them must handle null and malformed values itself.
     */
    private String billingTime;
    private String illegalBillingTime;
    private String depositMode;
    /**
     * anonymousNumber and anonymousNumberDate are stored separately, and nothing keeps them
     * consistent with each other.
     */
    private String anonymousNumber;
    private String anonymousNumberDate;
    private String carDay;

    /**
     * Returns null until setCarDay is called. No default is substituted here, unlike the blank
     * fallbacks in CarCollectModel.getTodaysPrice and CarDescriptionCategory.getDescription.
     */
    public String getCarDay() {
        return carDay;
    }

    public void setCarDay(String carDay) {
        this.carDay = carDay;
    }

    public String getIllegalBillingTime() {
        return illegalBillingTime;
    }

    public void setIllegalBillingTime(String illegalBillingTime) {
        this.illegalBillingTime = illegalBillingTime;
    }

    public String getBillingTime() {
        return billingTime;
    }

    public void setBillingTime(String billingTime) {
        this.billingTime = billingTime;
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

    /**
     * Null until set, and nothing here creates an empty instance. A chained read such as
     * getCarOrderVo().getOrderNo() throws NullPointerException if this was never assigned.
     */
    private CarOrderVoBean carOrderVo;

    public CarOrderVoBean getCarOrderVo() {
        return carOrderVo;
    }

    /**
     * Stores the caller's instance itself, so later changes made through either reference are seen
     * by both holders.
     */
    public void setCarOrderVo(CarOrderVoBean carOrderVoBean) {
        this.carOrderVo = carOrderVoBean;
    }

    /**
     * Returns 0 when never set, so a real zero and a missing value cannot be told apart.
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
     * Returns 0L when never set; as with the int timings, zero doubles as "absent".
     */
    public long getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(long serviceTime) {
        this.serviceTime = serviceTime;
    }


    /**
     * Order body: party, car, timing, location, money and dispute fields. Nearly all are String;
     * category is the only int, and orderImgCheck and statisticsTotal are the only nested objects.
     * Because values stay as text, no parsing or validation happens on the way in, and every
     * interpretation is left to the code that reads them.
     */
    public static class CarOrderVoBean implements Serializable {
        /**
         * createTime and updateTime are plain text; nothing here orders or compares them.
         */
        private String createTime;
        private String updateTime;
        private String brandName;
        private String userReturnCar;
        private String genreName;
        private String orderNo;
        /**
         * userId, username and telephone, and carUserId, carUsername and carTelephone below, form
         * two parallel sets of contact fields. They are set independently, so one set may be
         * filled while the other stays null.
         */
        private String userId;
        private String username;
        private String headimgUrl;
        private String telephone;
        private String carUserId;
        private String carUsername;
        private String carTelephone;
        private String carId;
        private String carModelName;
        private String carCoverImg;
        private String licensePlate;
        private String gearbox;
        /**
         * The estimate times and the actual takeCarTime and stillCarTime are separate fields;
         * nothing compares or derives one from the other.
         */
        private String estimateTakeCarTime;
        private String estimateStillCarTime;
        private String takeCarTime;
        private String stillCarTime;
        private String address;
        /**
         * The mileage limit and the actual mileage are strings, so any comparison between them
         * needs parsing first. For example, comparing "90" and "120" as text would wrongly put
         * "90" after "120".
         */
        private String travelMileageLimit;
        private String travelMileageActual;
        /**
         * Coordinates are kept as text. Double.parseDouble throws NullPointerException for null
         * and NumberFormatException for non-numeric text, so converting code must guard both
         * cases.
         */
        private String longitude;
        private String latitude;
        private String oilCompute;
        private String voucher;
        private String deductibles;
        /**
         * The amount fields from carRentdateMoney through illegalDeposit are strings, so totals
         * need parsing. BigDecimal keeps decimal fractions exact where double does not: 0.1 + 0.2
         * gives 0.30000000000000004 as double but 0.3 as BigDecimal.
         */
        private String carRentdateMoney;
        private String carRentMoney;
        private String platformEnsureMoney;
        private String platformServiceMoney;
        private String deductiblesMoney;
        private String voucherMoney;
        private String actualMoney;
        private String carDeposit;
        private String illegalDeposit;
        /**
         * discountType and discountProportion are raw text; no discount is applied anywhere in
         * this class.
         */
        private String discountType;
        private String discountProportion;
        /**
         * category is an int and reads 0 when unset. failCategory, depositCategory and
         * illegalCategory are Strings, so tests on them need equals() rather than ==.
         */
        private int category;
        private String failCategory;
        private String depositCategory;
        private String illegalCategory;
        private String platform;
        /**
         * The timeOut amount fields are kept apart from their base counterparts, and no total
         * links them.
         */
        private String timeOutPlatformEnsureMoney;
        private String timeOutDeductiblesMoney;
        private String timeOutMoney;
        private String orderOutTime;
        private String carOrderId;
        /**
         * Each dispatch and liquidated field has a matching reason field. The class does not tie
         * the two together, so a reason can be present while its flag is null, or the reverse.
         */
        private String ownersDispatch;
        private String ownersDispatchReason;
        private String tenantDispatch;
        private String tenantDispatchReason;
        private String ownersLiquidated;
        private String ownersLiquidatedReason;
        private String tenantLiquidated;
        private String tenantLiquidatedReason;
        /**
         * respondTime here is a separate copy from StatisticsTotalBean.respondTime; setting one
         * leaves the other unchanged.
         */
        private String respondTime;
        private String orderPayOverTime;
        private String orderOverTime;
        private String ownersWhetherReply;
        private String tenantWhetherReply;
        /**
         * This serviceTime is a String, while the top-level serviceTime is a long, so values moved
         * between them need conversion.
         */
        private String serviceTime;
        /**
         * Both nested objects are null until set, so a read through them must check for null
         * first.
         */
        private OrderImgCheckBean orderImgCheck;
        private StatisticsTotalBean statisticsTotal;
        private String areaId;
        private String areaShortName;
        private String illegalMoney;

        public String getOrderOutTime() {
            return orderOutTime;
        }

        public void setOrderOutTime(String orderOutTime) {
            this.orderOutTime = orderOutTime;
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

        /**
         * totalMoney is declared apart from the main field block but behaves like the other amount
         * strings.
         */
        private String totalMoney;

        /**
         * Returns the stored text as is; it is not computed from the other amount fields.
         */
        public String getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }

        public String getIllegalMoney() {
            return illegalMoney;
        }

        public void setIllegalMoney(String illegalMoney) {
            this.illegalMoney = illegalMoney;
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

        public String getHeadimgUrl() {
            return headimgUrl;
        }

        public void setHeadimgUrl(String headimgUrl) {
            this.headimgUrl = headimgUrl;
        }

        /**
         * The accessor names say UserName while the field is username. Anything that maps by
         * accessor name sees a property called userName, while mapping by field name sees
         * username.
         */
        public String getUserName() {
            return username;
        }

        public void setUserName(String username) {
            this.username = username;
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

        /**
         * Same mismatch as getUserName: the accessors use CarUserName while the field is
         * carUsername.
         */
        public String getCarUserName() {
            return carUsername;
        }

        public void setCarUserName(String carUsername) {
            this.carUsername = carUsername;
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

        public String getCarRentMoney() {
            return carRentMoney;
        }

        public void setCarRentMoney(String carRentMoney) {
            this.carRentMoney = carRentMoney;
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

        public String getVoucherMoney() {
            return voucherMoney;
        }

        public void setVoucherMoney(String voucherMoney) {
            this.voucherMoney = voucherMoney;
        }

        public String getActualMoney() {
            return actualMoney;
        }

        public void setActualMoney(String actualMoney) {
            this.actualMoney = actualMoney;
        }

        public String getCarDeposit() {
            return carDeposit;
        }

        public void setCarDeposit(String carDeposit) {
            this.carDeposit = carDeposit;
        }

        public String getIllegalDeposit() {
            return illegalDeposit;
        }

        public void setIllegalDeposit(String illegalDeposit) {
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

        /**
         * Returns 0 when unset, and that cannot be told apart from an explicit category of 0.
         */
        public int getCategory() {
            return category;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public String getFailCategory() {
            return failCategory;
        }

        public void setFailCategory(String failCategory) {
            this.failCategory = failCategory;
        }

        public String getDepositCategory() {
            return depositCategory;
        }

        public void setDepositCategory(String depositCategory) {
            this.depositCategory = depositCategory;
        }

        public String getIllegalCategory() {
            return illegalCategory;
        }

        public void setIllegalCategory(String illegalCategory) {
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

        public String getUserReturnCar() {
            return userReturnCar;
        }

        public void setUserReturnCar(String userReturnCar) {
            this.userReturnCar = userReturnCar;
        }

        public String getGenreName() {
            return genreName;
        }

        public void setGenreName(String genreName) {
            this.genreName = genreName;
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

        public String getTenantLiquidated() {
            return tenantLiquidated;
        }

        public void setTenantLiquidated(String tenantLiquidated) {
            this.tenantLiquidated = tenantLiquidated;
        }

        public String getTenantLiquidatedReason() {
            return tenantLiquidatedReason;
        }

        public void setTenantLiquidatedReason(String tenantLiquidatedReason) {
            this.tenantLiquidatedReason = tenantLiquidatedReason;
        }

        public String getTimeOutMoney() {
            return timeOutMoney;
        }

        public void setTimeOutMoney(String timeOutMoney) {
            this.timeOutMoney = timeOutMoney;
        }

        public String getRespondTime() {
            return respondTime;
        }

        public void setRespondTime(String respondTime) {
            this.respondTime = respondTime;
        }

        /**
         * Returns the String copy, which is unrelated to the int returned by the outer
         * COrderInfoModel2.getOrderPayOverTime.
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

        public String getServiceTime() {
            return serviceTime;
        }

        public void setServiceTime(String serviceTime) {
            this.serviceTime = serviceTime;
        }

        /**
         * Returns null if no image data was set; the lists inside it may be null on their own as
         * well.
         */
        public OrderImgCheckBean getOrderImgCheck() {
            return orderImgCheck;
        }

        public void setOrderImgCheck(OrderImgCheckBean orderImgCheck) {
            this.orderImgCheck = orderImgCheck;
        }


        /**
         * Returns the stored statistics object, or null, and its counters read 0 until they are
         * set.
         */
        public StatisticsTotalBean getStatisticsTotal() {
            return statisticsTotal;
        }

        public void setStatisticsTotal(StatisticsTotalBean statisticsTotal) {
            this.statisticsTotal = statisticsTotal;
        }

        /**
         * Groups image records by stage and side. The owner lists use a distinct element type per
         * stage, and the tenant lists all use ImgBean. Lists are stored and returned exactly as
         * given, so null lists, empty lists and duplicate entries pass through unchanged.
         */
        public static class OrderImgCheckBean implements Serializable {

            /**
             * Reads 0 until set, so 0 also marks an id that was never assigned.
             */
            private int orderImgId;
            private List<OwnercarImgBean> ownercarImg;
            private List<OwnerTravelMileageImgBean> ownerTravelMileageImg;
            private List<OwnerChuxianImgBean> ownerChuxianImg;
            private List<OwnerOtherBean> ownerOther;
            private List<OwnerReturnCarImgBean> ownerReturnCarImg;
            private List<OwnerTakeCarImgBean> ownerTakeCarImg;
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
             * Returns the stored list itself, so adding or removing items through it changes this
             * object's contents.
             */
            public List<OwnercarImgBean> getOwnercarImg() {
                return ownercarImg;
            }

            /**
             * Keeps the caller's list, not a copy, so later edits to that list show up here.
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

            /**
             * The tenant getters return ImgBean lists, so their items are not interchangeable with
             * the owner-stage record types.
             */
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
             * Each image record is a createTime and imgName pair. The per-stage classes share that
             * shape but are separate types, so the compiler rejects a List<OwnercarImgBean> where
             * a list of another stage's type is declared.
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

                /**
                 * Stores the name text as given; nothing here checks it or builds a full path or
                 * URL from it.
                 */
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
             * Has the same two-field createTime and imgName shape as the owner records above.
             */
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

        }

        /**
         * Counters as int, which read 0 when absent, plus respondTime as text.
         */
        public static class StatisticsTotalBean implements Serializable {

            /**
             * An int, so only whole numbers are held; any fraction must be rounded before it is
             * set.
             */
            private int acceptOrderPecent;
            private int ordersCount;
            /**
             * responseLength is numeric while respondTime below is text, and the two are stored
             * independently.
             */
            private int responseLength;
            private int replyScore;
            private int commentLevel;
            /**
             * replyTotal and replyScore are separate values; no average or ratio is derived from
             * them here.
             */
            private int replyTotal;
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

            public String getRespondTime() {
                return respondTime;
            }

            public void setRespondTime(String respondTime) {
                this.respondTime = respondTime;
            }
        }

    }
}
