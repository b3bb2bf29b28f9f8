/*
 * Holds one car for the car list as a large Serializable value object. It carries ids for the car,
 * brand, model, genre, parameters, store and merchant; prices in several forms; image references,
 * each with a matching App field; licence and insurance references; rental time limits; location
 * and distance; and two nearness flags. Each accessor only reads or writes its field, with no
 * validation or derived values, so the caller must keep related fields consistent. Some fields are
 * declared after their accessors near the end of the class, which Java allows. ChooseCarListBean
 * holds instances in its carList.
 */
package com.obtavex.user.rentcar.bean;

import java.io.Serializable;

/**
 * All fields are primitives, Strings or booleans, so the whole object passes through Java
 * serialization as it stands.
 */
public class ChooseCarBean implements Serializable {

    /**
     * The id fields are ints, so an id that was never set reads as 0 and cannot be told apart from
     * a real 0 here.
     */
    private int carId;
    private int carType;
    /**
     * createTime and updateTime are plain strings that are never parsed here, so ordering them
     * depends on their text format.
     */
    private String createTime;
    private String updateTime;
    /**
     * attribute and attributeApp are separate fields with separate setters. Setting one does not
     * change the other.
     */
    private String attribute;
    private int rentType;
    private String address;
    private String carLicense;

    private int acceptOrderPecent;
    /**
     * Stored as text exactly as set. pickUpStoreId and pickUpStoreName further down are separate
     * fields, and nothing links them to this one.
     */
    private String pickUpCityName;
    private String attributeApp;
    private int userId;
    private int rentedCategory;
    private int category;
    private String categoryTime;
    private int brandId;
    private int modelId;
    private int genreId;
    /**
     * areaCode is an int here but a String in CarStoreBean, so matching a car to a store by area
     * code needs a conversion.
     */
    private int areaCode;
    private int paramId;
    /**
     * currentPrice and avgPrice are ints, while currentPriceY and avgPriceY are floats. None is
     * computed from another, so whoever fills the bean must set each pair consistently.
     */
    private int currentPrice;

    private int avgPrice;
    private int strategyId;
    private int toOpen;
    /**
     * deleteCategory, dfreezeCategory and the other category ints carry no named values here, so 0
     * is both the default and a possible value.
     */
    private int deleteCategory;
    private int dfreezeCategory;
    private int commentLevel;
    /**
     * driving here and userDriving further down are independent ints, and nothing here relates
     * them.
     */
    private int driving;
    private int pickUpStoreId;
    private String engineNumber;

    /**
     * The int fields in this block default to 0 when not set, and the String fields default to
     * null.
     */
    private int auditStatus;
    private int basicPrice;
    private String brandName;
    /**
     * Each image field has a companion ending in App. The two are stored separately, so either may
     * be null or differ from the other.
     */
    private String carCoverImg;
    private String carCoverImgApp;
    private String carImgBackRow;
    private String carImgBackRowApp;
    private String carImgFace;
    private String carImgFaceApp;
    private String carImgInsideCenter;
    private String carImgInsideCenterApp;
    private String carImgLeftAfter;
    private String carImgLeftAfterApp;
    private String curStoreName;
    private int deliverCarService;
    private String description;
    private int drivingDeposit;
    private String drivingLicense;
    private String drivingLicenseApp;
    /**
     * earliestTime, latestTime, limitStartTime and limitEndTime are strings, while shortestTime
     * and longestTime are ints. No ordering between any of them is checked here.
     */
    private String earliestTime;
    private String gearbox;
    /**
     * holidaysPrice, weekendPrice, workingPrice and basicPrice are separate ints. Nothing here
     * decides which one applies to a given day.
     */
    private int holidaysPrice;
    private int isAutoReceive;
    private int isReceiveEnterprise;
    private String latestTime;
    private String limitEndTime;
    private String limitStartTime;
    private int longestTime;
    private String marketTime;
    private int merchantId;
    private String merchantName;
    private int mileageNum;
    private String modelName;
    private int overMileageAmount;
    private String paramName;
    private String pickUpStoreName;
    private int producer;
    private int recommend;
    private int seats;
    private int shortestTime;
    private int storeId;
    private String storeName;
    private String timeType;
    private String travelMileage;
    private int userDriving;
    private int weekendPrice;
    private int workingPrice;
    /**
     * distKm is an int and dist is a float, and each is set independently, so neither is rounded
     * from the other here.
     */
    private int distKm;
    /**
     * The float fields default to 0.0f when unset.
     */
    private float currentPriceY;
    private float avgPriceY;
    private float dist;
    /**
     * The coordinates are strings and must be parsed before any distance calculation.
     */
    private String latitude;
    private String longitude;
    private String strongInsurance;
    private String strongInsuranceApp;

