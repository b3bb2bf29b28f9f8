/*
 * Groups stores under one type label, with a name and a selected flag. The store list starts empty
 * rather than null. The class is not Serializable, although its CarStoreBean elements are.
 */
package com.obtavex.user.rentcar.bean;

import java.util.ArrayList;
import java.util.List;

public class ChooseAreaBean {
    private String type;  // "门店", "站点",
    /**
     * The setter stores the given list itself, so passing null makes the getter return null.
     */
    private List<CarStoreBean> storeOrStation = new ArrayList<>();
    private boolean select;
    private String name;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<CarStoreBean> getStoreOrStation() {
        return storeOrStation;
    }

    public void setStoreOrStation(List<CarStoreBean> storeOrStation) {
        this.storeOrStation = storeOrStation;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Pairs with isSelect under a different base name, so code that maps properties by accessor
     * name must call it directly.
     */
    public void setIsSelect(boolean select) {
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
