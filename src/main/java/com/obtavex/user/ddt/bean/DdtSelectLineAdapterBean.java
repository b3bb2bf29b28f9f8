package com.obtavex.user.ddt.bean;

import android.widget.LinearLayout;

import java.io.Serializable;
import java.util.List;

/**
 * One row of the line list: a trip, its full departure time ("yyyy-MM-dd HH:mm" and millis),
 * its cars once loaded, and whether the car rows are shown.
 */
public class DdtSelectLineAdapterBean implements Serializable {

    private boolean isShow;
    private DdtFrequencysBean frequencysBean;
    /**
     * The text and the millis are set separately, and nothing here keeps them the same moment, so
     * set both together.
     */
    private String departTime;
    private long departTimeLong;
    /**
     * Null until the cars are loaded.
     */
    private List<DdtFrequencyCarListBean> carListBeanList;
    /**
     * The row's car container on screen; not data.
     */
    private transient LinearLayout carLineLayoutView;

    public boolean getIsShow() {
        return isShow;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    public DdtFrequencysBean getFrequencysBean() {
        return frequencysBean;
    }

    public void setFrequencysBean(DdtFrequencysBean frequencysBean) {
        this.frequencysBean = frequencysBean;
    }

    public String getDepartTime() {
        return departTime;
    }

    public void setDepartTime(String departTime) {
        this.departTime = departTime;
    }

    public long getDepartTimeLong() {
        return departTimeLong;
    }

    public void setDepartTimeLong(long departTimeLong) {
        this.departTimeLong = departTimeLong;
    }

    public List<DdtFrequencyCarListBean> getCarListBeanList() {
        return carListBeanList;
    }

    public void setCarListBeanList(List<DdtFrequencyCarListBean> carListBeanList) {
        this.carListBeanList = carListBeanList;
    }

    public LinearLayout getCarLineLayoutView() {
        return carLineLayoutView;
    }

    /**
     * A LinearLayout is not Serializable, so without transient, writing this row would throw
     * NotSerializableException. After reading back, the field is null and must be set again.
     */
    public void setCarLineLayoutView(LinearLayout carLineLayoutView) {
        this.carLineLayoutView = carLineLayoutView;
    }
}