    /**
     * carCategory, category and rentedCategory are three separate int fields, so set the one the
     * reading code actually uses.
     */
    private int carCategory;
    /**
     * carConfigId is a String, although most other ids in this class are ints.
     */
    private String carConfigId;
    /**
     * curStoreId and storeId, like curStoreName and storeName, are distinct field pairs that the
     * bean does not keep in step.
     */
    private int curStoreId;

    /**
     * model and modelId are separate ints, and neither setter touches the other.
     */
    private int model;
    private String displacement;
    private String drivingLicenseinfo;
    private String drivingLicenseinfoApp;
    private int driverMoney;
    private String drivingPermitPersion;
    private String frameNumber;
    /**
     * Like the other ids, fuelParamId is an int that defaults to 0; paramId is a separate field.
     */
    private int fuelParamId;


    /**
     * noNear starts true and firstNear starts false, while every other field starts at its type
     * default. A bean whose setters were never called therefore reports noNear as true.
     */
    private boolean noNear = true;
    private boolean firstNear = false;


    /**
     * firstNear changes only through setIsFirstNear.
     */
    public boolean isFirstNear() {
        return firstNear;
    }

    /**
     * The setter is setIsFirstNear but the getter is isFirstNear, so JavaBeans-style tools treat
     * them as different properties. The same holds for setIsNoNear and isNoNear.
     */
    public void setIsFirstNear(boolean firstNear) {
        this.firstNear = firstNear;
    }

    public String getPickUpCityName() {
        return pickUpCityName;
    }

    public void setPickUpCityName(String pickUpCityName) {
        this.pickUpCityName = pickUpCityName;
    }

    /**
     * Returns a long, unlike the int store ids elsewhere in this class. The field is declared just
     * below the setter.
     */
    public long getStationStoreId() {
        return stationStoreId;
    }

    public void setStationStoreId(long stationStoreId) {
        this.stationStoreId = stationStoreId;
    }

    /**
     * Being a long, it can hold ids beyond the int range used by pickUpStoreId and curStoreId.
     */
    private long stationStoreId;

    public boolean isNoNear() {
        return noNear;
    }

    public void setIsNoNear(boolean noNear) {
        this.noNear = noNear;
    }

    /**
     * Returns the stored int unchanged. Nothing here limits it to 0 through 100.
     */
    public int getAcceptOrderPecent() {
        return acceptOrderPecent;
    }

