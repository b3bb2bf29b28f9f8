/*
 * Holds the detail data for one car as a plain mutable object: image reference strings, mileage
 * and price integers, a description, and two nested lists of RentSetupBean and ConfigBean entries.
 * Each getter and setter only returns or stores its field as is, with no checks or conversion, so
 * callers fill the bean field by field and then read it. Neither the class nor its nested classes
 * implement Serializable, so Java serialization of them fails.
 */
package com.obtavex.user.rentcar.bean;

import java.util.List;

public class CarDetailBean {

    /**
     * The five image fields are plain strings. Nothing here checks their format, and any that are
     * never set stay null.
     */
    private String carCoverImg;
    private String carImgFace;
    private String carImgBackRow;
    private String carImgInsideCenter;
    /**
     * The int fields default to 0, so a value that was never set reads as 0 and cannot be told
     * apart from a real 0.
     */
    private int mileageNum;
    private String description;
    private String carImgLeftAfter;
    /**
     * Both lists start null and change only through their setters, so check for null before
     * iterating. Each setter keeps the caller's list reference, so later changes to that list show
     * through the getter.
     */
    private List<RentSetupBean> rentSetup;
    private List<ConfigBean> config;
    private int driving;
    private int overMileageAmount;

    public int getOverMileageAmount() {
        return overMileageAmount;
    }

    public void setOverMileageAmount(int overMileageAmount) {
        this.overMileageAmount = overMileageAmount;
    }

    public String getCarCoverImg() {
        return carCoverImg;
    }

    public void setCarCoverImg(String carCoverImg) {
        this.carCoverImg = carCoverImg;
    }

    public int getDriving() {
        return driving;
    }

    public void setDriving(int driving) {
        this.driving = driving;
    }

    public String getCarImgFace() {
        return carImgFace;
    }

    public void setCarImgFace(String carImgFace) {
        this.carImgFace = carImgFace;
    }

    public String getCarImgBackRow() {
        return carImgBackRow;
    }

    public void setCarImgBackRow(String carImgBackRow) {
        this.carImgBackRow = carImgBackRow;
    }

    public String getCarImgInsideCenter() {
        return carImgInsideCenter;
    }

    public void setCarImgInsideCenter(String carImgInsideCenter) {
        this.carImgInsideCenter = carImgInsideCenter;
    }

    public int getMileageNum() {
        return mileageNum;
    }

    public void setMileageNum(int mileageNum) {
        this.mileageNum = mileageNum;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCarImgLeftAfter() {
        return carImgLeftAfter;
    }

    public void setCarImgLeftAfter(String carImgLeftAfter) {
        this.carImgLeftAfter = carImgLeftAfter;
    }

    public List<RentSetupBean> getRentSetup() {
        return rentSetup;
    }

    public void setRentSetup(List<RentSetupBean> rentSetup) {
        this.rentSetup = rentSetup;
    }

    public List<ConfigBean> getConfig() {
        return config;
    }

    public void setConfig(List<ConfigBean> config) {
        this.config = config;
    }

    /**
     * One entry of the rentSetup list, pairing a date string with the isRent and rentMoney ints.
     * The date is kept as text and never parsed here.
     */
    public static class RentSetupBean {
        private String date;
        private int isRent;
        private int rentMoney;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getIsRent() {
            return isRent;
        }

        public void setIsRent(int isRent) {
            this.isRent = isRent;
        }

        public int getRentMoney() {
            return rentMoney;
        }

        public void setRentMoney(int rentMoney) {
            this.rentMoney = rentMoney;
        }
    }

    /**
     * One entry of the config list: a name string and an image string, both null until set.
     */
    public static class ConfigBean {
        private String configName;
        private String configImg;

        public String getConfigName() {
            return configName;
        }

        public void setConfigName(String configName) {
            this.configName = configName;
        }

        public String getConfigImg() {
            return configImg;
        }

        public void setConfigImg(String configImg) {
            this.configImg = configImg;
        }
    }
}
