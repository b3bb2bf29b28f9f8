package com.obtavex.user.base.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 包车的城市及其区域.
 */
public class ThreeAreaBean implements Serializable {

    private String areaCode;
    private String areaName;
    /**
     * The city's flag and each SonListBean's flag are set apart. Nothing here keeps them in step.
     */
    private boolean isSelect;
    /**
     * There are only two levels, since a SonListBean has no sonList of its own.
     */
    private List<SonListBean> sonList;

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public List<SonListBean> getSonList() {
        return sonList;
    }

    public void setSonList(List<SonListBean> sonList) {
        this.sonList = sonList;
    }

    /**
     * 城市下的区域.
     */
    public static class SonListBean implements Serializable {

        private String areaCode;
        private String areaName;
        private boolean isSelect;

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setIsSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }

    }

}
