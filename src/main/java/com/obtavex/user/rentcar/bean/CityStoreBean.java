/*
 * Pairs a city name with a list of StroeBean entries and a public, mutable selection flag that
 * starts false.
 */
package com.obtavex.user.rentcar.bean;

import java.util.List;

/**
 * 城市站点
 */

public class CityStoreBean {
    public boolean isSelected = false;
    private String name;
    private List<StroeBean> stores;

    public List<StroeBean> getStroeBeans() {
        return stores;
    }

    public void setStroeBeans(List<StroeBean> storeBeans) {
        this.stores = storeBeans;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Reads the same stores field as getStroeBeans, so a list set through either setter is the one
     * both getters return.
     */
    public List<StroeBean> getStoreOrStation() {
        return stores;
    }

    public void setStoreOrStation(List<StroeBean> storeOrStation) {
        this.stores = storeOrStation;
    }
}
