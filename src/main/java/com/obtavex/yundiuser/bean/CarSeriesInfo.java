/*
 * Mutable record for one car series. Ids are int, names and timestamps are strings, and there is
 * also a parameter id and name, each with a getter and setter. toString builds a readable text
 * form from most of the fields.
 */
package com.obtavex.yundiuser.bean;

/**
 * 车系
 */
public class CarSeriesInfo {
	private int genreId;  //车系编号
    private int brandId;  //品牌编号
    private String name;  //车系名称
    private String producer;  //生产商
    private String createTime,updateTime;

    /**
     * Primitive, so 0 until setParamId is called; paramName below stays null until set.
     */
    private int paramId;
    private String paramName;

    public int getGenreId() {
        return genreId;
    }

    public void setGenreId(int genreId) {
        this.genreId = genreId;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProducer() {
        return producer;
    }

    public void setProducer(String producer) {
        this.producer = producer;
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

    /**
     * The output covers genreId, brandId, name, producer, createTime and updateTime; paramId and
     * paramName do not appear in it. String values are wrapped in single quotes, and a null prints
     * as the text null. For example, genreId 6 with name null gives CarSeriesInfo{genreId=6,
     * brandId=0, name='null', ...}.
     */
    @Override
    public String toString() {
        return "CarSeriesInfo{" +
                "genreId=" + genreId +
                ", brandId=" + brandId +
                ", name='" + name + '\'' +
                ", producer='" + producer + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                '}';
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
}
