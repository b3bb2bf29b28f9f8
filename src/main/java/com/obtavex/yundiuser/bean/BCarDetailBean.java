/*
 * Carries the full detail of one car as a serializable data holder: identity and review codes,
 * prices and rental limits, vehicle specs, documents, location and delivery options. Almost every
 * accessor stores or returns its field unchanged; the exception is getPlatformServiceCharge, which
 * returns "0" when Tools.isNullString accepts the stored string. Several fields share names with
 * BCarBean but not types (userId, gearbox, acceptOrderPecent), and intelligencePrice starts at 1
 * rather than 0, so copying values between the two beans needs care.
 */
package com.obtavex.yundiuser.bean;

import com.obtavex.user.base.utils.Tools;

import java.io.Serializable;

/**
 * B端车辆详情bean
 */

public class BCarDetailBean implements Serializable {

    /**
     * strategyId : 出租策略编号
     * travelMileage : 旅途里程数
     * intelligencePrice : 智能报价
     * basicPrice : 基本价
     * workingPrice : 工作日报价
     * holidaysPrice : 节假日报价
     * weekendPrice : 周末报价
     * carColour : 指定颜色
     * engineNumber : 引擎号
     * frameNumber : 车架号
     * shortestTime : 最短用车时间
     * longestTime : 最长用车时间
     * fuelParamId : 按揭配置车辆燃料
     * limitStartTime : 限定有效期开始时间
     * limitEndTime : 限定有效期结束时间
     * toOpen : 是否是敞篷
     * producer : 卖厂
     * styleYear : 款式年代
     * category : 按揭配置款式种类
     * model : 型号
     * displacement : 排量和排量
     * gearbox : 变速箱
     * marketTime : 上市时间
     * type : 1.自主标准页面 2.大数据页面
     * edition : 版本
     * seats : 座位个数
     * cardScannerId : 扫描id
     * strongInsurance : 详细强保已保险
     * drivingLicenseinfo : 详细行驶证信息
     * drivingLicense : 行驶证图片文件id
     * drivingDeposit : 行驶证押金
     * platform : 当前认证平台
     * recommend : 推荐
     * deliverCarService : 叫车服务为空  0(车主不提供叫车服务)1(车主提供叫车服务)
     * carConfigId : 自定义配置车辆
     * createTime : 创建
     * updateTime : 修改时间
     * replyTotal : 联系次数
     */
    private String carStoreName;
    private int carStoreId;
    /**
     * A float, unlike the double price fields below, so it keeps fewer significant digits; in
     * arithmetic with those fields it is widened to double.
     */
    private float driverMoney;
    /**
     * May hold null or an empty string as stored; only the getter replaces that case with "0".
     */
    private String platformServiceCharge;
    /**
     * The documented page types are 1 and 2, so an unset field reading 0 matches neither.
     */
    private int type;
    private int strategyId;
    private String travelMileage;

    /**
     * Starts at 1 rather than 0 whenever an instance is built through its constructor and keeps 1
     * until set; it is the only field here with an initial value.
     */
    private int intelligencePrice = 1;
    /**
     * Prices are doubles with no range or ordering check; unset ones read 0.0, indistinguishable
     * from a real zero price.
     */
    private double basicPrice;
    private double workingPrice;
    private double holidaysPrice;
    private double weekendPrice;
    private String carColour;
    private String engineNumber;
    private String frameNumber;
    /**
     * shortestTime and longestTime are independent ints; nothing here keeps the shortest at or
     * below the longest.
     */
    private int shortestTime;
    private int longestTime;

    private int fuelParamId;
    /**
     * The limit period bounds are raw strings; no parsing or start-before-end check happens here.
     */
    private String limitStartTime;
    private String limitEndTime;

    private int toOpen;
    private int producer;
    private String styleYear;
    private int category;
    /**
     * carCategory : 1没有审核，2正常，3已通过,变更待审核，4待出租，5变更车辆'
     * rentedCategory : 1没有被租，2被租'
     * dfreezeCategory : 1未冻结时间，2冻结时间'
     * deleteCategory : 1未删除，2删除'
     */
    private int carCategory;
    private int rentedCategory;
    private int dfreezeCategory;
    private int deleteCategory;
    /**
     * Held separately from modelId and modelName below; the three are stored independently and
     * nothing keeps them consistent.
     */
    private int model;
    private String displacement;
    private String gearbox;
    private String marketTime;

