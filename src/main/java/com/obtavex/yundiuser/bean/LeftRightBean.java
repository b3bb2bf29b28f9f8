/*
 * Holds one left-side category entry: a name, an optional long name, its list of T items and a
 * selected flag, plus optional area fields. Each constructor fills only the parts passed to it,
 * and the rest keep their defaults.
 */
package com.obtavex.yundiuser.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：租车页左侧 品牌 厂商等</p>
 */


public class LeftRightBean<T> implements Serializable {
    private String sortName;
    /**
     * Starts as an empty list, but the constructors and setSortList replace it with the given
     * reference, which may be null.
     */
    private List<T> sortList = new ArrayList<>();
    /**
     * Selection starts false and changes only through setSortSelected.
     */
    private boolean sortSelected = false;
    private String selectSortItem;
    private String longName;
    /**
     * These public area fields are set directly; no constructor touches them.
     */
    public CityModel cityModel;
    public HomeCityModel.AreaDetailsBean areaDetailsBean;
    public String cityCode;

    public LeftRightBean() {
    }

    public LeftRightBean(String sortName) {
        this.sortName = sortName;
    }

    public LeftRightBean(String sortName, String selectSortItem) {
        this.sortName = sortName;
        this.selectSortItem = selectSortItem;
    }

    /**
     * Here longName comes first, before sortName, unlike the two-argument form that takes sortName
     * and a list.
     */
    public LeftRightBean(String longName, String sortName, List<T> sortList) {
        this.sortName = sortName;
        this.longName = longName;
        this.sortList = sortList;
    }

    public LeftRightBean(String sortName, List<T> sortList) {
        this.sortName = sortName;
        this.sortList = sortList;
    }

    public LeftRightBean(List<T> sortList) {
        this.sortList = sortList;
    }

    public String getSortName() {
        return sortName;
    }

    /**
     * longName has no setter, so only this three-argument constructor can give it a value.
     */
    public String getLongName() {
        return longName;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    public List<T> getSortList() {
        return sortList;
    }

    public void setSortList(List<T> sortList) {
        this.sortList = sortList;
    }

    public boolean isSortSelected() {
        return sortSelected;
    }

    public void setSortSelected(boolean sortSelected) {
        this.sortSelected = sortSelected;
    }

    public String getSelectSortItem() {
        return selectSortItem;
    }

    public void setSelectSortItem(String selectSortItem) {
        this.selectSortItem = selectSortItem;
    }
}
