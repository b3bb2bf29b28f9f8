/*
 * Bundles a carType code with a ChooseCarBean and a ChooseSpecialOfferCarBean. setCarType accepts
 * any int, not only the three constants below.
 */
package com.obtavex.user.rentcar.bean;

import java.io.Serializable;

public class RentCarIntentBean implements Serializable {

    public static final int CAR_TYPE_NOMAL = 1;//普通车型
    public static final int CAR_TYPE_SPECIAL_OFFER = 2;//特价车型
    public static final int CAR_TYPE_NEARBY = 3;//附近车型

    /**
     * 1:普通车型
     * 2.特价车型
     */
    private int carType;//车型
    /**
     * Serializing this bean needs both referenced objects to be null or Serializable; otherwise
     * Java serialization throws NotSerializableException.
     */
    private ChooseCarBean chooseCarBean;//选择车辆台
    private ChooseSpecialOfferCarBean chooseSpecialOfferCarBean;//特价选择车辆台

    public ChooseCarBean getChooseCarBean() {
        return chooseCarBean;
    }

    public void setChooseCarBean(ChooseCarBean chooseCarBean) {
        this.chooseCarBean = chooseCarBean;
    }

    public ChooseSpecialOfferCarBean getChooseSpecialOfferCarBean() {
        return chooseSpecialOfferCarBean;
    }

    public void setChooseSpecialOfferCarBean(ChooseSpecialOfferCarBean chooseSpecialOfferCarBean) {
        this.chooseSpecialOfferCarBean = chooseSpecialOfferCarBean;
    }

    public int getCarType() {
        return carType;
    }

    public void setCarType(int carType) {
        this.carType = carType;
    }
}
