/*
 * Wraps two lists that travel together: regular ChooseCarBean entries and discounted
 * ChooseSpecialOfferCarBean entries. Both element types are Serializable, like the wrapper.
 */
package com.obtavex.user.rentcar.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ChooseCarListBean implements Serializable {
    /**
     * Both lists start empty. The setters replace them by reference, so a null argument makes the
     * matching getter return null.
     */
    private ArrayList<ChooseCarBean> carList = new ArrayList<>();

    public ArrayList<ChooseSpecialOfferCarBean> getDiscountCarList() {
        return discountCarList;
    }

    public void setDiscountCarList(ArrayList<ChooseSpecialOfferCarBean> discountCarList) {
        this.discountCarList = discountCarList;
    }

    private ArrayList<ChooseSpecialOfferCarBean> discountCarList = new ArrayList<>();



    public ArrayList<ChooseCarBean> getCarList() {
        return carList;
    }

    public void setCarList(ArrayList<ChooseCarBean> carList) {
        this.carList = carList;
    }
}
