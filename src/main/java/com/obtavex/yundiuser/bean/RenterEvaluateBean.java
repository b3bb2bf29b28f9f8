/*
 * Holds a list of cars and a list of evaluations.
 */
package com.obtavex.yundiuser.bean;

import com.obtavex.user.pcenter.bean.OwnerCarBean;
import com.obtavex.user.base.bean.EvaluateListBean;

import java.util.List;

/**
 * <p>描述：车主评价租客</p>
 */

public class RenterEvaluateBean {


    /**
     * Its elements are OwnerCarBean from the pcenter package, not the class of the same name in
     * this package.
     */
    private List<OwnerCarBean> carList;
    private List<EvaluateListBean> evaluateList;

    public List<OwnerCarBean> getCarList() {
        return carList;
    }

    public void setCarList(List<OwnerCarBean> carList) {
        this.carList = carList;
    }

    /**
     * Reads evaluateList; setCarLicense below writes it, and no other accessor touches that field.
     */
    public List<EvaluateListBean> getCarLicense() {
        return evaluateList;
    }

    public void setCarLicense(List<EvaluateListBean> evaluateList) {
        this.evaluateList = evaluateList;
    }
}