    private String edition;
    private int seats;
    private String cardScannerId;
    private String strongInsurance;
    private String drivingLicenseinfo;
    private String drivingLicense;
    private double drivingDeposit;
    private int platform;

    /**
     * An id kept as a String, unlike the int ids elsewhere in this class.
     */
    private String carConfigId;
    private String createTime;
    private String updateTime;
    private int acceptOrderPecent;
    private int replyTotal;
    private int recommend;
    private int deliverCarService;
    /**
     * Stored independently of deliverCarService; nothing here clears this text when that code is
     * 0.
     */
    private String deliverCarServiceDescription;
    private int isReceiveEnterprise;

    /**
     * 1：车辆完善通过 2：车辆完善不通过 3:车辆变更不通过 4:车辆变更待审核(弹框提示“3个工作日审核，消息中心能看到”)
     */
    private int descriptionCategory;

    public String getPlatformServiceCharge() {
        // Returns "0" when Tools.isNullString accepts the stored string, so callers see "0"
        // instead of the raw value; the setter stores anything, so the field itself may still hold
        // null.
        return Tools.isNullString(platformServiceCharge) ? "0" : platformServiceCharge;
    }

    public void setPlatformServiceCharge(String platformServiceCharge) {
        this.platformServiceCharge = platformServiceCharge;
    }

    public int getDescriptionCategory() {
        return descriptionCategory;
    }

    public void setDescriptionCategory(int descriptionCategory) {
        this.descriptionCategory = descriptionCategory;
    }

    public String getCarStoreName() {
        return carStoreName;
    }

    public void setCarStoreName(String carStoreName) {
        this.carStoreName = carStoreName;
    }

    public int getReturnCompanyId() {
        return returnCompanyId;
    }

    public void setReturnCompanyId(int returnCompanyId) {
        this.returnCompanyId = returnCompanyId;
    }

    /**
     * Declared after its getter and setter; Java methods may use fields declared later in the
     * class, so the position has no effect.
     */
    private int returnCompanyId;//企业车主所属分公司

    public int getCarCategory() {
        return carCategory;
    }

    public void setCarCategory(int carCategory) {
        this.carCategory = carCategory;
    }

    public int getRentedCategory() {
        return rentedCategory;
    }

    public void setRentedCategory(int rentedCategory) {
        this.rentedCategory = rentedCategory;
    }

    public String getDeliverCarServiceDescription() {
        return deliverCarServiceDescription;
    }

    public void setDeliverCarServiceDescription(String deliverCarServiceDescription) {
        this.deliverCarServiceDescription = deliverCarServiceDescription;
    }

    public int getDfreezeCategory() {
        return dfreezeCategory;
    }

    public void setDfreezeCategory(int dfreezeCategory) {
        this.dfreezeCategory = dfreezeCategory;
    }

    public int getDeleteCategory() {
        return deleteCategory;
    }

    public void setDeleteCategory(int deleteCategory) {
        this.deleteCategory = deleteCategory;
    }

    public int getIsReceiveEnterprise() {
        return isReceiveEnterprise;
    }

    public void setIsReceiveEnterprise(int isReceiveEnterprise) {
        this.isReceiveEnterprise = isReceiveEnterprise;
    }

    public int getCarStoreId() {
        return carStoreId;
    }

    public void setCarStoreId(int carStoreId) {
        this.carStoreId = carStoreId;
    }

    public float getDriverMoney() {
        return driverMoney;
    }

