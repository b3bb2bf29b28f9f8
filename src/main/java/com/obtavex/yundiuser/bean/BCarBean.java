/*
 * Carries one car's listing and review state as a serializable data holder, with plain accessors
 * and a toString that prints most fields. getStateType folds carCheckId, category, bankCategory
 * and carImgCategory into one display code, so those four fields must be set before its result
 * means anything. Prices are doubles, while platformServiceCharge and acceptOrderPecent are
 * strings, and setCarOrderVo keeps the reference it is given.
 */
package com.obtavex.yundiuser.bean;

import java.io.Serializable;

/**
 * B端车辆bean
 */

public class BCarBean implements Serializable {
    /**
     * acceptOrderPecent : 50%
     * replyTotal : 1
     */
    private String estimateStillCarTime;//预计还车时间
    /**
     * Kept as a String; unlike BCarDetailBean, whose getter returns "0" for an empty value, this
     * getter returns whatever was stored, null included.
     */
    private String platformServiceCharge;
    private String currTime;
    /**
     * Double prices here and below read 0.0 until set, so an unset price cannot be told apart from
     * a real zero.
     */
    private double todayPrice;

    /**
     * An int here, while BCarDetailBean keeps gearbox as a String, so values do not pass between
     * the two beans without conversion.
     */
    private int gearbox;
    private int carType;

    /**
     * Int with no range check; it reads 0 until set, while BCarDetailBean starts the same-named
     * field at 1.
     */
    private int intelligencePrice;
    private String drivingPermitPersion;

    public String getCurrTime() {
        return currTime;
    }

    public void setCurrTime(String currTime) {
        this.currTime = currTime;
    }

    public String getEstimateStillCarTime() {
        return estimateStillCarTime;
    }

    public void setEstimateStillCarTime(String estimateStillCarTime) {
        this.estimateStillCarTime = estimateStillCarTime;
    }

    public String getPlatformServiceCharge() {
        return platformServiceCharge;
    }

    public void setPlatformServiceCharge(String platformServiceCharge) {
        this.platformServiceCharge = platformServiceCharge;
    }

    public double getTodayPrice() {
        return todayPrice;
    }

    public void setTodayPrice(double todayPrice) {
        this.todayPrice = todayPrice;
    }

    public int getGearbox() {
        return gearbox;
    }

    public void setGearbox(int gearbox) {
        this.gearbox = gearbox;
    }

    public int getCarType() {
        return carType;
    }

    public void setCarType(int carType) {
        this.carType = carType;
    }

    public int getIntelligencePrice() {
        return intelligencePrice;
    }

    public void setIntelligencePrice(int intelligencePrice) {
        this.intelligencePrice = intelligencePrice;
    }

    public String getDrivingPermitPersion() {
        return drivingPermitPersion;
    }

    public void setDrivingPermitPersion(String drivingPermitPersion) {
        this.drivingPermitPersion = drivingPermitPersion;
    }

    /**
     * Declared among the methods; field position has no effect, and the setter stores the given
     * reference without copying.
     */
    private BCarOrderVo carOrderVo;

    public BCarOrderVo getCarOrderVo() {
        return carOrderVo;
    }

