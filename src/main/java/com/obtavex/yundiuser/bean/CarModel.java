/*
 * Mutable holder for one car model's attributes, kept in private fields with a getter and setter
 * for each. modelId is an int and the other fields are strings, and no accessor validates or
 * converts anything.
 */
package com.obtavex.yundiuser.bean;

/**
 * Unlike most classes in this package, it does not implement Serializable, so Java serialization
 * cannot handle it as is.
 */
public class CarModel {
    /**
     * Primitive int, so it holds 0 until setModelId is called.
     */
    private int modelId;          //款型编号
    private String genreId;      //车系编号
    private String market;       //上市时间
    private String seats;        //车座位数
    private String displacement; //排量
    private String gearbox;      //变速箱
    private String remark;          //车描述
    private String createTime;
    private String updateTime;

    public int getModelId() {
        return modelId;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public String getGenreId() {
        return genreId;
    }

    public void setGenreId(String genreId) {
        this.genreId = genreId;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getSeats() {
        return seats;
    }

    public void setSeats(String seats) {
        this.seats = seats;
    }

    public String getDisplacement() {
        return displacement;
    }

    public void setDisplacement(String displacement) {
        this.displacement = displacement;
    }

    public String getGearbox() {
        return gearbox;
    }

    public void setGearbox(String gearbox) {
        this.gearbox = gearbox;
    }

    /**
     * The accessor pair is named getRemarke and setRemarke, and both read and write the remark
     * field, so a search for getRemark finds nothing.
     */
    public String getRemarke() {
        return remark;
    }

    public void setRemarke(String remarke) {
        this.remark = remarke;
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
}
