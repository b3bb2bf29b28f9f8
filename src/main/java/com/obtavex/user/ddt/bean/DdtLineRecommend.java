/*
 * Carries one recommendation as eleven String fields, each read and written through a plain getter
 * and setter with no checks or conversion, so dates, times and the price stay in whatever text
 * form they were set in. Implementing Serializable lets an instance be passed or stored whole by
 * Java serialization.
 */
package com.obtavex.user.ddt.bean;

import java.io.Serializable;

/**
 * A recommended line on the coach home page, with the cities and date that open its line search.
 */
public class DdtLineRecommend implements Serializable {

    private String startCity;
    /**
     * The city id is kept beside the display name startCity and set on its own. Nothing here keeps
     * the name and the id in step, and the same holds for endCity and endCityId.
     */
    private String startCityId;
    private String endCity;
    private String endCityId;
    private String startStation;
    private String endStation;
    /**
     * A plain string; no date format is enforced, so its format is whatever the caller set.
     */
    private String nowDate;
    private String departTime;
    private String estimateTime;
    /**
     * The price is held as text, not a number, so any sum or comparison on it needs parsing by the
     * caller first.
     */
    private String lowestPrice;
    /**
     * Like every field here it is null until set, and its getter returns null in that case.
     */
    private String frequencyId;

    public String getStartCity() {
        return startCity;
    }

    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }

    public String getStartCityId() {
        return startCityId;
    }

    public void setStartCityId(String startCityId) {
        this.startCityId = startCityId;
    }

    public String getEndCity() {
        return endCity;
    }

    public void setEndCity(String endCity) {
        this.endCity = endCity;
    }

    public String getEndCityId() {
        return endCityId;
    }

    public void setEndCityId(String endCityId) {
        this.endCityId = endCityId;
    }

    public String getStartStation() {
        return startStation;
    }

    public void setStartStation(String startStation) {
        this.startStation = startStation;
    }

    public String getEndStation() {
        return endStation;
    }

    public void setEndStation(String endStation) {
        this.endStation = endStation;
    }

    public String getNowDate() {
        return nowDate;
    }

    public void setNowDate(String nowDate) {
        this.nowDate = nowDate;
    }

    public String getDepartTime() {
        return departTime;
    }

    public void setDepartTime(String departTime) {
        this.departTime = departTime;
    }

    public String getEstimateTime() {
        return estimateTime;
    }

    public void setEstimateTime(String estimateTime) {
        this.estimateTime = estimateTime;
    }

    public String getLowestPrice() {
        return lowestPrice;
    }

    public void setLowestPrice(String lowestPrice) {
        this.lowestPrice = lowestPrice;
    }

    public String getFrequencyId() {
        return frequencyId;
    }

    public void setFrequencyId(String frequencyId) {
        this.frequencyId = frequencyId;
    }
}