    public void setCarOrderVo(BCarOrderVo carOrderVo) {
        this.carOrderVo = carOrderVo;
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
     * genreName : 车型
     * category : 车辆审核进行状态(0保存状态1提交状态2没有通过3已通过)
     * carCategory : 车辆审核状态(1没有审核，2正常，3已通过3变更，4待出租，5变更车辆)
     * rentedCategory : 车辆是否占用状态(1没有被租，2被租)
     * dfreezeCategory : 车辆是否畅行时间冻结(1未冻结时间，2冻结时间)
     * deleteCategory : 车辆是否删除状态(1未删除，2删除)
     * bankCategory : 车辆银行卡信息预审核状态(0保存状态1提交状态2没有通过3已通过)
     * carImgCategory : 车辆正反面照片预审核状态(0保存状态1提交状态2没有通过3已通过)
     * basicPrice : 基本价(车辆完善租车价格后显示)
     * replyTotal : 联系次数
     */

    private long carId;
    /**
     * Selects the branch in getStateType: any value above 0 takes the submitted-review branch,
     * while 0 or a negative value takes the other.
     */
    private int carCheckId;
    private String carLicense;
    private String carCoverImg;
    private String carImgFace;
    private String carImgLeftAfter;
    private String carImgInsideCenter;
    private String carImgBackRow;
    /**
     * A String here, while BCarDetailBean keeps userId as a long.
     */
    private String userId;
    private String brandName;
    private String genreName;
    /**
     * The main input to getStateType; with carCheckId above 0 only 0 to 3 match a case, otherwise
     * only 1 to 3 do, and any other value yields state 0.
     */
    private int category;
    private int carCategory;
    private int rentedCategory;
    private int dfreezeCategory;
    private int deleteCategory;
    /**
     * bankCategory and carImgCategory affect getStateType only when carCheckId is above 0 and
     * category is 1; on every other path their values are ignored.
     */
    private int bankCategory;
    private int carImgCategory;
    private double basicPrice;
    /**
     * Text such as the documented "50%", so it needs parsing before any arithmetic; BCarDetailBean
     * stores the same name as an int.
     */
    private String acceptOrderPecent;
    private int replyTotal;
    private int modelId;
    private double workingPrice;
    private double holidaysPrice;
    private double weekendPrice;
    /**
     * No check keeps shortestTime at or below longestTime.
     */
    private int shortestTime;
    private int longestTime;

    public long getCarId() {
        return carId;
    }

    public void setCarId(long carId) {
        this.carId = carId;
    }

    public int getCarCheckId() {
        return carCheckId;
    }

    public void setCarCheckId(int carCheckId) {
        this.carCheckId = carCheckId;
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getBankCategory() {
        return bankCategory;
    }

    public void setBankCategory(int bankCategory) {
        this.bankCategory = bankCategory;
    }

    public int getCarImgCategory() {
        return carImgCategory;
    }

    public void setCarImgCategory(int carImgCategory) {
        this.carImgCategory = carImgCategory;
    }

    public double getBasicPrice() {
        return basicPrice;
    }

    public void setBasicPrice(double basicPrice) {
        this.basicPrice = basicPrice;
    }

    public String getAcceptOrderPecent() {
        return acceptOrderPecent;
    }

    public void setAcceptOrderPecent(String acceptOrderPecent) {
        this.acceptOrderPecent = acceptOrderPecent;
    }

    public int getModelId() {
        return modelId;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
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

    public int getReplyTotal() {
        return replyTotal;
    }

    public void setReplyTotal(int replyTotal) {
        this.replyTotal = replyTotal;
    }

    @Override
    public String toString() {
        // Builds a brace-wrapped key:value string with string fields in single quotes, so a null
        // string prints as 'null' inside quotes; estimateStillCarTime, currTime and carOrderVo are
        // left out of the output.
        return "{" +
                "carId:" + carId +
                ", carCheckId:" + carCheckId +
                ", drivingPermitPersion:'" + drivingPermitPersion + '\'' +
                ", platformServiceCharge:'" + platformServiceCharge + '\'' +
                ", carLicense:'" + carLicense + '\'' +
                ", carCoverImg:'" + carCoverImg + '\'' +
                ", carImgFace:'" + carImgFace + '\'' +
                ", carImgLeftAfter:'" + carImgLeftAfter + '\'' +
                ", carImgInsideCenter:'" + carImgInsideCenter + '\'' +
                ", carImgBackRow:'" + carImgBackRow + '\'' +
                ", userId:'" + userId + '\'' +
                ", brandName:'" + brandName + '\'' +
                ", genreName:'" + genreName + '\'' +
                ", category:" + category +
                ", carCategory:" + carCategory +
                ", rentedCategory:" + rentedCategory +
                ", dfreezeCategory:" + dfreezeCategory +
                ", deleteCategory:" + deleteCategory +
                ", bankCategory:" + bankCategory +
                ", carImgCategory:" + carImgCategory +
                ", basicPrice:" + basicPrice +
                ", acceptOrderPecent:'" + acceptOrderPecent + '\'' +
                ", replyTotal:" + replyTotal +
                ", modelId:" + modelId +
                ", workingPrice:" + workingPrice +
                ", holidaysPrice:" + holidaysPrice +
                ", weekendPrice:" + weekendPrice +
                ", shortestTime:" + shortestTime +
                ", longestTime:" + longestTime +
                ", intelligencePrice:" + intelligencePrice +
                ", todayPrice:" + todayPrice +
                ", gearbox:" + gearbox +
                ", carType:" + carType +
                '}';
    }

    /**
     * 根据车辆审核编号、审核进行状态以及银行卡和车辆照片的预审核状态得出显示状态
     *
     * @return 显示状态
     */
    public int getStateType() {
        // Stays 0 whenever no case matches, for example carCheckId 0 with category 0, or
        // carCheckId 5 with category 4.
        int stateType = 0;
        //carCheckId大于0，已提交车辆审核
        if (getCarCheckId() > 0) {
            // Submitted branch maps category 0 to 5, 2 to 3 and 3 to 6, and splits category 1 on
            // the two pre-review codes.
            switch (getCategory()) {
                case 0:
                    stateType = 5;
                    break;
                case 1:
                    // Reads the two pre-review fields directly rather than through getters. Gives
                    // 5 only when both codes are 1, or one is 1 and the other 2: bank 1 with image
                    // 2 gives 5, while bank 2 with image 2, or bank 3 with image 3, falls to 2.
                    if ((bankCategory == 1 && carImgCategory == 1) || (bankCategory == 1 && carImgCategory == 2) || (bankCategory == 2 && carImgCategory == 1)) {
                        stateType = 5;
                    } else {
                        stateType = 2;
                    }
                    break;
                case 2:
                    stateType = 3;
                    break;
                case 3:
                    stateType = 6;
                    break;
            }
        } else {
            // Unsubmitted branch maps category 1 to 1, 2 to 4 and 3 to 7; category 0 has no case
            // and leaves 0, so carCheckId 0 with category 3 returns 7.
            switch (getCategory()) {
                case 1:
                    stateType = 1;
                    break;
                case 2:
                    stateType = 4;
                    break;
                case 3:
                    stateType = 7;
                    break;
            }
        }

        return stateType;
    }
}