    public void setAcceptOrderPecent(int acceptOrderPecent) {
        this.acceptOrderPecent = acceptOrderPecent;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(int areaCode) {
        this.areaCode = areaCode;
    }

    public String getAttribute() {
        return attribute;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    public String getAttributeApp() {
        return attributeApp;
    }

    public void setAttributeApp(String attributeApp) {
        this.attributeApp = attributeApp;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public int getAvgPrice() {
        return avgPrice;
    }

    public void setAvgPrice(int avgPrice) {
        this.avgPrice = avgPrice;
    }

    /**
     * The float form of the average price, set independently of avgPrice. For example, setting
     * avgPrice to 150 leaves avgPriceY at 0.0f until setAvgPriceY is called.
     */
    public float getAvgPriceY() {
        return avgPriceY;
    }

    public void setAvgPriceY(float avgPriceY) {
        this.avgPriceY = avgPriceY;
    }

    public int getBasicPrice() {
        return basicPrice;
    }

    public void setBasicPrice(int basicPrice) {
        this.basicPrice = basicPrice;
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

    public int getCarCategory() {
        return carCategory;
    }

    public void setCarCategory(int carCategory) {
        this.carCategory = carCategory;
    }

    public String getCarConfigId() {
        return carConfigId;
    }

    public void setCarConfigId(String carConfigId) {
        this.carConfigId = carConfigId;
    }

    public String getCarCoverImg() {
        return carCoverImg;
    }

    public void setCarCoverImg(String carCoverImg) {
        this.carCoverImg = carCoverImg;
    }

    public String getCarCoverImgApp() {
        return carCoverImgApp;
    }

    public void setCarCoverImgApp(String carCoverImgApp) {
        this.carCoverImgApp = carCoverImgApp;
    }

    public int getCarId() {
        return carId;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public String getCarImgBackRow() {
        return carImgBackRow;
    }

    public void setCarImgBackRow(String carImgBackRow) {
        this.carImgBackRow = carImgBackRow;
    }

    public String getCarImgBackRowApp() {
        return carImgBackRowApp;
    }

    public void setCarImgBackRowApp(String carImgBackRowApp) {
        this.carImgBackRowApp = carImgBackRowApp;
    }

    public String getCarImgFace() {
        return carImgFace;
    }

    public void setCarImgFace(String carImgFace) {
        this.carImgFace = carImgFace;
    }

    public String getCarImgFaceApp() {
        return carImgFaceApp;
    }

    public void setCarImgFaceApp(String carImgFaceApp) {
        this.carImgFaceApp = carImgFaceApp;
    }

    public String getCarImgInsideCenter() {
        return carImgInsideCenter;
    }

    public void setCarImgInsideCenter(String carImgInsideCenter) {
        this.carImgInsideCenter = carImgInsideCenter;
    }

    public String getCarImgInsideCenterApp() {
        return carImgInsideCenterApp;
    }

    public void setCarImgInsideCenterApp(String carImgInsideCenterApp) {
        this.carImgInsideCenterApp = carImgInsideCenterApp;
    }

    public String getCarImgLeftAfter() {
        return carImgLeftAfter;
    }

    public void setCarImgLeftAfter(String carImgLeftAfter) {
        this.carImgLeftAfter = carImgLeftAfter;
    }

    public String getCarImgLeftAfterApp() {
        return carImgLeftAfterApp;
    }

    public void setCarImgLeftAfterApp(String carImgLeftAfterApp) {
        this.carImgLeftAfterApp = carImgLeftAfterApp;
    }

    public String getCarLicense() {
        return carLicense;
    }

    public void setCarLicense(String carLicense) {
        this.carLicense = carLicense;
    }

    public int getCarType() {
        return carType;
    }

    public void setCarType(int carType) {
        this.carType = carType;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getCategoryTime() {
        return categoryTime;
    }

    public void setCategoryTime(String categoryTime) {
        this.categoryTime = categoryTime;
    }

    public int getCommentLevel() {
        return commentLevel;
    }

    public void setCommentLevel(int commentLevel) {
        this.commentLevel = commentLevel;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Reads curStoreAddress, which is declared at the end of the class.
     */
    public String getCurStoreAddress() {
        return curStoreAddress;
    }

    public void setCurStoreAddress(String curStoreAddress) {
        this.curStoreAddress = curStoreAddress;
    }

    public int getCurStoreId() {
        return curStoreId;
    }

    public void setCurStoreId(int curStoreId) {
        this.curStoreId = curStoreId;
    }

    public String getCurStoreName() {
        return curStoreName;
    }

    public void setCurStoreName(String curStoreName) {
        this.curStoreName = curStoreName;
    }

    public int getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(int currentPrice) {
        this.currentPrice = currentPrice;
    }

    /**
     * Like avgPriceY, this value is not derived from currentPrice.
     */
    public float getCurrentPriceY() {
        return currentPriceY;
    }

    public void setCurrentPriceY(float currentPriceY) {
        this.currentPriceY = currentPriceY;
    }

    public int getDeleteCategory() {
        return deleteCategory;
    }

    public void setDeleteCategory(int deleteCategory) {
        this.deleteCategory = deleteCategory;
    }

    public int getDeliverCarService() {
        return deliverCarService;
    }

    public void setDeliverCarService(int deliverCarService) {
        this.deliverCarService = deliverCarService;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getDfreezeCategory() {
        return dfreezeCategory;
    }

    public void setDfreezeCategory(int dfreezeCategory) {
        this.dfreezeCategory = dfreezeCategory;
    }

    public String getDisplacement() {
        return displacement;
    }

    public void setDisplacement(String displacement) {
        this.displacement = displacement;
    }

    /**
     * dist is a float here, while ChooseSpecialOfferCarBean and CarStoreBean hold dist as a
     * String.
     */
    public float getDist() {
        return dist;
    }

    /**
     * Stores the value as given, without rejecting negative or NaN values.
     */
    public void setDist(float dist) {
        this.dist = dist;
    }

    public int getDistKm() {
        return distKm;
    }

    public void setDistKm(int distKm) {
        this.distKm = distKm;
    }

    public int getDriverMoney() {
        return driverMoney;
    }

    public void setDriverMoney(int driverMoney) {
        this.driverMoney = driverMoney;
    }

    public int getDriving() {
        return driving;
    }

    public void setDriving(int driving) {
        this.driving = driving;
    }

    public int getDrivingDeposit() {
        return drivingDeposit;
    }

    public void setDrivingDeposit(int drivingDeposit) {
        this.drivingDeposit = drivingDeposit;
    }

    public String getDrivingLicense() {
        return drivingLicense;
    }

    public void setDrivingLicense(String drivingLicense) {
        this.drivingLicense = drivingLicense;
    }

    public String getDrivingLicenseApp() {
        return drivingLicenseApp;
    }

    public void setDrivingLicenseApp(String drivingLicenseApp) {
        this.drivingLicenseApp = drivingLicenseApp;
    }

    public String getDrivingLicenseinfo() {
        return drivingLicenseinfo;
    }

    public void setDrivingLicenseinfo(String drivingLicenseinfo) {
        this.drivingLicenseinfo = drivingLicenseinfo;
    }

    public String getDrivingLicenseinfoApp() {
        return drivingLicenseinfoApp;
    }

    public void setDrivingLicenseinfoApp(String drivingLicenseinfoApp) {
        this.drivingLicenseinfoApp = drivingLicenseinfoApp;
    }

    public String getDrivingPermitPersion() {
        return drivingPermitPersion;
    }

    public void setDrivingPermitPersion(String drivingPermitPersion) {
        this.drivingPermitPersion = drivingPermitPersion;
    }

    public String getEarliestTime() {
        return earliestTime;
    }

    public void setEarliestTime(String earliestTime) {
        this.earliestTime = earliestTime;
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

    public int getFuelParamId() {
        return fuelParamId;
    }

    public void setFuelParamId(int fuelParamId) {
        this.fuelParamId = fuelParamId;
    }

    public String getGearbox() {
        return gearbox;
    }

    public void setGearbox(String gearbox) {
        this.gearbox = gearbox;
    }

    public int getGenreId() {
        return genreId;
    }

    public void setGenreId(int genreId) {
        this.genreId = genreId;
    }

    /**
     * Reads genreName, which is declared at the end of the class. genreId is a separate int that
     * is not tied to it.
     */
    public String getGenreName() {
        return genreName;
    }

    public void setGenreName(String genreName) {
        this.genreName = genreName;
    }

    public int getHolidaysPrice() {
        return holidaysPrice;
    }

    public void setHolidaysPrice(int holidaysPrice) {
        this.holidaysPrice = holidaysPrice;
    }

    /**
     * Reads intelligencePrice, which is declared near the end of the class. Like the other prices,
     * it defaults to 0.
     */
    public int getIntelligencePrice() {
        return intelligencePrice;
    }

    public void setIntelligencePrice(int intelligencePrice) {
        this.intelligencePrice = intelligencePrice;
    }

    public int getIsAutoReceive() {
        return isAutoReceive;
    }

    public void setIsAutoReceive(int isAutoReceive) {
        this.isAutoReceive = isAutoReceive;
    }

    public int getIsReceiveEnterprise() {
        return isReceiveEnterprise;
    }

    public void setIsReceiveEnterprise(int isReceiveEnterprise) {
        this.isReceiveEnterprise = isReceiveEnterprise;
    }

    public String getLatestTime() {
        return latestTime;
    }

    public void setLatestTime(String latestTime) {
        this.latestTime = latestTime;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLimitEndTime() {
        return limitEndTime;
    }

    public void setLimitEndTime(String limitEndTime) {
        this.limitEndTime = limitEndTime;
    }

    public String getLimitStartTime() {
        return limitStartTime;
    }

    public void setLimitStartTime(String limitStartTime) {
        this.limitStartTime = limitStartTime;
    }

    public int getLongestTime() {
        return longestTime;
    }

    public void setLongestTime(int longestTime) {
        this.longestTime = longestTime;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getMarketTime() {
        return marketTime;
    }

    public void setMarketTime(String marketTime) {
        this.marketTime = marketTime;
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

    public int getMileageNum() {
        return mileageNum;
    }

    public void setMileageNum(int mileageNum) {
        this.mileageNum = mileageNum;
    }

    public int getModel() {
        return model;
    }

    public void setModel(int model) {
        this.model = model;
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

    /**
     * CarDetailBean has an int field of the same name, so copying between the two beans is a
     * direct assignment.
     */
    public int getOverMileageAmount() {
        return overMileageAmount;
    }

    public void setOverMileageAmount(int overMileageAmount) {
        this.overMileageAmount = overMileageAmount;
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

    public int getPickUpStoreId() {
        return pickUpStoreId;
    }

    public void setPickUpStoreId(int pickUpStoreId) {
        this.pickUpStoreId = pickUpStoreId;
    }

    public String getPickUpStoreName() {
        return pickUpStoreName;
    }

    public void setPickUpStoreName(String pickUpStoreName) {
        this.pickUpStoreName = pickUpStoreName;
    }

    public int getProducer() {
        return producer;
    }

    public void setProducer(int producer) {
        this.producer = producer;
    }

    public int getRecommend() {
        return recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public int getRentType() {
        return rentType;
    }

    public void setRentType(int rentType) {
        this.rentType = rentType;
    }

    public int getRentedCategory() {
        return rentedCategory;
    }

    public void setRentedCategory(int rentedCategory) {
        this.rentedCategory = rentedCategory;
    }

    public int getSeats() {
        return seats;
    }

    public void setSeats(int seats) {
        this.seats = seats;
    }

    public int getShortestTime() {
        return shortestTime;
    }

    public void setShortestTime(int shortestTime) {
        this.shortestTime = shortestTime;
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

    public int getStrategyId() {
        return strategyId;
    }

    public void setStrategyId(int strategyId) {
        this.strategyId = strategyId;
    }

    public String getStrongInsurance() {
        return strongInsurance;
    }

    public void setStrongInsurance(String strongInsurance) {
        this.strongInsurance = strongInsurance;
    }

    public String getStrongInsuranceApp() {
        return strongInsuranceApp;
    }

    public void setStrongInsuranceApp(String strongInsuranceApp) {
        this.strongInsuranceApp = strongInsuranceApp;
    }

    public String getTimeType() {
        return timeType;
    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
    }

    public int getToOpen() {
        return toOpen;
    }

    public void setToOpen(int toOpen) {
        this.toOpen = toOpen;
    }

    public String getTravelMileage() {
        return travelMileage;
    }

    public void setTravelMileage(String travelMileage) {
        this.travelMileage = travelMileage;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getUserDriving() {
        return userDriving;
    }

    public void setUserDriving(int userDriving) {
        this.userDriving = userDriving;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getWeekendPrice() {
        return weekendPrice;
    }

    public void setWeekendPrice(int weekendPrice) {
        this.weekendPrice = weekendPrice;
    }

    public int getWorkingPrice() {
        return workingPrice;
    }

    public void setWorkingPrice(int workingPrice) {
        this.workingPrice = workingPrice;
    }

    /**
     * These fields sit after all the accessors but are ordinary instance fields, set to their type
     * defaults before any constructor body runs.
     */
    private int intelligencePrice;

    private String curStoreAddress;
    private String genreName;

}
