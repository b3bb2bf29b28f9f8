/*
 * Describes one car configuration option from its id, name and image text, and adds a checked flag
 * plus a public cfImg int for use on the client side.
 */
package com.obtavex.yundiuser.bean;

import java.io.Serializable;

public class CarConfigBean implements Serializable {

    private int carConfigId;
    private String configImg;
    private String configName;
    /**
     * Public and set directly rather than through accessors; it reads 0 unless assigned.
     */
    public int cfImg;
    /**
     * Starts false for every new instance. It is not tied to carConfigId, so two instances with
     * the same id can hold different states.
     */
    private boolean checked ;//是否选择

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    private String createTime;

    private String updateTime;

    public int getCarConfigId() {
        return carConfigId;
    }

    public void setCarConfigId(int carConfigId) {
        this.carConfigId = carConfigId;
    }

    public String getConfigImg() {
        return configImg;
    }

    public void setConfigImg(String configImg) {
        this.configImg = configImg;
    }

    public String getConfigName() {
        return configName;
    }

    public void setConfigName(String configName) {
        this.configName = configName;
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
}