    public void setDriverMoney(float driverMoney) {
        this.driverMoney = driverMoney;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * carId : 车辆编号
     * carCheckId : 车辆审核编号
     * carLicense : 车牌
     * carCoverImg : 车辆封面照片
     * carImgFace : 车辆正面照片
     * carImgLeftAfter : 车辆左后45度照片
     * carImgInsideCenter : 车辆内部照片
     * carImgBackRow : 车辆后排照片
     * userId : 用户编号
     * brandName : 品牌
     * genreName : 车类名称
     * category : 车辆审核进行状态(0保存状态1提交状态2没有通过3已通过)
     */
    private int carCheckId;//0没有提交车辆审核，大于0已提交车辆审核
    private long carId;
    private String drivingPermitPersion;
    private String carLicense;
    /**
     * An unset field reads 0, the first of the two plate types listed beside it.
     */
    private int carType; //0亮车牌 ，1 竹车牌
    private String carCoverImg;
    private String carImgFace;
    private String carImgLeftAfter;
    private String carImgInsideCenter;
    private String carImgBackRow;
    private long userId;
    private int brandId;//大众
    private String brandName;
    private int genreId;//途观L
    private String genreName;
    private int modelId;//农用，代步车
    private String modelName;
    /**
     * Each id and name pair (brand, genre, model, param) is set through separate setters; nothing
     * here keeps a name in step with its id.
     */
    private int paramId;
    private String paramName;
    private String address;
    /**
     * Coordinates read 0.0 until set, and 0.0 is itself a valid coordinate, so an unset location
     * cannot be told apart from one at zero latitude or longitude.
     */
    private double longitude;
    private double latitude;
    private String description;
    private int driving;//可运营时长
    private int mileageNum;//累计里程

    public String getDrivingPermitPersion() {
        return drivingPermitPersion;
    }

    public void setDrivingPermitPersion(String drivingPermitPersion) {
        this.drivingPermitPersion = drivingPermitPersion;
    }

    public int getCarType() {
        return carType;
    }

    public void setCarType(int carType) {
        this.carType = carType;
    }

    public int getCarCheckId() {
        return carCheckId;
    }

    public void setCarCheckId(int carCheckId) {
        this.carCheckId = carCheckId;
    }

    public long getCarId() {
        return carId;
    }

    public void setCarId(long carId) {
        this.carId = carId;
    }

    public String getCarLicense() {
        return carLicense;
    }

    public void setCarLicense(String carLicense) {
        this.carLicense = carLicense;
    }

    public String getCarCoverImg() {
        return carCoverImg;
    }

    public void setCarCoverImg(String carCoverImg) {
        this.carCoverImg = carCoverImg;
    }

    public String getCarImgFace() {
        return carImgFace;
    }

    public void setCarImgFace(String carImgFace) {
        this.carImgFace = carImgFace;
    }

    public String getCarImgLeftAfter() {
        return carImgLeftAfter;
    }

    public void setCarImgLeftAfter(String carImgLeftAfter) {
        this.carImgLeftAfter = carImgLeftAfter;
    }

    public String getCarImgInsideCenter() {
        return carImgInsideCenter;
    }

    public void setCarImgInsideCenter(String carImgInsideCenter) {
        this.carImgInsideCenter = carImgInsideCenter;
    }

    public String getCarImgBackRow() {
        return carImgBackRow;
    }

    public void setCarImgBackRow(String carImgBackRow) {
        this.carImgBackRow = carImgBackRow;
    }

    /**
     * A long here, while BCarBean keeps userId as a String.
     */
    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public int getGenreId() {
        return genreId;
    }

    public void setGenreId(int genreId) {
        this.genreId = genreId;
    }

    public String getGenreName() {
        return genreName;
    }

    public void setGenreName(String genreName) {
        this.genreName = genreName;
    }

    public int getModelId() {
        return modelId;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public int getParamId() {
        return paramId;
    }

    public void setParamId(int paramId) {
        this.paramId = paramId;
    }

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getDriving() {
        return driving;
    }

    public void setDriving(int driving) {
        this.driving = driving;
    }

    public int getMileageNum() {
        return mileageNum;
    }

    public void setMileageNum(int mileageNum) {
        this.mileageNum = mileageNum;
    }

    public int getStrategyId() {
        return strategyId;
    }

    public void setStrategyId(int strategyId) {
        this.strategyId = strategyId;
    }

    public String getTravelMileage() {
        return travelMileage;
    }

    public void setTravelMileage(String travelMileage) {
        this.travelMileage = travelMileage;
    }

    public int getIntelligencePrice() {
        return intelligencePrice;
    }

    public void setIntelligencePrice(int intelligencePrice) {
        this.intelligencePrice = intelligencePrice;
    }

    public double getBasicPrice() {
        return basicPrice;
    }

    public void setBasicPrice(double basicPrice) {
        this.basicPrice = basicPrice;
    }

    public double getWorkingPrice() {
        return workingPrice;
    }

    public void setWorkingPrice(double workingPrice) {
        this.workingPrice = workingPrice;
    }

    public double getHolidaysPrice() {
        return holidaysPrice;
    }

    public void setHolidaysPrice(double holidaysPrice) {
        this.holidaysPrice = holidaysPrice;
    }

    public double getWeekendPrice() {
        return weekendPrice;
    }

    public void setWeekendPrice(double weekendPrice) {
        this.weekendPrice = weekendPrice;
    }

    public String getCarColour() {
        return carColour;
    }

    public void setCarColour(String carColour) {
        this.carColour = carColour;
    }

    public String getEngineNumber() {
        return engineNumber;
    }

    public void setEngineNumber(String engineNumber) {
        this.engineNumber = engineNumber;
    }

    public String getFrameNumber() {
        return frameNumber;
    }

    public void setFrameNumber(String frameNumber) {
        this.frameNumber = frameNumber;
    }

    public int getShortestTime() {
        return shortestTime;
    }

    public void setShortestTime(int shortestTime) {
        this.shortestTime = shortestTime;
    }

    public int getLongestTime() {
        return longestTime;
    }

    public void setLongestTime(int longestTime) {
        this.longestTime = longestTime;
    }

    public int getFuelParamId() {
        return fuelParamId;
    }

    public void setFuelParamId(int fuelParamId) {
        this.fuelParamId = fuelParamId;
    }


    public int getToOpen() {
        return toOpen;
    }

    public void setToOpen(int toOpen) {
        this.toOpen = toOpen;
    }

    public int getProducer() {
        return producer;
    }

    public void setProducer(int producer) {
        this.producer = producer;
    }

    public String getStyleYear() {
        return styleYear;
    }

    public void setStyleYear(String styleYear) {
        this.styleYear = styleYear;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getModel() {
        return model;
    }

    public void setModel(int model) {
        this.model = model;
    }

    public String getDisplacement() {
        return displacement;
    }

    public void setDisplacement(String displacement) {
        this.displacement = displacement;
    }

    /**
     * Returns a String, while BCarBean's getGearbox returns an int, so values need conversion
     * between the two beans.
     */
    public String getGearbox() {
        return gearbox;
    }

    public void setGearbox(String gearbox) {
        this.gearbox = gearbox;
    }

    public String getEdition() {
        return edition;
    }

    public void setEdition(String edition) {
        this.edition = edition;
    }

    public int getSeats() {
        return seats;
    }

    public void setSeats(int seats) {
        this.seats = seats;
    }

    public String getCardScannerId() {
        return cardScannerId;
    }

    public void setCardScannerId(String cardScannerId) {
        this.cardScannerId = cardScannerId;
    }

    public String getStrongInsurance() {
        return strongInsurance;
    }

    public void setStrongInsurance(String strongInsurance) {
        this.strongInsurance = strongInsurance;
    }

    public String getDrivingLicenseinfo() {
        return drivingLicenseinfo;
    }

    public void setDrivingLicenseinfo(String drivingLicenseinfo) {
        this.drivingLicenseinfo = drivingLicenseinfo;
    }

    public String getDrivingLicense() {
        return drivingLicense;
    }

    public void setDrivingLicense(String drivingLicense) {
        this.drivingLicense = drivingLicense;
    }

    public double getDrivingDeposit() {
        return drivingDeposit;
    }

    public void setDrivingDeposit(double drivingDeposit) {
        this.drivingDeposit = drivingDeposit;
    }

    /**
     * An int here, while AuthenticateStatusInfo keeps platform as a String.
     */
    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }


    public int getRecommend() {
        return recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    /**
     * An unset field reads 0, the documented code for an owner who does not offer car delivery.
     */
    public int getDeliverCarService() {
        return deliverCarService;
    }

    public void setDeliverCarService(int deliverCarService) {
        this.deliverCarService = deliverCarService;
    }

    public String getCarConfigId() {
        return carConfigId;
    }

    public void setCarConfigId(String carConfigId) {
        this.carConfigId = carConfigId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLimitStartTime() {
        return limitStartTime;
    }

    public void setLimitStartTime(String limitStartTime) {
        this.limitStartTime = limitStartTime;
    }

    public String getLimitEndTime() {
        return limitEndTime;
    }

    public void setLimitEndTime(String limitEndTime) {
        this.limitEndTime = limitEndTime;
    }

    public String getMarketTime() {
        return marketTime;
    }

    public void setMarketTime(String marketTime) {
        this.marketTime = marketTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Returns an int, while BCarBean returns the same-named value as text such as "50%", so moving
     * it between the beans needs parsing on one side.
     */
    public int getAcceptOrderPecent() {
        return acceptOrderPecent;
    }

    public void setAcceptOrderPecent(int acceptOrderPecent) {
        this.acceptOrderPecent = acceptOrderPecent;
    }

    public int getReplyTotal() {
        return replyTotal;
    }

    public void setReplyTotal(int replyTotal) {
        this.replyTotal = replyTotal;
    }

}
